/*
 * Transactional Spring service "transformService" backed by the DAO bean transformDao.
 * TransformAction finds it by that name, so the two bean names link the action, the service and
 * the DAO.
 */
package com.meldavan.platform.trans.base.transform.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("transformService")
@Transactional
public class TransformService extends AbstractEOTService {
	
    private EOTDao dao;

    public EOTDao getDao() {
        return this.dao;
    }
	
    @Autowired
    @Qualifier("transformDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }	
	
}
