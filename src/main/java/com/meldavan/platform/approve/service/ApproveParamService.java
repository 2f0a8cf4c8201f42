/*
 * Transactional Spring service for approval parameters that adds no operations of its own. Its
 * only job is to supply the approveParamDao, injected through setDao, as the DAO that inherited
 * AbstractEOTService methods reach via getDao.
 */
package com.meldavan.platform.approve.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("approveParamService")
@Transactional
public class ApproveParamService extends AbstractEOTService {

	Logger logger = Logger.getLogger(ApproveParamService.class);

	private EOTDao dao;
	
	@Override
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier(value="approveParamDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
