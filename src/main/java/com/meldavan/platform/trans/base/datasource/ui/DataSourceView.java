/*
 * Master view that builds the data source screen under one model id, dataSource: a table form over
 * a fresh data store, a property form for editing, a search form and a query form, each given its
 * own empty model object. getEOTEntity supplies a blank DataSource.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;
import com.meldavan.platform.trans.base.datasource.domain.DataSourceQuery;
import com.meldavan.platform.trans.base.datasource.domain.DataSourceSearch;

@SuppressWarnings("unchecked")
public class DataSourceView extends AbstractMasterView {

	@Override
	public String getModelId() {
		return "dataSource";
	}

	@Override
	public EOTForm getPropertyForm() {
		return new DataSourceForm(new DataSource(), getModelId());
	}

	@Override
	public EOTTableForm getTableForm() {
		// Each call builds a new data store, so two table forms from this view share no data.
		EOTDataStore dataStore=new EOTDataStore();
		return new DataSourceTableForm(dataStore,getModelId());

	}

	/**
	 * Left empty, so clearing the search does nothing beyond the base class.
	 */
	@Override
	protected void clearSearch() {
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return new DataSourceSearchForm(new DataSourceSearch(),getModelId());
	}

	@Override
	public EOTEntity getEOTEntity(){
		return new DataSource();
	}

	@Override
	public EOTForm createQueryForm() {
		return new DataSourceQueryForm(new DataSourceQuery(),getModelId());
	}
}
