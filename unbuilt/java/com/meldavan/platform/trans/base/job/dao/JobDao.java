/*
 * Data-access bean registered as jobDao. getEntityClass points the AbstractEOTDao base at the Job
 * entity, and getLog supplies this class's slf4j logger.
 */
package com.meldavan.platform.trans.base.job.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.job.domain.Job;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("jobDao")
public class JobDao extends AbstractEOTDao {

    private static final Logger log = LoggerFactory.getLogger(JobDao.class);

    @Override
    public Class getEntityClass() {
        return Job.class;
    }

    @Override
    public Logger getLog() {
        return log;
    }
}
