/*
 * Spring service for report detail terms (ReportDefTerm). It adds nothing beyond
 * AbstractEOTService except wiring in the DAO named "reportDefTermDao", with each public method
 * run in a transaction.
 */
package com.meldavan.platform.report.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 报表明细条件表Service接口
 *
 */
@Service("reportDefTermService")
@Transactional
public class ReportDefTermService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(ReportDefTermService.class);
	
	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}
	/**
	 * The qualifier picks the term-row DAO by bean name.
	 */
	@Autowired
	@Qualifier("reportDefTermDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
