/*
 * Spring service for job detail records that adds nothing to AbstractEOTService but the DAO it
 * works through; the inherited operations all go through getDao, so they act on the bean injected
 * as transControlDtlDao.
 */
package com.meldavan.platform.trans.base.control.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("transControlDtlService")
@Transactional
public class TransControlDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(TransControlDtlService.class);
	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("transControlDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
