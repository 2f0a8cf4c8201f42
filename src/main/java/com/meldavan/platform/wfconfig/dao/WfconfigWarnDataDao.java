/*
 * Spring component registered as wfconfigWarnDataDao: ties AbstractEOTDao to the WfconfigWarnData entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.wfconfig.dao;

import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("wfconfigWarnDataDao")
public class WfconfigWarnDataDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(WfconfigWarnDataDao.class);

	public Class getEntityClass() {
		return WfconfigWarnData.class;
	}

	public Logger getLog() {
		return log;
	}
}
