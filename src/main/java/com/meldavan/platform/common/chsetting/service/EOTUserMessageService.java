/*
 * Spring service bean named eOTUserMessageService that adds no operations of its own and relies on
 * AbstractEOTService. Its only job is to hand that base class the DAO injected under qualifier
 * eOTUserMessageDao, through the overridden getDao. The class-level @Transactional runs its public
 * methods in transactions.
 */
package com.meldavan.platform.common.chsetting.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eOTUserMessageService")
@Transactional
public class EOTUserMessageService extends  AbstractEOTService{

	Logger logger = Logger.getLogger(EOTUserMessageService.class);

	// eOTUserMessageDao
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return this.dao;
	}
	@Autowired
	@Qualifier("eOTUserMessageDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
