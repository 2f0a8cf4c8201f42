/*
 * Spring component DAO that fills the AbstractEOTDao contract with minimal bodies. Only saving and
 * updating reach the database, each through getCurrentSession(), and the public save and update
 * methods forward to saveImp and updateImp. The query, lookup and date methods return null, and
 * deleteImp and saveOrUpdate do nothing, so callers get no data or effect from them.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@Component
public class DefaultEOTDao extends AbstractEOTDao {

    public void test(){}

    /**
     * This returns null, so any caller that uses the result for logging must check it first.
     */
    @Override
    public Logger getLog() {
        return null;
    }

    @Override
    public Class getEntityClass() {
        return null;
    }

    @Override
    public void saveImp(EOTEntity entity) {
        getCurrentSession().save(entity);
    }

    @Override
    public void updateImp(EOTEntity entity) {
        getCurrentSession().update(entity);
    }

    @Override
    public EOTEntity getEntityByPkIdWithLocked(String domainName, String pkName, Long pkValue) {
        return null;
    }

    @Override
    public EOTEntity getEntityByPkId(String domainName, String pkName, Long pkValue) {
        return null;
    }

    @Override
    public Date getServerSysDate() {
        return null;
    }


    @Override
    public void deleteImp(EOTEntity o) {

    }

    @Override
    public void saveOrUpdate(EOTEntity o) {

    }

    @Override
    public List<EOTEntity> find(String hql) {
        return null;
    }

    @Override
    public List<EOTEntity> find(String hql, Object[] param) {
        return null;
    }

    @Override
    public List<EOTEntity> find(String hql, List<Object> param) {
        return null;
    }

    @Override
    public List<EOTEntity> find(String hql, Object[] param, Integer page, Integer rows) {
        return null;
    }

    @Override
    public List<EOTEntity> find(String hql, List<Object> param, Integer page, Integer rows) {
        return null;
    }

    @Override
    public EOTEntity get(String hql, Object[] param) {
        return null;
    }

    @Override
    public EOTEntity get(String hql, List<Object> param) {
        return null;
    }

    @Override
    public Long count(String hql) {
        return null;
    }

    @Override
    public Object getMapValue(Map map, String key) {
        return null;
    }

    /**
     * Defers to the inherited conversion, unlike getMapValue just above, which returns null.
     */
    @Override
    public String getMapValueToString(Map map, String key) {
        return super.getMapValueToString(map, key);
    }

    /**
     * Public entry points forward to the Imp methods, so save and update run Hibernate session
     * calls.
     */
    @Override
    public void save(EOTEntity entity) {
        saveImp(entity);
    }

    @Override
    public void update(EOTEntity entity) {
        updateImp(entity);
    }

    /**
     * This calls deleteImp, whose body is empty, so deleting through this class leaves the entity
     * in place.
     */
    @Override
    public void delete(EOTEntity o) {
        deleteImp(o);
    }
}
