/*
 * Read-only table form listing operation logs. The view creates it over an empty EOTDataStore. It
 * hides the new, delete, save and modify commands and answers false to canModify, so users can
 * only browse and filter. Double-click or property editing uses an OperationlogForm, and no child
 * table exists.
 */
package com.meldavan.platform.operationlog.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.operationlog.domain.Operationlog;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class OperationlogTableForm extends EOTTableForm implements ApplicationListener {

	public OperationlogTableForm(HierarchicalFormModel parentFormModel, String childPropertyName, String modelId) {
		super(parentFormModel, childPropertyName, modelId);
	}

	public OperationlogTableForm(EOTDataStore eotDataStore, String modelId) {
		super(eotDataStore, modelId);
	}
	
	/**
	 * Every visible column can be filtered on, because the filter list is the same array as the
	 * column property names.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Returns null because operation logs have no child table.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {

		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * Builds the entity for a new row with initial use status and NEW eot status. The new command
	 * is hidden, so this only runs if another path calls it.
	 */
	public EOTEntity beforeNew() {
		Operationlog operationlog = new Operationlog();
		operationlog.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		operationlog.setEotstatus(EOTConstant.EOTSTATUS_NEW);

		return operationlog;
	}
	
	@Override
	public EOTForm getPropertyForm() {
		return new OperationlogForm(new Operationlog(), "operationlog");
	}

	/**
	 * Adds the four editing command ids before the base class returns its collected list, so each
	 * must be registered here to be hidden.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getNewFormObjectCommandId());
		addUnVisibleCommand(getDeleteCommandId());
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getModifyCommandId());
		return super.getUnVisibleCommand();
	}
	@Override
	public boolean canModify() {
		return false;
	}
}
