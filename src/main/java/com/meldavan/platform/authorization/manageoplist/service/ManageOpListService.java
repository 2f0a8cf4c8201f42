/*
 * Transactional Spring service registered as manageOpListService, which is the name the action
 * injects. It receives the EOTDao bean named manageOpListDao and exposes it through getDao, and
 * the inherited service logic works on that DAO.
 */
package com.meldavan.platform.authorization.manageoplist.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("manageOpListService")
@Transactional
public class ManageOpListService extends AbstractEOTService {

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("manageOpListDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
}
