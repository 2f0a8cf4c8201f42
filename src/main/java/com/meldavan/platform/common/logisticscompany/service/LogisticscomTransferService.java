/*
 * Transactional service bean logisticscomTransferService, wired to the logisticscomTransferDao
 * bean. Its one added method passes caller-built SQL and its parameter map straight to the DAO's
 * executeUpdate.
 */
package com.meldavan.platform.common.logisticscompany.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("logisticscomTransferService")
@Transactional
public class LogisticscomTransferService extends AbstractEOTService {

	/**
	 * 日志记录.
	 */
	Logger logger = Logger.getLogger(LogisticscomTransferService.class);
	
	private EOTDao dao;
	
	public EOTDao getDao() {
		return dao;
	}

	@Autowired
	@Qualifier(value = "logisticscomTransferDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

	/**
	 * Runs whatever statement the caller supplies inside this service's transaction; the SQL text
	 * decides which rows and columns change, and reqMap supplies its named parameters. Exceptions
	 * from the DAO reach the caller unchanged.
	 */
	public void updateLogisticscomTransferUrl(String sqlString,Map reqMap) throws Exception{
		getDao().executeUpdate(sqlString, reqMap);
	}
}
