/*
 * Spring service bean "transLogService" that gives the base service class its data access object.
 * The class-level transactional annotation runs its public methods inside transactions.
 */
package com.meldavan.platform.trans.base.log.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * System Service
 *
 */
@Service("transLogService")
@Transactional
public class TransLogService extends AbstractEOTService {
    private EOTDao dao;
    
    public EOTDao getDao() {
        return this.dao;
    }

    /**
     * The qualifier selects the bean named transLogDao. Because injection is required, the context
     * will not start without that bean.
     */
    @Autowired
    @Qualifier("transLogDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
