/*
 * Spring component registered as jobDao that ties AbstractEOTDao to the Job entity and supplies a
 * class-level SLF4J logger.
 */
package com.meldavan.platform.trans.base.job.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.job.domain.Job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("jobDao")
public class JobDao extends AbstractEOTDao {
    private final static org.slf4j.Logger log = LoggerFactory.getLogger(JobDao.class);

    public JobDao() {
    }

    /**
     * Names the entity type the inherited DAO code works with.
     */
    public Class getEntityClass() {
        return Job.class;
    }

    public Logger getLog() {
        return log;
    }
}
