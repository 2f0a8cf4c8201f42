/*
 * Registers the Spring service bean eotSysParamService, with its public methods run in
 * transactions, and injects the DAO bean named eotSysParamDao. That DAO is exposed through getDao
 * to the inherited AbstractEOTService for work on parameter rows.
 */
package com.meldavan.platform.sysparam.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eotSysParamService")
@Transactional
public class EotSysParamService extends AbstractEOTService {
	Logger logger = Logger.getLogger(EotSysParamService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("eotSysParamDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
