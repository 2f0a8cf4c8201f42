/*
 * DAO bean named transLogDao that points the generic AbstractEOTDao at the TransLog entity and
 * gives it a class-level SLF4J logger.
 */
package com.meldavan.platform.trans.base.log.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.log.domain.TransLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transLogDao")
public class TransLogDao extends AbstractEOTDao {

    private static final Logger logger = LoggerFactory.getLogger(TransLogDao.class);

    /**
     * Tells the base DAO which entity class it handles.
     */
    @Override
    public Class getEntityClass() {
        return TransLog.class;
    }

    @Override
    public Logger getLog() {

        return logger;
    }
}
