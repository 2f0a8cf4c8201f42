/*
 * Registers a Spring service bean named collectUserService whose methods run in transactions
 * declared at class level. Its own state is the DAO, which Spring injects through setDao using the
 * bean named collectUserDao.
 */
package com.meldavan.platform.collect.user.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("collectUserService")
@Transactional
public class CollectUserService extends AbstractEOTService{
	Logger logger = Logger.getLogger(CollectUserService.class);
	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("collectUserDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
