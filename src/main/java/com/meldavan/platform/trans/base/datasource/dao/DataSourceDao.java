/*
 * Spring component registered as dataSourceDao that ties the generic AbstractEOTDao to the
 * DataSource entity and gives it a class-level SLF4J logger; DataSourceService receives it by that
 * name.
 */
package com.meldavan.platform.trans.base.datasource.dao;

import com.meldavan.platform.server.dao.AbstractEOTDao;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("dataSourceDao")
public class DataSourceDao extends AbstractEOTDao {
    private final static org.slf4j.Logger log = LoggerFactory.getLogger(DataSourceDao.class);

    public DataSourceDao() {
    }

    /**
     * Names the entity type the inherited DAO code works with.
     */
    public Class getEntityClass() {
        return DataSource.class;
    }

    public Logger getLog() {
        return log;
    }
}
