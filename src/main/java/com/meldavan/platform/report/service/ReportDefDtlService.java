/*
 * Spring service for report field detail rows. It adds nothing beyond AbstractEOTService and wires
 * in the DAO named "reportDefDtlDao", with each public method run in a transaction.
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
 * 报表字段从表Service接口
 *
 */
@Service("reportDefDtlService")
@Transactional
public class ReportDefDtlService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(ReportDefDtlService.class);
	
	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}
	/**
	 * The qualifier picks the detail-row DAO by bean name.
	 */
	@Autowired
	@Qualifier("reportDefDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
