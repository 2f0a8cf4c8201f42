/*
 * Spring service bean collectFieldDocService whose behaviour comes from AbstractEOTService; it
 * adds only a logger and the DAO, injected from the bean named collectFieldDocDao, and the class
 * is @Transactional.
 */
package com.meldavan.platform.collect.field.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("collectFieldDocService")
@Transactional
public class CollectFieldDocService extends AbstractEOTService {
	Logger logger = Logger.getLogger(CollectFieldDocService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("collectFieldDocDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
}
