/*
 * Grid of EfilesOpClass rows shown as the child of the EfilesOp grid. New rows start in the
 * initial use status, the save and query commands are hidden, and getParentRelateName names
 * openname as the field linking each row to the selected parent.
 */
package com.meldavan.platform.common.efilesOp.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.efilesOp.domain.EfilesOpClass;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EfilesOpClassTableForm extends EOTTableForm implements
		ApplicationListener {

	public EfilesOpClassTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public EfilesOpClassTableForm(EOTDataStore dataStore, String modelId) {
		super(dataStore, modelId);
	}

	/**
	 * Filtering covers every displayed column.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}


	/**
	 * Returns null, so this grid has no child grid of its own.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		EOTDataStore datastore=new EOTDataStore();
		return null;
	}


	@Override
	protected List registerLocalCommands() {
		List commandList = super.registerLocalCommands();

		return commandList;
	}

	@Override
	public EOTEntity beforeNew() {
		EfilesOpClass efilesOpClass = new EfilesOpClass();
		efilesOpClass.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		return efilesOpClass;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EfilesOpClassForm(new EfilesOpClass(), "efilesOpClass");
	}
	/**
	 * Both ids are added before delegating, so the list returned by the superclass already
	 * contains the save and query commands; the ids are added again on every call.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand (getSaveCommandId());
		addUnVisibleCommand (getQueryCommandId());
		return super.getUnVisibleCommand();
	}
	/**
	 * The parent's openname is the key, and EfilesOpClass stores that value in its own openname
	 * column.
	 */
	@Override
	public String getParentRelateName() throws Exception {
		return "openname";
	}
}
