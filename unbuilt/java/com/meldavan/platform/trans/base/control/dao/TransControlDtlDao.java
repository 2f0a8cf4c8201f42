/*
 * Spring-registered DAO named transControlDtlDao that binds the shared AbstractEOTDao operations
 * to the TransControlDtl entity and supplies its own SLF4J logger.
 */
package com.meldavan.platform.trans.base.control.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transControlDtlDao")
public class TransControlDtlDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(TransControlDtlDao.class);

	@Override
	public Class getEntityClass() {
		return TransControlDtl.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}

}
