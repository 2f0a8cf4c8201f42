/*
 * Search form for data sources. It passes only the entity to EOTSearchForm, uses the model id
 * solely as the form's id, and declares no separators.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

public class DataSourceSearchForm extends EOTSearchForm {

	private static final long serialVersionUID = 1L;

	public DataSourceSearchForm(DataSource dataSource,String modelid) {
		super(dataSource);
		setId(modelid);
	}
	
	@Override
	public String[] getFormSeparators() {
		return new String[] {};
	}
	
}
