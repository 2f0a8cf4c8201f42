/*
 * Spring service bean "ftpConfigService", marked @Transactional, whose only own logic is handing
 * AbstractEOTService the DAO injected under the "ftpConfigDao" qualifier. getDao returns null
 * until setDao has run.
 */
package com.meldavan.platform.common.ftpConfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 顶层方法接口服务
 * 
 */
@Service("ftpConfigService")
@Transactional
public class FtpConfigService extends AbstractEOTService {

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("ftpConfigDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
