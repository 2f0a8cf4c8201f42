/*
 * Spring component registered as recManageDao: ties AbstractEOTDao to the RecManage entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.recmanage.dao;

import com.meldavan.platform.authorization.recmanage.domain.RecManage;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("recManageDao")
public class RecManageDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(RecManageDao.class);

	public Class getEntityClass() {
		return RecManage.class;
	}

	public Logger getLog() {
		return log;
	}
}
