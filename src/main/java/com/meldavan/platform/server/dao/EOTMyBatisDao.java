/*
 * Declares the data-access operations a MyBatis-backed DAO offers for one entity type: count,
 * delete, insert, select and update. Each operation is addressed by a namespace string and either
 * a Long key or an EOTExample filter.
 */
package com.meldavan.platform.server.dao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.session.SqlSession;

public interface EOTMyBatisDao<ENTITY> {
	public int countByEOTExample(String namespace, EOTExample example);

	public int deleteByEOTExample(String namespace, EOTExample example);

	public int deleteByPrimaryKey(String namespace, Long id);

	public void insert(String namespace, ENTITY record);

	public void insertSelective(String namespace, ENTITY record);

	public List<ENTITY> selectByEOTExample(String namespace, EOTExample example);

	public ENTITY selectByPrimaryKey(String namespace, Long id);

	public int updateByEOTExampleSelective(String namespace, ENTITY record, EOTExample example);

	public int updateByEOTExample(String namespace, ENTITY record, EOTExample example);

	public int updateByPrimaryKeySelective(String namespace, ENTITY record);

	public int updateByPrimaryKey(String namespace, ENTITY record);

	/**
	 * Exposes the MyBatis session so callers can run statements outside these methods.
	 */
	public SqlSession getSqlSession();

	/**
	 * Runs a statement by id with a raw parameter map instead of an example.
	 */
	public List queryList(String queryID, Map queryMap);

	public List selectByExample(String namespace, String sqlfragement, EOTExample example);

	public SqlMapper getSqlMapper();

}
