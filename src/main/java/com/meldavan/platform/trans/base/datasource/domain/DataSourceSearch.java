/*
 * DataSource subclass marked NoRuleEntity, used as the empty model behind DataSourceSearchForm.
 */
package com.meldavan.platform.trans.base.datasource.domain;

import com.meldavan.platform.base.NoRuleEntity;

public class DataSourceSearch extends DataSource implements NoRuleEntity {
	private static final long serialVersionUID = 1L;
	/**
	 * 构造函数
	 */
	public DataSourceSearch() {
	}
}
