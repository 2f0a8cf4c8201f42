/*
 * Spring component registered as wfconfigDao: ties AbstractEOTDao to the Wfconfig entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.wfconfig.dao;

import com.meldavan.platform.wfconfig.domain.Wfconfig;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("wfconfigDao")
public class WfconfigDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(WfconfigDao.class);

	public Class getEntityClass() {
		return Wfconfig.class;
	}

	public Logger getLog() {
		return log;
	}
}
