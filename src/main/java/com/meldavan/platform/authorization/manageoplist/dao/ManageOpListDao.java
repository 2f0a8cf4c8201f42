/*
 * Spring component registered as manageOpListDao: ties AbstractEOTDao to the ManageOpList entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.manageoplist.dao;

import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("manageOpListDao")
public class ManageOpListDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(ManageOpListDao.class);

	public Class getEntityClass() {
		return ManageOpList.class;
	}

	public Logger getLog() {
		return log;
	}
}
