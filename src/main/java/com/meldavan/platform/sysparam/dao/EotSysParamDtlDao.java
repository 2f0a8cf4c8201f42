/*
 * Spring component registered as eotSysParamDtlDao: ties AbstractEOTDao to the EotSysParamDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.sysparam.dao;

import com.meldavan.platform.sysparam.domain.EotSysParamDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("eotSysParamDtlDao")
public class EotSysParamDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EotSysParamDtlDao.class);

	public Class getEntityClass() {
		return EotSysParamDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
