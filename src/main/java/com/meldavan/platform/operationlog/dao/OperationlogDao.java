/*
 * Spring component registered as operationlogDao: ties AbstractEOTDao to the Operationlog entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.operationlog.dao;

import com.meldavan.platform.operationlog.domain.Operationlog;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("operationlogDao")
public class OperationlogDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(OperationlogDao.class);

	public Class getEntityClass() {
		return Operationlog.class;
	}

	public Logger getLog() {
		return log;
	}
}
