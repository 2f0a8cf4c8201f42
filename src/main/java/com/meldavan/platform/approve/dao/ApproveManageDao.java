/*
 * Spring component registered as approveManageDao: ties AbstractEOTDao to the ApproveManage entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.approve.dao;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("approveManageDao")
public class ApproveManageDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ApproveManageDao.class);

	public Class getEntityClass() {
		return ApproveManage.class;
	}

	public Logger getLog() {
		return log;
	}
}
