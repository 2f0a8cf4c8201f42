/*
 * Spring component registered as equipControlDao: ties AbstractEOTDao to the EquipControl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.authorization.equipcontrol.dao;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("equipControlDao")
public class EquipControlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(EquipControlDao.class);

	public Class getEntityClass() {
		return EquipControl.class;
	}

	public Logger getLog() {
		return log;
	}
}
