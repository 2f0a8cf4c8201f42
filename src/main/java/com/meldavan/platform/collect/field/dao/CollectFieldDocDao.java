/*
 * Spring component registered as collectFieldDocDao: ties AbstractEOTDao to the CollectFieldDoc entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.collect.field.dao;

import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("collectFieldDocDao")
public class CollectFieldDocDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(CollectFieldDocDao.class);

	public Class getEntityClass() {
		return CollectFieldDoc.class;
	}

	public Logger getLog() {
		return log;
	}
}
