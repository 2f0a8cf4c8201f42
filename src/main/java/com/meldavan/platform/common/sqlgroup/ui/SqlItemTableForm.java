package com.meldavan.platform.common.sqlgroup.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sqlgroup.domain.SqlItem;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * Table of SqlItem rows. It serves as the detail under SqlGroupTableForm and as the table of
 * SqlItemView. It creates new items, hides the query and save commands, and names groupid as the
 * column that joins each item to its parent group.
 */
public class SqlItemTableForm extends EOTTableForm implements
		ApplicationListener{
	
	public SqlItemTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	public SqlItemTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}


	/**
	 * Returns null and adds no child form, so items have no table beneath them.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		List commands= super.registerLocalCommands();
		return commands;
	}

	/**
	 * Adds the query and save command ids to the hidden set before returning the inherited vector;
	 * this runs on every call.
	 */
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getQueryCommandId());
		addUnVisibleCommand(getSaveCommandId());
		return super.getUnVisibleCommand();
	}

	/**
	 * New items start as USESTATUS_INITIAL and EOTSTATUS_NEW; groupid and orderno are left null
	 * here.
	 */
	public EOTEntity beforeNew() {
		SqlItem sqlItem = new SqlItem();
		sqlItem.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		sqlItem.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return sqlItem;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new SqlItemForm(new SqlItem(), "sqlItem");
	}
	/**
	 * 当前子表与父表建立联系的列
	 */
	public String getParentRelateName() throws Exception {
		// Must match SqlItem's groupid property, which holds the parent SqlGroup's key.
		return "groupid";
	}

}
