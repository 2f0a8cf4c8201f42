/*
 * Spring component registered as logisticscomTransferDao: ties AbstractEOTDao to the LogisticscomTransfer entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.logisticscompany.dao;

import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("logisticscomTransferDao")
public class LogisticscomTransferDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(LogisticscomTransferDao.class);

	public Class getEntityClass() {
		return LogisticscomTransfer.class;
	}

	public Logger getLog() {
		return log;
	}
}
