/*
 * Transactional Spring service registered as efilesOpClassService. It adds no operations of its
 * own and hands AbstractEOTService the efilesOpClassDao bean through getDao, so the inherited
 * operations run against that DAO.
 */
package com.meldavan.platform.common.efilesOp.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@SuppressWarnings("unchecked")
@Service("efilesOpClassService")
@Transactional
public class EfilesOpClassService extends AbstractEOTService {
	Logger logger = Logger.getLogger(EfilesOpClassService.class);
	
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	/**
	 * Spring injects this by bean name; until it does, getDao returns null.
	 */
	@Autowired
	@Qualifier("efilesOpClassDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
	
}
