/*
 * Spring service bean "eotSubSystemParamService" whose persistence goes through the DAO bean named
 * eotSubSystemParamDao. The class-level @Transactional asks Spring to wrap its public methods in
 * transactions.
 */
package com.meldavan.platform.subsystemparam.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eotSubSystemParamService")
@Transactional
public class EotSubSystemParamService extends AbstractEOTService {

	Logger logger = Logger.getLogger(EotSubSystemParamService.class);

	/**
	 * @return the dao
	 */
	public EOTDao getDao() {
		return dao;
	}

	/**
	 * @param dao
	 *            the dao to set
	 */
	@Autowired
	@Qualifier("eotSubSystemParamDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	private EOTDao dao;

}
