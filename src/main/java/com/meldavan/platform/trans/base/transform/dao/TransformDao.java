/*
 * Data-access bean for Transform entities, registered as transformDao. It reports Transform as its
 * entity class and provides one class-wide logger through getLog.
 */
package com.meldavan.platform.trans.base.transform.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.transform.domain.Transform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("transformDao")
public class TransformDao extends AbstractEOTDao{
	private static final Logger log = LoggerFactory.getLogger(TransformDao.class);

	public TransformDao() {
	}

	
	public Class getEntityClass() {

		return Transform.class;
	}

	public Logger getLog() {
		return log;
	}

}
