package com.meldavan.platform.server.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.mapping.ResultMap;
import org.apache.ibatis.mapping.ResultMapping;
import org.apache.ibatis.mapping.SqlCommandType;
import org.apache.ibatis.mapping.SqlSource;
import org.apache.ibatis.scripting.LanguageDriver;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;

/**
 * 直接执行SQL字符串的MyBatis帮助类。
 * 每条SQL（连同操作类型、参数类型、结果类型）第一次执行时在SqlSession的Configuration里登记为一条
 * MappedStatement，以后直接复用。参数按MyBatis的#{}写法传入：单个值、Map或者对象属性；
 * SQL以&lt;script&gt;开头时按动态SQL解析。未给出结果类型时每行返回Map（列名为键）。
 */
public class SqlMapper {

	private static final String ID_PREFIX = "com.meldavan.platform.server.dao.SqlMapper.";

	private final SqlSession sqlSession;

	private final Configuration configuration;

	private final LanguageDriver languageDriver;

	public SqlMapper(SqlSession sqlSession) {
		this.sqlSession = sqlSession;
		this.configuration = sqlSession.getConfiguration();
		this.languageDriver = configuration.getDefaultScriptingLanguageInstance();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> selectOne(String sql) {
		return sqlSession.selectOne(select(sql, null, Map.class));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> selectOne(String sql, Object value) {
		return sqlSession.selectOne(select(sql, parameterType(value), Map.class), value);
	}

	public <T> T selectOne(String sql, Class<T> resultType) {
		return sqlSession.selectOne(select(sql, null, resultType));
	}

	public <T> T selectOne(String sql, Object value, Class<T> resultType) {
		return sqlSession.selectOne(select(sql, parameterType(value), resultType), value);
	}

	public List<Map<String, Object>> selectList(String sql) {
		return sqlSession.selectList(select(sql, null, Map.class));
	}

	public List<Map<String, Object>> selectList(String sql, Object value) {
		return sqlSession.selectList(select(sql, parameterType(value), Map.class), value);
	}

	public <T> List<T> selectList(String sql, Class<T> resultType) {
		return sqlSession.selectList(select(sql, null, resultType));
	}

	public <T> List<T> selectList(String sql, Object value, Class<T> resultType) {
		return sqlSession.selectList(select(sql, parameterType(value), resultType), value);
	}

	public int insert(String sql) {
		return sqlSession.insert(change(sql, null, SqlCommandType.INSERT));
	}

	public int insert(String sql, Object value) {
		return sqlSession.insert(change(sql, parameterType(value), SqlCommandType.INSERT), value);
	}

	public int update(String sql) {
		return sqlSession.update(change(sql, null, SqlCommandType.UPDATE));
	}

	public int update(String sql, Object value) {
		return sqlSession.update(change(sql, parameterType(value), SqlCommandType.UPDATE), value);
	}

	public int delete(String sql) {
		return sqlSession.delete(change(sql, null, SqlCommandType.DELETE));
	}

	public int delete(String sql, Object value) {
		return sqlSession.delete(change(sql, parameterType(value), SqlCommandType.DELETE), value);
	}

	private Class<?> parameterType(Object value) {
		return value == null ? null : value.getClass();
	}

	/** 登记（或取已登记的）查询语句，返回语句id */
	private String select(String sql, Class<?> parameterType, Class<?> resultType) {
		String id = ID_PREFIX + SqlCommandType.SELECT + "." + resultType.getName() + "."
				+ (parameterType == null ? "" : parameterType.getName()) + "." + sql;
		if (!configuration.hasStatement(id, false)) {
			synchronized (configuration) {
				if (!configuration.hasStatement(id, false)) {
					List<ResultMap> resultMaps = new ArrayList<ResultMap>();
					resultMaps.add(new ResultMap.Builder(configuration, id + "-Inline", resultType,
							new ArrayList<ResultMapping>()).build());
					MappedStatement ms = new MappedStatement.Builder(configuration, id, createSqlSource(sql, parameterType),
							SqlCommandType.SELECT).resultMaps(resultMaps).build();
					configuration.addMappedStatement(ms);
				}
			}
		}
		return id;
	}

	/** 登记（或取已登记的）增、删、改语句，返回语句id */
	private String change(String sql, Class<?> parameterType, SqlCommandType commandType) {
		String id = ID_PREFIX + commandType + "." + (parameterType == null ? "" : parameterType.getName()) + "." + sql;
		if (!configuration.hasStatement(id, false)) {
			synchronized (configuration) {
				if (!configuration.hasStatement(id, false)) {
					List<ResultMap> resultMaps = new ArrayList<ResultMap>();
					resultMaps.add(new ResultMap.Builder(configuration, id + "-Inline", Integer.class,
							new ArrayList<ResultMapping>()).build());
					MappedStatement ms = new MappedStatement.Builder(configuration, id, createSqlSource(sql, parameterType),
							commandType).resultMaps(resultMaps).flushCacheRequired(true).build();
					configuration.addMappedStatement(ms);
				}
			}
		}
		return id;
	}

	private SqlSource createSqlSource(String sql, Class<?> parameterType) {
		return languageDriver.createSqlSource(configuration, sql, parameterType == null ? Object.class : parameterType);
	}
}
