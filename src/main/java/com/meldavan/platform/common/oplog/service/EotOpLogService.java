/*
 * A Spring transactional service bean named "eotOpLogService" with no logic of its own. It hands
 * the DAO injected under the qualifier "eotOpLogDao" to the inherited AbstractEOTService methods
 * through getDao, and they use it for all persistence.
 */
package com.meldavan.platform.common.oplog.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eotOpLogService")
@Transactional
public class EotOpLogService extends AbstractEOTService{
	Logger log = Logger.getLogger(EotOpLogService.class);
	private EOTDao dao;

	@Override
	public EOTDao getDao(){
		return dao;
	}

	@Autowired
	@Qualifier("eotOpLogDao")
	public void setDao(EOTDao dao){
		this.dao = dao;
	}
}
