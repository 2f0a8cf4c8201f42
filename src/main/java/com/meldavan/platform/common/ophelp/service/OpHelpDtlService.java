/*
 * Spring service bean for help detail records that adds no operations of its own. Everything it
 * does comes from AbstractEOTService, run in a transaction against the DAO injected below.
 */
package com.meldavan.platform.common.ophelp.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "opHelpDtlService")
@Transactional
public class OpHelpDtlService extends AbstractEOTService {
	Logger logger = org.apache.log4j.Logger.getLogger(OpHelpDtlService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier picks the DAO bean named opHelpDtlDao. getDao hands it to the inherited
	 * operations, so it stays null until injection runs.
	 */
	@Autowired
	@Qualifier("opHelpDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
