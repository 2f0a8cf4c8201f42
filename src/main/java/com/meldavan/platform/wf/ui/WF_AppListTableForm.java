/*
 * Table form over an EOTDataStore with a fixed, minimal setup. Each call to getPropertyForm builds
 * a new WF_AppListForm on a new EOTHisActInstance with the wf_applist model. createChildForm
 * yields no child table, filtering and sorting are switched off, and only the inherited commands
 * are registered.
 */
package com.meldavan.platform.wf.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wf.domain.EOTHisActInstance;

import java.util.ArrayList;
import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;

public class WF_AppListTableForm extends EOTTableForm {

	public WF_AppListTableForm(EOTDataStore store, String dataId) {
		super(store, dataId);

	}

	public EOTForm getPropertyForm() {
		return new WF_AppListForm(new EOTHisActInstance(),"wf_applist");
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel parentObjectHolder, EventList parentObjectList) {
		return null;
	}

	protected void registerCommands() {
		super.registerCommands();
	}

	public boolean isFilterable() {
		return false;
	}

	public boolean isSortable() {
		return false;
	}

	/**
	 * An empty list adds no local commands on top of those from super.registerCommands.
	 */
	protected List registerLocalCommands() {

		return new ArrayList();
	}
}
