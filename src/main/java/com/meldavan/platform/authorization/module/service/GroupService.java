/*
 * Registers a transactional Spring service bean named groupService that adds no logic of its own;
 * the inherited AbstractEOTService code reaches storage only through the DAO that getDao returns.
 */
package com.meldavan.platform.authorization.module.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("groupService")
@Transactional
public class GroupService extends  AbstractEOTService { 
	Logger logger=Logger.getLogger(GroupService.class);
	private EOTDao dao;
	



	@Override
	public EOTDao getDao() {
		return this.dao;
	}
	 
	/**
	 * Spring injects the bean qualified groupDao here; before that, getDao returns null.
	 */
	@Autowired
	@Qualifier("groupDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	

	


}
