/*
 * Data-access bean for TransLog, registered as transLogDao so that TransLogService can inject it
 * by that name. It reports TransLog as its entity class and supplies one logger shared by all
 * instances.
 */
package com.meldavan.platform.trans.base.log.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.log.domain.TransLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transLogDao")
public class TransLogDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory.getLogger(TransLogDao.class);
	public TransLogDao() {
	}

	public Class getEntityClass() {

		return TransLog.class;
	}

	public Logger getLog() {
		return log;
	}

}
