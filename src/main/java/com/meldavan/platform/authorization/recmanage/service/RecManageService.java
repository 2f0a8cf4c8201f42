/*
 * Spring service bean named recManageService that holds the EOTDao wired under the recManageDao
 * qualifier and hands it out through getDao. The class-level @Transactional wraps each public
 * method in a transaction.
 */
package com.meldavan.platform.authorization.recmanage.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("recManageService")
@Transactional
public class RecManageService extends AbstractEOTService {
	private EOTDao  dao;	

	public EOTDao getDao() {
		return dao;
	}
	/**
	 * Setter injection picks the bean named recManageDao, so other EOTDao beans in the context do
	 * not make the wiring ambiguous.
	 */
	@Autowired
	@Qualifier("recManageDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
