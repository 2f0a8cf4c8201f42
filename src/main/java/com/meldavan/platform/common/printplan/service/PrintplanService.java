/*
 * Transactional Spring service bean named printplanService that declares no operations of its own;
 * it only holds the DAO qualified as printplanDao, which setDao injects and getDao returns.
 */
package com.meldavan.platform.common.printplan.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("printplanService")
@Transactional
public class PrintplanService extends AbstractEOTService{
	private EOTDao dao;

	public EOTDao getDao() {
		return this.dao;
	}
	
	@Autowired
    @Qualifier("printplanDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
