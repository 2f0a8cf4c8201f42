/*
 * Spring component registered as approveParamDao: ties AbstractEOTDao to the ApproveParam entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.approve.dao;

import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("approveParamDao")
public class ApproveParamDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ApproveParamDao.class);

	public Class getEntityClass() {
		return ApproveParam.class;
	}

	public Logger getLog() {
		return log;
	}
}
