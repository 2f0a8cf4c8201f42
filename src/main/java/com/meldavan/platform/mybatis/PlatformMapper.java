/*
 * MyBatis mapper that runs a caller-supplied SQL string with a named parameter map. It returns the
 * rows as maps keyed by column, either as a list or as a PageHelper page.
 */
package com.meldavan.platform.mybatis;

import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 通用mapper
 */

public interface PlatformMapper {
	public List<Map<String,Object>> selectByCondition(@Param("sqlStr") String sqlStr , @Param("param") Map<String,Object> param);
	public Page selectPageByCondition(@Param("sqlStr") String sqlStr ,@Param("param") Map<String,Object> param);
}
