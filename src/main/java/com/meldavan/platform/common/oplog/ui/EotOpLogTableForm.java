/*
 * A table form that lists op-log records and allows filtering on every displayed column. It builds
 * no child detail table. New rows start as EotOpLog entities preset to the initial use status and
 * the new EOT status, and they are edited through an EotOpLogForm.
 */
package com.meldavan.platform.common.oplog.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.oplog.domain.EotOpLog;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EotOpLogTableForm extends EOTTableForm implements ApplicationListener{
	
	public EotOpLogTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	public EotOpLogTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {
		// The filter columns are exactly the displayed columns, so any column added to the table
		// also becomes filterable.
		return this.getColumnPropertyNames();
	}
	
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		// Returning null means no nested child table is built under this master table.
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}
	
	@Override
	public EOTEntity beforeNew() {
		// A template for a newly added row: both status fields are preset so the record starts in
		// its initial, new state before the user edits it.
		EotOpLog eotOpLog = new EotOpLog();
		eotOpLog.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		eotOpLog.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return eotOpLog;
	}

	@Override
	public EOTForm getPropertyForm(){
		// Uses the fixed model id "eotOpLog", the same id that EotOpLogView returns from
		// getModelId.
		return new EotOpLogForm(new EotOpLog(), "eotOpLog");
	}
}
