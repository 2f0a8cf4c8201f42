/*
 * Spring component registered as reportDtlDao: ties AbstractEOTDao to the ReportDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.report.reportdef.dao;

import com.meldavan.platform.report.reportdef.domain.ReportDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("reportDtlDao")
public class ReportDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ReportDtlDao.class);

	public Class getEntityClass() {
		return ReportDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
