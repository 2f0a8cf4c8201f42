/*
 * Spring component registered as empGrantDao: ties AbstractEOTDao to the EmpGrant entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.empgrant.dao;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrant;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("empGrantDao")
public class EmpGrantDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EmpGrantDao.class);

	public Class getEntityClass() {
		return EmpGrant.class;
	}

	public Logger getLog() {
		return log;
	}
}
