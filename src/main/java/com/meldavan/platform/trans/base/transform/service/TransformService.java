/*
 * Spring service bean transformService, marked @Transactional at class level, whose data access
 * goes through the EOTDao that Spring injects by setter.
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
        return dao;
    }

    /**
     * The qualifier selects the bean named transformDao rather than matching any EOTDao by type.
     */
    @Autowired
    @Qualifier("transformDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
