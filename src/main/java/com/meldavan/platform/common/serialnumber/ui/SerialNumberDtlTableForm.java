/*
 * Table form for SerialNumberDtl rows, built either under a parent form model and property or over
 * its own EOTDataStore. New rows come from beforeNew, and getPropertyForm supplies the edit form.
 * SerialNumberTableForm uses this class as its detail table, and it builds no child table of its
 * own.
 */
package com.meldavan.platform.common.serialnumber.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SerialNumberDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	public SerialNumberDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public SerialNumberDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}


	/**
	 * Every column property name is offered as a filter column, so filtering covers exactly the
	 * displayed columns.
	 */
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Returns null without creating anything, because detail rows have no further nested table.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	protected List registerLocalCommands() {
		List list = super.registerLocalCommands();
		return list;
	}
	/**
	 * Each new row starts as an empty SerialNumberDtl marked with the initial use status and the
	 * new EOT status.
	 */
	@Override
	public EOTEntity beforeNew() {
		SerialNumberDtl entity = new SerialNumberDtl();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return entity;
	}

	/**
	 * Every call builds a new form over a blank SerialNumberDtl, with the fixed id
	 * serialNumberDtl.
	 */
	@Override
	public EOTForm getPropertyForm() {
		SerialNumberDtlForm setNumberForm = new SerialNumberDtlForm(new SerialNumberDtl(), "serialNumberDtl");		
		return setNumberForm;
	}


}
