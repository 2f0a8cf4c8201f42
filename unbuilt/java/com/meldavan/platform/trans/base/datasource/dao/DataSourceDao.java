/*
 * Data-access bean registered as dataSourceDao, the name DataSourceService asks for.
 * getEntityClass points the AbstractEOTDao base at the DataSource entity, and getLog supplies this
 * class's slf4j logger.
 */
package com.meldavan.platform.trans.base.datasource.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("dataSourceDao")
public class DataSourceDao extends AbstractEOTDao {

    private static final Logger log = LoggerFactory.getLogger(DataSourceDao.class);

    @Override
    public Class getEntityClass() {
        return DataSource.class;
    }

    @Override
    public Logger getLog() {
        return log;
    }


}
