/*
 * Table form that lists data sources, either nested under a property of a parent form model or
 * standalone over an EOTDataStore. New rows are built by beforeNew, and getPropertyForm supplies
 * the editor form for a single row.
 */
package com.meldavan.platform.trans.base.datasource.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.datasource.domain.DataSource;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class DataSourceTableForm extends EOTTableForm implements ApplicationListener {

	public DataSourceTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

    public DataSourceTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

    /**
     * Filters across every column the table shows, because it returns the full list of column
     * property names.
     */
    @Override
    public String[] getFilterCols() {
        return getColumnPropertyNames();
    }

    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
        new EOTDataStore();
        return null;
    }
    
    @Override
    public EOTEntity beforeNew() {
    	// Each new row starts with the initial use status and the new-record status before the
    	// user fills it in.
    	DataSource dataSource=new DataSource();
		dataSource.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		dataSource.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return dataSource;
    }

	@Override
	public EOTForm getPropertyForm() {
		
		// Uses the same literal form id that DataSourceView returns from getModelId.
		return new DataSourceForm(new DataSource(),"dataSource");
	}
	

}
