/*
 * Spring service bean named jobDtlService that gets all its operations from AbstractEOTService and
 * runs them in Spring transactions. Its only own job is to give the base class the DAO bean named
 * jobDtlDao, which Spring injects through the setter.
 */
package com.meldavan.platform.trans.base.job.service;

import com.meldavan.platform.server.dao.EOTDao;
import com.meldavan.platform.server.service.AbstractEOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("jobDtlService")
@Transactional
public class JobDtlService extends AbstractEOTService {
    Logger logger = org.apache.log4j.Logger.getLogger(JobDtlService.class);

    private EOTDao dao;

    /**
     * The base class reaches persistence only through this getter, so it returns null until Spring
     * has called setDao.
     */
    @Override
    public EOTDao getDao() {
        return dao;
    }

    @Autowired
    @Qualifier("jobDtlDao")
    public void setDao(EOTDao dao) {
        this.dao = dao;
    }
}
