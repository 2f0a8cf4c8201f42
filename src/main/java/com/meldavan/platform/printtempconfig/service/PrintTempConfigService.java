/*
 * Spring-managed, transactional service for print template configurations: it holds the DAO bean
 * named printTempConfigDao and exposes it through getDao. It declares no methods beyond this
 * wiring, so everything else comes from AbstractEOTService.
 */
package com.meldavan.platform.printtempconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * description 打印模板设置
 *
 */
@Service("printTempConfigService")
@Transactional
public class PrintTempConfigService extends AbstractEOTService {
	Logger logger = Logger.getLogger(PrintTempConfigService.class);
	//Dao变量
	private EOTDao dao;
	
	 

	public EOTDao getDao() {
		return dao;
	}

	
	/**
	 * Injection is by bean name: renaming the DAO bean without updating this qualifier breaks
	 * wiring, and before injection getDao yields null.
	 */
	@Autowired
	@Qualifier("printTempConfigDao")
	public void setDao(EOTDao dao) {this.dao = dao;
		}

	

	
}
