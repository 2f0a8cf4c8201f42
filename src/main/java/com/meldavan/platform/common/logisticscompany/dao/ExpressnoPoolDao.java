/*
 * Spring component registered as expressnoPoolDao: ties AbstractEOTDao to the ExpressnoPool entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.logisticscompany.dao;

import com.meldavan.platform.common.logisticscompany.domain.ExpressnoPool;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("expressnoPoolDao")
public class ExpressnoPoolDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ExpressnoPoolDao.class);

	public Class getEntityClass() {
		return ExpressnoPool.class;
	}

	public Logger getLog() {
		return log;
	}
}
