/*
 * Spring component registered as logisticsCompanyDao: ties AbstractEOTDao to the LogisticsCompany entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.logisticscompany.dao;

import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("logisticsCompanyDao")
public class LogisticsCompanyDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(LogisticsCompanyDao.class);

	public Class getEntityClass() {
		return LogisticsCompany.class;
	}

	public Logger getLog() {
		return log;
	}
}
