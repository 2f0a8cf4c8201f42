/*
 * Spring component registered as approveTermDao: ties AbstractEOTDao to the ApproveTerm entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.approve.dao;

import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("approveTermDao")
public class ApproveTermDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ApproveTermDao.class);

	public Class getEntityClass() {
		return ApproveTerm.class;
	}

	public Logger getLog() {
		return log;
	}
}
