/*
 * Spring component registered as collectFieldDtlDao: ties AbstractEOTDao to the CollectFieldDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.collect.field.dao;

import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("collectFieldDtlDao")
public class CollectFieldDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(CollectFieldDtlDao.class);

	public Class getEntityClass() {
		return CollectFieldDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
