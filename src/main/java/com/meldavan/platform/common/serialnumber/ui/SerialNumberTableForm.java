/*
 * Master table form for SerialNumber rows, with SerialNumberDtl rows shown in a child detail
 * table. createChildForm builds that detail table and attaches it through addChildForm, linking it
 * back to this form as its parent. New master rows come from beforeNew, and each row is edited in
 * a SerialNumberForm.
 */
package com.meldavan.platform.common.serialnumber.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.serialnumber.domain.SerialNumber;
import com.meldavan.platform.common.serialnumber.domain.SerialNumberDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SerialNumberTableForm extends EOTTableForm implements
		ApplicationListener {

	public SerialNumberTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public SerialNumberTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}


	/**
	 * Every column property name is offered as a filter column.
	 */
	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Ignores its parameters and builds the detail table over its own empty EOTDataStore with id
	 * serialNumberDtl. It sets a SerialNumberDtlForm as the detail table's property form
	 * explicitly.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		SerialNumberDtlTableForm serialNumberDtlTableForm = new SerialNumberDtlTableForm(dataStore,
				"serialNumberDtl");
		serialNumberDtlTableForm.setPropertyForm(new SerialNumberDtlForm(new SerialNumberDtl(),
				"serialNumberDtl"));
		// The parent link must be set before addChildForm so that the registered child already
		// points back to this master form.
		serialNumberDtlTableForm.setParentForm(this);
		addChildForm(serialNumberDtlTableForm);
		// The child reaches the form through addChildForm, not through the return value, which is
		// always null.
		return null;
	}

	protected List registerLocalCommands() {
		List list = super.registerLocalCommands();
		return list;
	}
	/**
	 * Each new master row starts as an empty SerialNumber marked with the initial use status and
	 * the new EOT status.
	 */
	@Override
	public EOTEntity beforeNew() {
		SerialNumber entity = new SerialNumber();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return entity;
	}

	/**
	 * Every call builds a new form over a blank SerialNumber, with the fixed id serialNumber.
	 */
	@Override
	public EOTForm getPropertyForm() {
		SerialNumberForm setNumberForm = new SerialNumberForm(new SerialNumber(), "serialNumber");		
		return setNumberForm;
	}


}
