/*
 * Service bean named paramAuthorityService, whose own state is an EOTDao bound by qualifier to
 * paramAuthorityDao. ParamAuthorityDao needs a running transaction for its contextual session,
 * which the class-level @Transactional is there to provide.
 */
package com.meldavan.platform.paramauthority.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("paramAuthorityService")
@Transactional
public class ParamAuthorityService extends AbstractEOTService {

	Logger logger = Logger.getLogger(ParamAuthorityService.class);

	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Qualifier("paramAuthorityDao")
	@Autowired
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
