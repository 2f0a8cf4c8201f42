/*
 * Spring component registered as eotSysParamDao: ties AbstractEOTDao to the EotSysParam entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.sysparam.dao;

import com.meldavan.platform.sysparam.domain.EotSysParam;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("eotSysParamDao")
public class EotSysParamDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EotSysParamDao.class);

	public Class getEntityClass() {
		return EotSysParam.class;
	}

	public Logger getLog() {
		return log;
	}
}
