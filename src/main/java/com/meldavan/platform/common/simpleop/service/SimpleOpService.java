/*
 * Transactional Spring service named simpleOpService. Its inherited operations run against the DAO
 * that setDao receives and getDao returns.
 */
package com.meldavan.platform.common.simpleop.service;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("simpleOpService")
@Transactional
public class SimpleOpService extends AbstractEOTService {

	private EOTDao dao;

	/**
	 * 注入dao
	 * @return dao
	 */
	@Override
	public EOTDao getDao() {
		return dao;
	}// getDao

	/**
	 * The qualifier selects the SimpleOpDao component by its bean name.
	 */
	@Autowired
	@Qualifier("simpleOpDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	@Override
	public  Courier findByQueryObjectImp(Courier courier,Courier respCourier){
		// Passes both couriers to the inherited query handling without change.
		return super.findByQueryObjectImp(courier,respCourier);
	}
}
