/*
 * Transactional service bean named dataSourceService, the name DataSourceAction injects. Spring
 * wires the dataSourceDao bean into setDao, and getDao gives it to the AbstractEOTService base.
 * The class-level @Transactional runs each public method inside a Spring transaction.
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

    private EOTDao dao;

    @Override
    public EOTDao getDao() {
        return dao;
    }

    @Autowired
    @Qualifier("dataSourceDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }

}
