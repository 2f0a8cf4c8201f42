/*
 * Data-access bean registered as jobDtlDao. getEntityClass points the AbstractEOTDao base at the
 * JobDtl entity, and getLog supplies this class's slf4j logger.
 */
package com.meldavan.platform.trans.base.job.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("jobDtlDao")
public class JobDtlDao extends AbstractEOTDao {

    private static final Logger log = LoggerFactory.getLogger(JobDtlDao.class);

    @Override
    public Class getEntityClass() {
        return JobDtl.class;
    }

    @Override
    public Logger getLog() {
        return log;
    }
}
