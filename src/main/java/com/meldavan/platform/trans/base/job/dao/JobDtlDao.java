/*
 * Spring component registered as jobDtlDao that ties AbstractEOTDao to the JobDtl entity and
 * supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.trans.base.job.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("jobDtlDao")
public class JobDtlDao extends AbstractEOTDao {
    private final static org.slf4j.Logger log = LoggerFactory.getLogger(JobDtlDao.class);

    public JobDtlDao() {
    }

    /**
     * Names the entity type the inherited DAO code works with.
     */
    public Class getEntityClass() {
        return JobDtl.class;
    }

    public Logger getLog() {
        return log;
    }
}
