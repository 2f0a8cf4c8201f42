/*
 * Spring component registered as opHyperlinkDtlDao: ties AbstractEOTDao to the OpHyperlinkDtl entity for the
 * service that injects it by that name, and supplies a class-level SLF4J logger.
 */
package com.meldavan.platform.common.ophyperlink.dao;

import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.server.dao.AbstractEOTDao;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("opHyperlinkDtlDao")
public class OpHyperlinkDtlDao extends AbstractEOTDao {
	private static final Logger log = LoggerFactory.getLogger(OpHyperlinkDtlDao.class);

	public Class getEntityClass() {
		return OpHyperlinkDtl.class;
	}

	public Logger getLog() {
		return log;
	}
}
