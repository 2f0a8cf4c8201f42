/*
 * Master view for data sources. It ties the table, property, search and query forms together under
 * the model id dataSource. Each factory method builds a fresh form on a new empty entity or data
 * store, so no form state is shared between calls.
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

public class DataSourceView extends AbstractMasterView {
    @Override
    public String getModelId() {
        // This id is passed to every form the view creates.
        return "dataSource";
    }

    @Override
    public EOTForm getPropertyForm() {
        return new DataSourceForm(new DataSource(), getModelId());
    }

    @Override
    public EOTTableForm getTableForm() {
        EOTDataStore dataStore=new EOTDataStore();
        return new DataSourceTableForm(dataStore, getModelId());
    }

    @Override
    protected void clearSearch() {
    }

    @Override
    public EOTSearchForm createSearchForm() {
    	// The search form is built on DataSourceSearch, while the query form below uses
    	// DataSourceQuery, so search and query work on different entity types.
    	return new DataSourceSearchForm(new DataSourceSearch(), getModelId());
    }

    @Override
    public EOTEntity getEOTEntity() {		
		return new DataSource();
	}
    
    @Override
    public EOTForm createQueryForm() {
        return new DataSourceQueryForm(new DataSourceQuery(),  getModelId());
    }
}
