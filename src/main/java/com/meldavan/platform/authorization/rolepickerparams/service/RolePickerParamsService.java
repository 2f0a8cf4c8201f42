/*
 * Spring transactional service bean registered as rolePickerParamsService. It adds no operations
 * of its own and only supplies the DAO bean named rolePickerParamsDao, which is injected through
 * setDao and returned by getDao.
 */
package com.meldavan.platform.authorization.rolepickerparams.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rolePickerParamsService")
@Transactional
public class RolePickerParamsService extends AbstractEOTService{
	Logger logger=Logger.getLogger(RolePickerParamsService.class);

	private EOTDao dao;
	public EOTDao getDao() {
		return dao;
	}
	@Autowired
	@Qualifier("rolePickerParamsDao")
	public void setDao(EOTDao dao) {
		this.dao = dao;
	}

}
