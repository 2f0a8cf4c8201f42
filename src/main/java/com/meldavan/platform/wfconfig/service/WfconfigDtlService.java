/*
 * Spring service bean "wfconfigDtlService" that runs in a transaction and adds no operations of
 * its own; everything it does comes from AbstractEOTService acting on the DAO injected under the
 * qualifier "wfconfigDtlDao".
 */
package com.meldavan.platform.wfconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("wfconfigDtlService")
@Transactional
public class WfconfigDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(WfconfigDtlService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("wfconfigDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
