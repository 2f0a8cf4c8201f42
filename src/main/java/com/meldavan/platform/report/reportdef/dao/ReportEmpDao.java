/*
 * Spring component registered as reportEmpDao: ties AbstractEOTDao to the ReportEmp entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.report.reportdef.dao;

import com.meldavan.platform.report.reportdef.domain.ReportEmp;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("reportEmpDao")
public class ReportEmpDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ReportEmpDao.class);

	public Class getEntityClass() {
		return ReportEmp.class;
	}

	public Logger getLog() {
		return log;
	}
}
