/*
 * Spring component registered as mYBATISASSOCIATIONDao: ties AbstractEOTDao to the MYBATISASSOCIATION entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.MYBATISASSOCIATION;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("mYBATISASSOCIATIONDao")
public class MYBATISASSOCIATIONDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(MYBATISASSOCIATIONDao.class);

	public Class getEntityClass() {
		return MYBATISASSOCIATION.class;
	}

	public Logger getLog() {
		return log;
	}
}
