/*
 * Table form listing logistics persons, which can be built under a parent form model or over its
 * own data store. Rows are loaded through a MyBatis query in a fixed mapper namespace. New rows
 * start with initial use status and new entity status, and editing uses a LogisticsManForm.
 */
package com.meldavan.platform.common.logisticsman.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class LogisticsManTableForm extends EOTTableForm implements ApplicationListener {

	public LogisticsManTableForm(HierarchicalFormModel parentFormModel,String property,String formId) {
		super(parentFormModel,property,formId);
		
	}

	public LogisticsManTableForm(EOTDataStore dataStore,String formId) {
		super(dataStore,formId);
	}



	/**
	 * Every visible column can be filtered, because the filter list is the full set of column
	 * property names.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel treeSelection, EventList eventList) {
		// Returns null, so this table builds no child table under a selected row.
		return null;
	}

	protected List registerLocalCommands() {
		// Adds nothing to the inherited commands and returns the same list.
		List commands= super.registerLocalCommands();
		
		return commands;
	}

	@Override
	public EOTEntity beforeNew() {
		LogisticsMan logisticsMan = new LogisticsMan();
		// New rows begin with initial use status and are marked as new, so they are told apart
		// from rows already stored.
		logisticsMan.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		logisticsMan.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return logisticsMan;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Uses the fixed model id logisticsMan, not the id passed to the constructor.
		return new LogisticsManForm(new LogisticsMan(), "logisticsMan");
	}
	
	@Override
	public boolean isMybatisQuery() {
		// Returning true makes the table load through MyBatis, using the namespace given by
		// getNamespace.
		return true;
	}
	
	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

}
