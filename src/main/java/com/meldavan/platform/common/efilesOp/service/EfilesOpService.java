/*
 * Transactional Spring service registered as efilesOpService, which supplies the efilesOpDao bean
 * to the inherited AbstractEOTService operations through getDao.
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
@Service("efilesOpService")
@Transactional
public class EfilesOpService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(EfilesOpService.class);
	
	private EOTDao dao;
	@Override
	public EOTDao getDao() {
		return dao;
	}
	/**
	 * The qualifier selects efilesOpDao by name; EfilesOpClassService gets efilesOpClassDao
	 * through the same setter pattern.
	 */
	@Autowired
	@Qualifier("efilesOpDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
}
