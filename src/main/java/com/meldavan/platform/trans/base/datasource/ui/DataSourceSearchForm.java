/*
 * Search form over a DataSourceSearch model; unlike the other forms, its base constructor gets
 * only the entity, so the model id reaches the form only through setId.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

public class DataSourceSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	/**
	 *  搜索Form
	 */
	public DataSourceSearchForm(DataSource dataSource, String modelid) {
		super(dataSource);
		this.setId(modelid);
	}

	/**
	 * Returns no separator names.
	 */
	public String[] getFormSeparators(){
		return new String[]{
		};
	}
}
