/*
 * Spring component registered as mYBATISINCLUDEDao: ties AbstractEOTDao to the MYBATISINCLUDE entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.MYBATISINCLUDE;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("mYBATISINCLUDEDao")
public class MYBATISINCLUDEDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(MYBATISINCLUDEDao.class);

	public Class getEntityClass() {
		return MYBATISINCLUDE.class;
	}

	public Logger getLog() {
		return log;
	}
}
