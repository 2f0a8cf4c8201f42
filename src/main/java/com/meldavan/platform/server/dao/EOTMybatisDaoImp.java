/*
 * Registers the data-access bean for EOTEntity under the name eOTMybatisDaoImp, building on
 * AbstractMyBatisDaoImp.
 */
package com.meldavan.platform.server.dao;

import com.meldavan.platform.base.EOTEntity;

import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.stereotype.Component;

@Component("eOTMybatisDaoImp")
public class EOTMybatisDaoImp extends AbstractMyBatisDaoImp<EOTEntity> {

	

	@Override
	public int deleteByPrimaryKey(String namespace, Long sudocdtlid) {
		return 0;
	}



	@Override
	public EOTEntity selectByPrimaryKey(String namespace, Long sudocdtlid) {
		return null;
	}



	/**
	 * getSqlSession must return a SqlSessionTemplate or the cast throws; the statement id and map
	 * go to selectList unchanged.
	 */
	@Override
	public List queryList(String queryID, Map queryMap) {
		List list = ((SqlSessionTemplate) getSqlSession()).selectList(queryID, queryMap);
		return list;

	}

}
