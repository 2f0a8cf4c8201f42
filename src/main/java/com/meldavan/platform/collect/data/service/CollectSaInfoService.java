/*
 * Registers the Spring service bean collectSaInfoService used by CollectSaInfoAction, with its
 * public methods run in transactions, and injects the DAO bean named collectSaInfoDao that the
 * inherited AbstractEOTService works on (collected data rows in COLLECT_SA_INFO).
 */
package com.meldavan.platform.collect.data.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("collectSaInfoService")
@Transactional
public class CollectSaInfoService extends AbstractEOTService {
	Logger logger = Logger.getLogger(CollectSaInfoService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("collectSaInfoDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}
}
