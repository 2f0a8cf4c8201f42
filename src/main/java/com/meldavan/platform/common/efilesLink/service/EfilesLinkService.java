/*
 * Spring service named efilesLinkService whose DAO is the efilesLinkDao bean set through setDao,
 * and getDao returns it to the inherited AbstractEOTService code. The class-level @Transactional
 * runs its public methods in a Spring-managed transaction.
 */
package com.meldavan.platform.common.efilesLink.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("efilesLinkService")
@Transactional
public class EfilesLinkService extends AbstractEOTService {
	Logger logger = Logger.getLogger(EfilesLinkService.class);//日志
	private EOTDao  dao;
	
	@Override
	public EOTDao getDao(){
		return dao;
	}
	
    @Autowired
    @Qualifier("efilesLinkDao")
	public void setDao(EOTDao dao){
		this.dao = dao;
	}
	

}
