/*
 * Transactional Spring service registered as operationlogService, the bean OperationlogAction asks
 * for. All service behaviour comes from AbstractEOTService; this class only supplies the
 * data-access object.
 */
package com.meldavan.platform.operationlog.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Operationlog Service.
 */
@Service("operationlogService")
@Transactional
public class OperationlogService extends AbstractEOTService {

	Logger logger = Logger.getLogger(OperationlogService.class);

	public OperationlogService() {
	}

	/**
	 * Injected with the bean named operationlogDao; every transactional operation of the base
	 * class runs against it.
	 */
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier("operationlogDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
