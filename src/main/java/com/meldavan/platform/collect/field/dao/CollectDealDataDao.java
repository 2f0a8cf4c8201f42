/*
 * Spring component registered as collectDealDataDao: ties AbstractEOTDao to the CollectFieldDoc
 * entity for CollectDealDataService and supplies a class-level SLF4J logger. That service only runs
 * plain SQL through it (the field settings in collect_field_doc/collect_field_dtl and inserts into
 * the configured tables), so the entity named here is the collect_field_doc configuration it reads.
 */
package com.meldavan.platform.collect.field.dao;

import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("collectDealDataDao")
public class CollectDealDataDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(CollectDealDataDao.class);

	public Class getEntityClass() {
		return CollectFieldDoc.class;
	}

	public Logger getLog() {
		return log;
	}
}
