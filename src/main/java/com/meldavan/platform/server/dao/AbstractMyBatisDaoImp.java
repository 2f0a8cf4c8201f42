/*
 * Generic MyBatis data access base that runs mapped statements through the session supplied by
 * Spring's SqlSessionDaoSupport. Each CRUD method builds a statement id by appending a fixed
 * suffix such as ".insert" to the caller's namespace, so the mapper XML for that namespace must
 * define statements with exactly those ids. The update-by-example methods wrap the record and the
 * criteria in one parameter object. The session factory reaches the base class through the
 * @Resource setter, and every method reads getSqlSession().
 */
package com.meldavan.platform.server.dao;

import java.sql.Connection;
import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.support.SqlSessionDaoSupport;

public abstract class AbstractMyBatisDaoImp<ENTITY> extends SqlSessionDaoSupport implements EOTMyBatisDao<ENTITY> {

	@Override
	@Resource
	public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {
		super.setSqlSessionFactory(sqlSessionFactory);
	}

	@Override
	public SqlSession getSqlSession() {
		return super.getSqlSession();
	}

	@Override
	public int countByEOTExample(String namespace, EOTExample EOTExample) {
		// The session is cast to SqlSessionTemplate, and the mapped count statement must yield one
		// integer value to unbox.
		Integer count = (Integer) ((SqlSessionTemplate) getSqlSession()).selectOne(namespace + ".countByEOTExample",
				EOTExample);
		return count.intValue();
	}

	@Override
	public int deleteByEOTExample(String namespace, EOTExample EOTExample) {
		int rows = ((SqlSessionTemplate) getSqlSession()).delete(namespace + ".deleteByEOTExample", EOTExample);
		return rows;
	}

	@Override
	public void insert(String namespace, ENTITY record) {
		((SqlSessionTemplate) getSqlSession()).insert(namespace + ".insert", record);
	}

	@Override
	public void insertSelective(String namespace, ENTITY record) {
		((SqlSessionTemplate) getSqlSession()).insert(namespace + ".insertSelective", record);
	}

	@Override
	public List<ENTITY> selectByEOTExample(String namespace, EOTExample EOTExample) {
		// The raw list from MyBatis is returned unchecked as List<ENTITY>, so element types follow
		// the statement's result mapping.
		List list = ((SqlSessionTemplate) getSqlSession()).selectList(namespace + ".selectByEOTExample", EOTExample);
		return list;
	}

	@Override
	public List selectByExample(String namespace, String sqlId, EOTExample EOTExample) {

		String id = sqlId;

		// A null or empty namespace means sqlId is used as the full statement id; for example,
		// namespace "order" with sqlId "byDate" gives "order.byDate", while a null namespace
		// leaves "byDate".
		if ((namespace != null) && (namespace.length() > 0)) {
			id = namespace + "." + id;
		}

		List list = ((SqlSessionTemplate) getSqlSession()).selectList(id, EOTExample);
		return list;
	}

	@Override
	public int updateByEOTExampleSelective(String namespace, ENTITY record, EOTExample EOTExample) {

		// Record and criteria travel as one object, so the statement reads new column values
		// through record and the where clause through the copied criteria.
		UpdateByEOTExampleParms parms = new UpdateByEOTExampleParms(record, EOTExample);
		int rows = ((SqlSessionTemplate) getSqlSession()).update(namespace + ".updateByEOTExampleSelective", parms);
		return rows;
	}

	@Override
	public int updateByEOTExample(String namespace, ENTITY record, EOTExample EOTExample) {
		UpdateByEOTExampleParms parms = new UpdateByEOTExampleParms(record, EOTExample);
		int rows = ((SqlSessionTemplate) getSqlSession()).update(namespace + ".updateByEOTExample", parms);
		return rows;
	}

	@Override
	public int updateByPrimaryKeySelective(String namespace, ENTITY record) {
		int rows = ((SqlSessionTemplate) getSqlSession()).update(namespace + ".updateByPrimaryKeySelective", record);
		return rows;
	}

	@Override
	public int updateByPrimaryKey(String namespace, ENTITY record) {
		int rows = ((SqlSessionTemplate) getSqlSession()).update(namespace + ".updateByPrimaryKey", record);
		return rows;
	}

	/**
	 * Parameter type for the update-by-example statements: an EOTExample built from the caller's
	 * example through the copy constructor, plus the entity exposed as the record property.
	 */
	protected static class UpdateByEOTExampleParms extends EOTExample {
		private Object record;

		public UpdateByEOTExampleParms(Object record, EOTExample otherExample) {

			super(otherExample);
			this.record = record;
		}

		public Object getRecord() {
			return this.record;
		}
	}

	/**
	 * Cached wrapper around the session, created on the first getSqlMapper call unless it was set
	 * earlier through setSqlMapper.
	 */
	SqlMapper sqlMapper = null;

	@Override
	public SqlMapper getSqlMapper() {
		if(sqlMapper==null){
			sqlMapper = new SqlMapper(getSqlSession());
		}
		return sqlMapper;
	}

	public void setSqlMapper(SqlMapper sqlMapper) {
		this.sqlMapper = sqlMapper;
	}

	/**
	 * Takes a connection straight from the configured DataSource instead of the SqlSession, so the
	 * caller owns it and must close it; any failure is raised as an unchecked exception carrying the cause.
	 */
	public Connection getConnection(){
        Connection conn = null;
        try{
            conn = this.getSqlSession().getConfiguration().getEnvironment().getDataSource().getConnection();
            logger.info("===This Connection isClosed ? "+conn.isClosed());
        }catch(Exception e){
            throw new IllegalStateException("Could not obtain a connection from the DataSource", e);
        }
        return conn ;
    }
}
