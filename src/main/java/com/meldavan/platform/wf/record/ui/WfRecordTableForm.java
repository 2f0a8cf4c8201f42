/*
 * Master table form for WfRecord rows that also owns the detail table. When the base class asks
 * for a child form, it builds a WfRecordDtlTableForm on its own data store, gives it a
 * WfRecordDtlForm and links it back to this form through addChildForm. New master rows start with
 * initial use status and new EOT status and are edited in a WfRecordForm.
 */
package com.meldavan.platform.wf.record.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wf.record.domain.WfRecord;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class WfRecordTableForm extends EOTTableForm implements ApplicationListener{


	public WfRecordTableForm(HierarchicalFormModel parentFormModel,
			String childPropertyName, String childId) {
		super(parentFormModel, childPropertyName, childId);
	}
	public WfRecordTableForm(EOTDataStore dataStore, String id) {
		super(dataStore, id);
	}

	@Override
	public String[] getFilterCols() {
		// Filtering covers every column property name, so any column added to the table becomes
		// filterable as well.
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// the detail table is registered as a child form instead of being returned
		EOTDataStore dataStore = new EOTDataStore();
		// The detail table gets its own EOTDataStore and the fixed id wfRecordDtl, the same id
		// WfRecordDtlView uses.
		WfRecordDtlTableForm wfRecordDtlTableForm = new WfRecordDtlTableForm(dataStore, "wfRecordDtl");
		// The property form is set explicitly with the same wfRecordDtl id, so editing a detail
		// row here uses the same form as the standalone detail view.
		wfRecordDtlTableForm.setPropertyForm(new WfRecordDtlForm(new WfRecordDtl(), "wfRecordDtl"));
		// setParentForm and addChildForm together link master and detail in both directions.
		wfRecordDtlTableForm.setParentForm(this);
		addChildForm(wfRecordDtlTableForm);
		return null;
	}
	
	@Override
	protected List registerLocalCommands()
	{
		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew(){
		WfRecord wfrecord = new WfRecord();
		wfrecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		wfrecord.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return wfrecord;
	}
	@Override
	public EOTForm getPropertyForm() {
		return new WfRecordForm(new WfRecord(),"wfRecord");
	}
}
