/*
 * Contract for the platform's Hibernate-based data access, combining entity save, update and
 * delete, HQL and native SQL queries, and locking lookups. Lookups come in plain and locking
 * variants. SQL methods take a bare statement, a parameter Map, an EOTMap or a TableParams
 * descriptor. Methods spelled excute are deprecated twins of the execute methods with the same
 * parameters, and the String-named domain lookups are deprecated next to Class-typed generic ones.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.database.domain.TableParams;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTMap;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.metadata.ClassMetadata;

public interface EOTDao {
    public void setSessionFactory(SessionFactory sessionFactory);
    /**
     * 获取sessionFactory
     *
     * @return
     */
    public SessionFactory getSessionFactory();

    /**
     * Takes the query conditions as a list of HighQuery objects, and the returned list is untyped.
     */
    public List findByQueryObject(List<HighQuery> list);

    /**
     * In DefaultEOTDao, the public save and update forward to these Imp methods, which hold the
     * actual persistence.
     */
    public void saveImp(EOTEntity obj);

    public void updateImp(EOTEntity obj);

    public List<EOTEntity> getEOTEntitiesByWheres(String domain, String where);

    /**
     * The varargs overload adds extra where strings, and resultClass sets the element type. All
     * three overloads declare InterruptedException, so callers must handle an interrupt.
     */
    public List wholeQuery(String HQL, Class resultClass, String... where) throws InterruptedException;

    public List wholeQuery(String HQL, Class resultClass) throws InterruptedException;

    public List wholeQuery(String HQL) throws InterruptedException;

    public Class getEntityClass();

    public ClassMetadata getClassMetadata(Class domain);

    public void sessionflush();

    @Deprecated
    public EOTEntity getEntityByPkIdWithLocked(String domainName, String pkName, Long pkId)
            throws Exception;

    @Deprecated
    public EOTEntity getEntityByPkId(String domainName, String pkName, Long id) throws Exception;

    @Deprecated
    public Date getSysDate();

    /**
     * 获取应用服务器日期的零点
     *
     * @return
     */
    public Date getServerSysDate();

    /**
     * 获取数据库服务器日期的零点
     *
     * @return
     */
    public Date getTruncServerSysDate();

    @Deprecated
    public List getEntityByColumnWithLocked(String tableName, String columnName, Object value)
            throws Exception;

    @Deprecated
    public List findByProperty(String domain, String propertyName, Object value);

    @Deprecated
    public List findByPropertyWithLock(String domain, String propertyName, Object value);

    /**
     * Class-typed counterparts of the deprecated String-domain lookups above; the type parameter T
     * ties the result list to the entity class passed in.
     */
    public <T> List<T> findByProperty(Class<T> domain, String propertyName, Object value);

    public <T> List<T> findByPropertyWithLock(Class<T> domain, String propertyName, Object value);

    /**
     * Locking lookup by primary key that returns one entity rather than a list.
     */
    public <T> T findByPKWithLock(Class<T> domain, String pkName, Object pkValue);

    public List findByDetachedCriteria(DetachedCriteria domainCriteria);

    public List findByDetachedCriteriaWithLock(DetachedCriteria domainCriteria);

    @Deprecated
    public int excuteUpdate(String sql) throws Exception;

    @Deprecated
    public int excuteDelete(String sql) throws Exception;

    @Deprecated
    public List<Map> excuteSelect(String sql) throws Exception;

    @Deprecated
    public List<Map> excuteSelect(String sql, Map valueMap) throws Exception;

    @Deprecated
    public int excuteUpdate(String sql, Map valueMap) throws Exception;

    @Deprecated
    public int excuteDelete(String sql, Map valueMap) throws Exception;

    /**
     * Native SQL counterparts of the deprecated excute methods. Update and delete return an int,
     * and select returns a list whose elements are Maps.
     */
    public int executeUpdate(String sql) throws Exception;

    public int executeDelete(String sql) throws Exception;

    public List<Map> executeSelect(String sql) throws Exception;

    public List<Map> executeSelect(String sql, Map valueMap) throws Exception;

    public int executeUpdate(String sql, Map valueMap) throws Exception;

    public int executeDelete(String sql, Map valueMap) throws Exception;

    public void deleteImp(EOTEntity obj);

    public void save(EOTEntity entity);

    public void update(EOTEntity entity);

    /**
     * 删除
     *
     * @param entity
     */
    public void delete(EOTEntity entity);

    public void saveOrUpdate(EOTEntity obj);

    /**
     * HQL query overloads take parameters as an array or a list; the page and rows variants add
     * paging values as boxed Integers, which may be null.
     */
    public List<EOTEntity> find(String hql);

    public List<EOTEntity> find(String hql, Object[] param);

    public List<EOTEntity> find(String hql, List<Object> param);

    public List<EOTEntity> find(String hql, Object[] param, Integer page, Integer rows);

    public List<EOTEntity> find(String hql, List<Object> param, Integer page, Integer rows);

    /**
     * Single-result form of find that takes the same two parameter shapes.
     */
    public EOTEntity get(String hql, Object[] param);

    public EOTEntity get(String hql, List<Object> param);

    /**
     * Count overloads return a boxed Long; the Map variant supplies named parameters for the HQL.
     */
    public Long count(String hql);

    public Long count(String hql, Map params);

    /**
     * HQL bulk statement returning an int; the Map overload carries its parameter values.
     */
    public int executeHqlUpdate(String sql);

    public int executeHqlUpdate(String sql, Map valueMap);

    public Object getMapValue(Map map, String key);

    public String getMapValueToString(Map map, String key);

    public List executeHqlSelect(String sql, Map param) throws Exception;

    public List executeHqlSelect(String sql) throws Exception;

    public <T> List<T> executeHqlSelect(String sql, Map param, Class<T> resultClass);

    /**
     * The lock mode is passed as a String rather than a typed enum, so the accepted values are set
     * by the implementation.
     */
    public List executeHqlSelectWithLock(String sql, Map param, String lockMode)
            throws Exception;

    /**
     * 根据Where条件进行查询
     *
     * @param <T>
     * @param domain
     * @param params
     * @return
     */
    public <T> List<T> findByParamMaps(Class<T> domain, Map<String, Object> params);

    /**
     * 增加SQL语句的查询,并对语句进行lock.UPDATE模式
     *
     * @param <T>
     * @param domain
     * @param params
     * @return
     */
    public <T> List<T> findByParamMapWithLock(Class<T> domain,
                                              Map<String, Object> params);

    /**
     * 根据主键Field查询,没有的话返回Null
     *
     * @param <T>
     * @param domain
     * @param pkName
     * @param pkValue
     * @return
     */
    public <T> T findByPKWithLockSkipLocked(Class<T> domain, String pkName,
                                            Object pkValue);

    /**
     * 根据主键Field查询,没有的话返回Null
     *
     * @param <T>
     * @param domain
     * @param pkName
     * @param pkValue
     * @return
     */
    public <T> T findByPK(Class<T> domain, String pkName,
                          Object pkValue);

    /**
     * Has the same signature as sessionflush declared above; both take no arguments and return
     * nothing.
     */
    public void flush();

    @Deprecated
    public <T> List<T> excuteSelect(String sql, Map valueMap, Class<T> resultClass)
            throws Exception;

    /**
     * Typed select whose result elements are built as resultClass; its deprecated excute twin sits
     * just above.
     */
    public <T> List<T> executeSelect(String sql, Map valueMap, Class<T> resultClass)
            throws Exception;

    /**
     * The EOTMap overload returns EOTMap elements instead of plain Maps.
     */
    public List<EOTMap> executeSelect(String sql, EOTMap param)
            throws Exception;

    /**
     * 增加
     *
     * @param tableParams
     * @throws Exception
     */
    public int executeInsert(TableParams tableParams) throws Exception;

    /**
     * 查询
     *
     * @param tableParams
     * @throws Exception
     */
    public List<EOTMap> executeSelect(TableParams tableParams) throws Exception;

    /**
     * 修改
     *
     * @param tableParams
     * @return
     * @throws Exception
     */
    public int executeUpdate(TableParams tableParams) throws Exception;

    /**
     * 删除
     *
     * @param tableParams
     * @return
     * @throws Exception
     */
    public int executeDelete(TableParams tableParams) throws Exception;

    /**
     * These variants take a paramFilterMap beside the parameter map; executeSelectWithNull returns
     * EOTMap elements.
     */
    public <T> List<T> executeSelect(String sql, Map parMap, Map paramFilterMap, Class<T> resultClass)
            throws Exception;

    public int executeUpdate(String sql, Map parMap, Map paramFilterMap)
            throws Exception;

    public List<EOTMap> executeSelectWithNull(String sql, Map parMap, Map paramFilterMap)
            throws Exception;
}
