/*
 * Spring component registered as reportDocDao: ties AbstractEOTDao to the ReportDoc entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.report.reportdef.dao;

import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("reportDocDao")
public class ReportDocDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ReportDocDao.class);

	public Class getEntityClass() {
		return ReportDoc.class;
	}

	public Logger getLog() {
		return log;
	}
}
