package com.meldavan.platform.common.sqlgroup.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sqlgroup.domain.SqlGroup;
import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * Master table for SqlGroup rows. beforeNew seeds new records, getPropertyForm supplies the detail
 * editor, and createChildForm attaches an SqlItemTableForm under form id "sqlItem". The child
 * links its rows to the selected group through the groupid column.
 */
public class SqlGroupTableForm extends EOTTableForm implements
		ApplicationListener{
	
	public SqlGroupTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	public SqlGroupTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Filtering runs over exactly the columns the table displays.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}


	/**
	 * Builds a new item table with its own empty EOTDataStore, registers it through addChildForm
	 * and returns null.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		SqlItemTableForm sqlItemTableForm = new SqlItemTableForm(
				dataStore,"sqlItem");
		sqlItemTableForm.setPropertyForm(new SqlItemForm(new SqlItem(),"sqlItem"));
		// Gives the item table its master; SqlItemTableForm.getParentRelateName names groupid as
		// the linking column.
		sqlItemTableForm.setParentForm(this);
		addChildForm(sqlItemTableForm);
		return null;
	}


	@Override
	protected List registerLocalCommands() {
		List commands= super.registerLocalCommands();
		return commands;
	}

	/**
	 * New groups start with USESTATUS_INITIAL and EOTSTATUS_NEW; groupid stays null until the
	 * sequence assigns it.
	 */
	public EOTEntity beforeNew() {
		SqlGroup sqlGroup = new SqlGroup();
		sqlGroup.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		sqlGroup.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return sqlGroup;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Builds a blank editor each call, with id "sqlGroup" matching SqlGroupView.getModelId.
		return new SqlGroupForm(new SqlGroup(), "sqlGroup");
	}



}
