/*
 * Transactional Spring service registered as logisticsManService, adding only the DAO it works
 * with to what AbstractEOTService gives. Every public method runs inside a transaction because of
 * the class-level annotation.
 */
package com.meldavan.platform.common.logisticsman.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("logisticsManService")
@Transactional
public class LogisticsManService extends AbstractEOTService {
	Logger logger = Logger.getLogger(LogisticsManService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}
	
	/**
	 * Spring injects the bean named logisticsManDao here; without that bean the service cannot be
	 * created.
	 */
	@Autowired
	@Qualifier("logisticsManDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	

	
}
