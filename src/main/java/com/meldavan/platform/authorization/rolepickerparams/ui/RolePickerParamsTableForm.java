/*
 * Table form listing RolePickerParams rows, either on its own data store or bound to a property of
 * a parent form model. New rows come from beforeNew and are edited through RolePickerParamsForm.
 * Rows relate to the parent record through the roleid property. The form has no child table and
 * hides the save command.
 */
package com.meldavan.platform.authorization.rolepickerparams.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class RolePickerParamsTableForm extends EOTTableForm implements ApplicationListener{
	
	public RolePickerParamsTableForm(
			HierarchicalFormModel parentFormModel, String property,
			String formId) {
		super(parentFormModel, property, formId);
	}

	public RolePickerParamsTableForm(EOTDataStore dataStore,
			String formId) {
		super(dataStore, formId);
	}

	/**
	 * Filtering is offered on every column the table shows.
	 */
	public String[] getFilterCols(){
		return getColumnPropertyNames();
	}
 

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// 没有子表，直接返回null
		return null;
	}
	
	@Override
	protected List registerLocalCommands() {
		List comds = super.registerLocalCommands();
		return comds;
	}

	/**
	 * Builds the blank row for a new entry with USESTATUS_INITIAL and EOTSTATUS_NEW, unlike the
	 * one-argument entity constructor, which sets EOTSTATUS_NULL.
	 */
	public EOTEntity beforeNew() {
		RolePickerParams obj = new RolePickerParams();
		obj.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		obj.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return obj;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new RolePickerParamsForm(new RolePickerParams(), "rolePickerParams");
	}

	@Override
	public String getParentRelateName() throws Exception {
		return "roleid";
	}
	
	/**
	 * Adds the save command id to the hidden set before the superclass returns that set, so the
	 * returned list already contains it.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand(){
		addUnVisibleCommand(getSaveCommandId());
		return super.getUnVisibleCommand();
	}
}
