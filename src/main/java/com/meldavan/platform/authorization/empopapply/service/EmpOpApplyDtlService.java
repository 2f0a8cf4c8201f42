/*
 * Spring-managed, transactional service for the detail rows of a control-function application. It
 * holds only the DAO that Spring injects under the qualifier empOpApplyDtlDao, and all of its
 * behaviour comes from AbstractEOTService.
 */
package com.meldavan.platform.authorization.empopapply.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 管控功能申请细单Service实现类
 */
@Service(value="empOpApplyDtlService")
@Transactional
public class EmpOpApplyDtlService extends AbstractEOTService {
	
	Logger logger = Logger.getLogger(EmpOpApplyDtlService.class);
	
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The injection goes through the setter so that the qualifier can pick the detail-row DAO
	 * among several EOTDao beans.
	 */
	@Autowired
	@Qualifier(value="empOpApplyDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
