/*
 * Transactional service for trans logs, registered as transLogService for TransLogAction. It adds
 * nothing to AbstractEOTService except the dao, which Spring injects by the name transLogDao. The
 * class-level @Transactional makes every public method run in a Spring transaction.
 */
package com.meldavan.platform.trans.base.log.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("transLogService")
@Transactional
public class TransLogService extends AbstractEOTService {
	private EOTDao dao;
	
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier("transLogDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
