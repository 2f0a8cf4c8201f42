/*
 * Spring service bean whose only role is to hand the EOTDao qualified as rESULTMAPDETAILDao to
 * AbstractEOTService through getDao; it adds no operations of its own.
 */
package com.meldavan.platform.common.mybatisconfig.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * RESULTMAPDETAILService
 */
@Service("rESULTMAPDETAILService")
@Transactional
public class RESULTMAPDETAILService extends AbstractEOTService{
	Logger logger = Logger.getLogger(RESULTMAPDETAILService.class);
	
	/**
	 * Injected through setDao and null until Spring calls it.
	 */
	private  EOTDao dao;
	/**
	 * getDAO
	 * @return DAO
	 */
	@Override
	public  EOTDao getDao(){
		return this.dao;
	}
	/**
	 * setDAO
	 * @param rESULTMAPDETAILDao DAO
	 */
	@Autowired
	@Qualifier("rESULTMAPDETAILDao")
	public  void setDao(EOTDao rESULTMAPDETAILDao){
		this.dao = rESULTMAPDETAILDao;
	}
}
