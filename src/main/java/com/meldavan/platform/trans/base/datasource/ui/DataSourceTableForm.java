/*
 * Table of data sources that reads its rows through an EOTDataStore and runs its queries through
 * MyBatis. New rows come from beforeNew with initial use status and new record status, and a row
 * is edited in a DataSourceForm. Every visible column is also offered as a filter.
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

	/**
	 * Constructor for a table nested under a parent form model's property; DataSourceView uses the
	 * data store constructor instead.
	 */
	public  DataSourceTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public DataSourceTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {
		 // Filters on exactly the visible column properties, so adding a column also makes it
		 // filterable.
		 return this.getColumnPropertyNames();
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// Returns null, so this table builds no child table.
		EOTDataStore dataStore=new EOTDataStore();
		return null;
	}

	@Override
	public EOTEntity beforeNew() {
		DataSource dataSource=new DataSource();
		// Both statuses are set here, so a row added in the table is marked as new and initial
		// before it is saved.
		dataSource.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		dataSource.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return dataSource;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public EOTForm getPropertyForm() {
		// Uses the fixed model id dataSource, the same value DataSourceView returns from
		// getModelId.
		return new DataSourceForm(new DataSource(), "dataSource");
	}

	/**
	 *使用mybatis作为表格查询的实现方法
	 */
	@Override
	public boolean isMybatisQuery() {
		return true;
	}
}
