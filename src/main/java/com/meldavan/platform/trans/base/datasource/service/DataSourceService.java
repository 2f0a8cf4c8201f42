/*
 * Transactional Spring service registered as dataSourceService that adds no logic of its own; it
 * hands the dataSourceDao to AbstractEOTService through getDao, and DataSourceAction receives it
 * by that name.
 */
package com.meldavan.platform.trans.base.datasource.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("dataSourceService")
@Transactional
public class DataSourceService extends AbstractEOTService {

    private EOTDao dao ;

    /**
    * 构造函数
    */
    public DataSourceService() {
    }

    public EOTDao getDao() {
        return this.dao;
    }

    /**
     * Wired by bean name because several EOTDao beans exist, such as jobDao and jobDtlDao.
     */
    @Autowired
    @Qualifier("dataSourceDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
