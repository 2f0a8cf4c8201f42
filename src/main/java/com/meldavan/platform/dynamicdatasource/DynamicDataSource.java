/*
 * Routes each connection request to the target data source whose key matches the calling thread's
 * key in DatabaseContextHolder.
 */
package com.meldavan.platform.dynamicdatasource;

import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 *@description ：动态数据源路由,实现按照一定规则获取当前数据源标识的方法
 */
public class DynamicDataSource extends AbstractRoutingDataSource {
    @Override
    //此方法返回的值，匹配targetDataSources中的key,从而获取数据源信息
    protected Object determineCurrentLookupKey() {
        return DatabaseContextHolder.getCustomerType();
    }

}
