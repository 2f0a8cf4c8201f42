/*
 * Data-access bean registered as transControlDtlDao. It ties the shared AbstractEOTDao logic to
 * the TransControlDtl entity class and returns its own SLF4J logger from getLog.
 */
package com.meldavan.platform.trans.base.control.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transControlDtlDao")
public class TransControlDtlDao extends AbstractEOTDao
{
	private static final Logger log = LoggerFactory.getLogger(TransControlDtlDao.class);

	public Class getEntityClass() {
		return TransControlDtl.class;
	}

	public Logger getLog() {
		return TransControlDtlDao.log;
	}

	
}
