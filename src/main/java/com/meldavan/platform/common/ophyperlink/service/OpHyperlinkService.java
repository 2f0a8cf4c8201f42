/*
 * Spring service bean "opHyperlinkService", transactional at class level. It only holds the EOTDao
 * injected as "opHyperlinkDao" and returns it through getDao for AbstractEOTService.
 */
package com.meldavan.platform.common.ophyperlink.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("opHyperlinkService")
@Transactional
public class OpHyperlinkService extends AbstractEOTService {
	Logger logger = Logger.getLogger(OpHyperlinkService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier selects the link DAO by bean name, since opHyperlinkDtlDao is also an EOTDao.
	 */
	@Autowired
	@Qualifier("opHyperlinkDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
