/*
 * Data access bean "transformDao" that tells the generic DAO base which entity it handles,
 * Transform, and which SLF4J logger to use. TransformService receives it by that bean name.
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

    @Override
    public Class getEntityClass() {
        return Transform.class;
    }

    @Override
    public Logger getLog() {
        return log;
    }	
	
}
