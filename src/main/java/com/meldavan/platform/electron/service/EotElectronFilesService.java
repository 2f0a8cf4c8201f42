/*
 * Spring transactional service for electronic archive records that inherits its operations from
 * AbstractEOTService and adds only a DAO field, which is set through the setter and read back
 * through getDao.
 */
package com.meldavan.platform.electron.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>Description: 电子档案的实现类</p>
 * 
 * <p>service</p>
 */
@Service("eotElectronFilesService")
@Transactional
public class EotElectronFilesService extends AbstractEOTService  {
	Logger logger = Logger.getLogger(EotElectronFilesService.class);
	private EOTDao dao;

	public EOTDao getDao() {
		return dao;
	}

	/**
	 * The qualifier picks the EOTDao bean by its name, eotElectronFilesDao, so any other EOTDao
	 * bean in the context is not injected here.
	 */
	@Autowired
    @Qualifier("eotElectronFilesDao")
    public void setDao(EOTDao dao) {
	    this.dao = dao;
	
	}
}
