/*
 * Spring component registered as empOpApplyDtlDao: ties AbstractEOTDao to the EmpOpApplyDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.empopapply.dao;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApplyDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("empOpApplyDtlDao")
public class EmpOpApplyDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EmpOpApplyDtlDao.class);

	public Class getEntityClass() {
		return EmpOpApplyDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
