/*
 * Spring component registered as mYBATISSQLDao: ties AbstractEOTDao to the MYBATISSQL entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.MYBATISSQL;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("mYBATISSQLDao")
public class MYBATISSQLDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(MYBATISSQLDao.class);

	public Class getEntityClass() {
		return MYBATISSQL.class;
	}

	public Logger getLog() {
		return log;
	}
}
