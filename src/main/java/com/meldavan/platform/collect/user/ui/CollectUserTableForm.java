/*
 * Table form listing CollectUser rows from an EOTDataStore or a parent form model, with every
 * column filterable and no child table. New rows come from beforeNew, and the detail editor comes
 * from getPropertyForm.
 */
package com.meldavan.platform.collect.user.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.user.domain.CollectUser;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class CollectUserTableForm extends EOTTableForm implements ApplicationListener {


	public CollectUserTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public CollectUserTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		List client_commands = super.registerLocalCommands();
		return client_commands;
	}

	/**
	 * Seeds a new row with usestatus USESTATUS_INITIAL and eotstatus EOTSTATUS_NEW. Other fields
	 * stay null, including seqid, which the sequence fills on persist.
	 */
	public EOTEntity beforeNew() {
		CollectUser collectUser = new CollectUser();
         collectUser.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		collectUser.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return collectUser;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Uses the literal model id collectUser, the same value CollectUserView.getModelId
		// returns, so both paths build the edit form under one id.
		return new CollectUserForm(new CollectUser(), "collectUser");
	}

}
