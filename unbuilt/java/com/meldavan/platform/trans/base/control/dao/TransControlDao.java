/*
 * Spring-registered DAO named transControlDao that binds the shared AbstractEOTDao operations to
 * the TransControl entity and supplies its own SLF4J logger.
 */
package com.meldavan.platform.trans.base.control.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.control.domain.TransControl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transControlDao")
public class TransControlDao extends AbstractEOTDao {

	private static final Logger log = LoggerFactory
			.getLogger(TransControlDao.class);

	@Override
	public Class getEntityClass() {
		return TransControl.class;
	}

	@Override
	public Logger getLog() {
		return log;
	}


}
