/*
 * Spring component registered as wfconfigDtlDao: ties AbstractEOTDao to the WfconfigDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.wfconfig.dao;

import com.meldavan.platform.wfconfig.domain.WfconfigDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("wfconfigDtlDao")
public class WfconfigDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(WfconfigDtlDao.class);

	public Class getEntityClass() {
		return WfconfigDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
