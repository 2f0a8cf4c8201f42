/*
 * Registers the Spring service bean eotSysParamDtlService, with its public methods run in
 * transactions, and injects the DAO bean named eotSysParamDtlDao. That DAO is exposed through
 * getDao to the inherited AbstractEOTService for work on detail rows.
 */
package com.meldavan.platform.sysparam.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eotSysParamDtlService")
@Transactional
public class EotSysParamDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(EotSysParamDtlService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("eotSysParamDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
