/*
 * Data-access bean registered as transControlDao. It ties the shared AbstractEOTDao logic to the
 * TransControl entity class and supplies its own SLF4J logger through getLog.
 */
package com.meldavan.platform.trans.base.control.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.control.domain.TransControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transControlDao")
public class TransControlDao extends AbstractEOTDao
{
	private static final Logger log = LoggerFactory.getLogger(TransControlDao.class);

	public Class getEntityClass() {
		return TransControl.class;
	}

	public Logger getLog() {
		return TransControlDao.log;
	}

	
}
