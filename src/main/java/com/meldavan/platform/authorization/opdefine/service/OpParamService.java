/*
 * Transactional service registered as opParamService whose only logic is to supply the opParamDao
 * DAO to AbstractEOTService, which reaches the data through getDao.
 */
package com.meldavan.platform.authorization.opdefine.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("opParamService")
@Transactional
public class OpParamService extends AbstractEOTService{
	
	Logger logger = Logger.getLogger(OpParamService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return this.dao;
	}

	/**
	 * Spring injects the DAO bean named opParamDao here.
	 */
	@Autowired
	@Qualifier("opParamDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
    
}
