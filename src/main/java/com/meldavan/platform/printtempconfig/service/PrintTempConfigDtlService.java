/*
 * Spring-managed, transactional service for print template configuration details: it only holds
 * the DAO bean named printTempConfigDtlDao and hands it out through getDao. It adds no operations
 * of its own, so its behaviour is what AbstractEOTService provides.
 */
package com.meldavan.platform.printtempconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("printTempConfigDtlService")
@Transactional
public class PrintTempConfigDtlService extends AbstractEOTService {
	Logger logger = Logger.getLogger(PrintTempConfigDtlService.class);
	//Dao变量
	private EOTDao dao;
	
	 

	public EOTDao getDao() {
		return dao;
	}

	
	/**
	 * Spring picks the DAO by the qualifier name, so a bean with that exact name must exist.
	 * getDao returns null until this setter has run.
	 */
	@Autowired
	@Qualifier("printTempConfigDtlDao")
	public void setDao(EOTDao dao) {this.dao = dao;
		}

	

	
}
