/*
 * Spring service bean named eOTJasperUtilService, which the jasper action injects by that name. It
 * holds the DAO qualified as eOTJasperUtilDao and exposes it through getDao.
 */
package com.meldavan.platform.common.jasper.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eOTJasperUtilService")
@Transactional
public class EOTJasperUtilService extends AbstractEOTService {
	private EOTDao dao;

	public EOTJasperUtilService() {
		super();
	}

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("eOTJasperUtilDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	
}
