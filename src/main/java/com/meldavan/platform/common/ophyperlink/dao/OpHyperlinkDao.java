/*
 * Spring component registered as opHyperlinkDao: ties AbstractEOTDao to the OpHyperlink entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.ophyperlink.dao;

import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("opHyperlinkDao")
public class OpHyperlinkDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(OpHyperlinkDao.class);

	public Class getEntityClass() {
		return OpHyperlink.class;
	}

	public Logger getLog() {
		return log;
	}
}
