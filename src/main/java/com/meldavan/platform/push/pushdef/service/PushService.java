/*
 * Transactional Spring service "pushService" that inherits its operations from AbstractEOTService
 * and runs them against the injected DAO.
 */
package com.meldavan.platform.push.pushdef.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pushService")
@Transactional
public class PushService extends AbstractEOTService {
    Logger logger = Logger.getLogger(PushService.class);
    private EOTDao dao;
    @Override
    public EOTDao getDao() {
        return dao;
    }
    /**
     * The qualifier picks the bean named "pushDao" among the EOTDao implementations.
     */
    @Autowired
    @Qualifier("pushDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }

}
