/*
 * Spring component registered as empOpApplyDao: ties AbstractEOTDao to the EmpOpApply entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.empopapply.dao;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("empOpApplyDao")
public class EmpOpApplyDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EmpOpApplyDao.class);

	public Class getEntityClass() {
		return EmpOpApply.class;
	}

	public Logger getLog() {
		return log;
	}
}
