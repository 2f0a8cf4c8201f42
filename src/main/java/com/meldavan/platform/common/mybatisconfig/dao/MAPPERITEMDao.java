/*
 * Spring component registered as mAPPERITEMDao: ties AbstractEOTDao to the MAPPERITEM entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.mybatisconfig.dao;

import com.meldavan.platform.common.mybatisconfig.domain.MAPPERITEM;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("mAPPERITEMDao")
public class MAPPERITEMDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(MAPPERITEMDao.class);

	public Class getEntityClass() {
		return MAPPERITEM.class;
	}

	public Logger getLog() {
		return log;
	}
}
