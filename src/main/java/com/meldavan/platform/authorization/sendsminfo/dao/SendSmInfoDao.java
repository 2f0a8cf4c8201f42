/*
 * Spring component registered as sendSmInfoDao: ties AbstractEOTDao to the SendSmInfo entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.sendsminfo.dao;

import com.meldavan.platform.authorization.sendsminfo.domain.SendSmInfo;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("sendSmInfoDao")
public class SendSmInfoDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(SendSmInfoDao.class);

	public Class getEntityClass() {
		return SendSmInfo.class;
	}

	public Logger getLog() {
		return log;
	}
}
