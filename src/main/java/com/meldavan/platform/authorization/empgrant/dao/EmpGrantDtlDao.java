/*
 * Spring component registered as empGrantDtlDao: ties AbstractEOTDao to the EmpGrantDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.empgrant.dao;

import com.meldavan.platform.authorization.empgrant.domain.EmpGrantDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("empGrantDtlDao")
public class EmpGrantDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EmpGrantDtlDao.class);

	public Class getEntityClass() {
		return EmpGrantDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
