/*
 * Spring-managed service for SerialNumberDtl records that adds no operations of its own: it only
 * supplies the DAO used by the methods it inherits from AbstractEOTService. The class-level
 * @Transactional makes every public method called through the Spring proxy run inside a
 * transaction.
 */
package com.meldavan.platform.common.serialnumber.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("serialNumberDtlService")
@Transactional
public class SerialNumberDtlService extends AbstractEOTService{
	Logger logger = Logger.getLogger(SerialNumberDtlService.class);

	private EOTDao dao;

	@Override
	public EOTDao getDao() {
		return dao;
	}

	/**
	 * Spring injects the bean qualified as serialNumberDtlDao here, so getDao returns null until
	 * injection has run.
	 */
	@Autowired
	@Qualifier("serialNumberDtlDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	
}
