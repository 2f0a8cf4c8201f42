/*
 * Spring service bean named jobService, transactional on every public method, that relies on
 * AbstractEOTService for its operations and supplies only the DAO they use.
 */
package com.meldavan.platform.trans.base.job.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("jobService")
@Transactional
public class JobService extends AbstractEOTService {

    Logger logger = org.apache.log4j.Logger.getLogger(JobService.class);

    private EOTDao dao;

    @Override
    public EOTDao getDao() {

        return dao;

    }

    /**
     * The qualifier makes Spring inject the bean named jobDao here by name rather than by type.
     */
    @Autowired
    @Qualifier("jobDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }

}
