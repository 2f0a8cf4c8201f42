/*
 * Table form for WfRecordDtl rows that sits under WfRecordTableForm as the detail table or stands
 * alone in WfRecordDtlView. Every displayed column is filterable. New rows start as WfRecordDtl
 * objects with initial use status and new EOT status. A row is edited in a WfRecordDtlForm under
 * the model id wfRecordDtl, and this table builds no nested child table of its own.
 */
package com.meldavan.platform.wf.record.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wf.record.domain.WfRecordDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class WfRecordDtlTableForm extends EOTTableForm implements ApplicationListener{


	public WfRecordDtlTableForm(HierarchicalFormModel parentFormModel,
			String childPropertyName, String childId) {
		super(parentFormModel, childPropertyName, childId);
	}
	public WfRecordDtlTableForm(EOTDataStore dataStore, String id) {
		super(dataStore, id);
	}

	@Override
	public String[] getFilterCols() {
		// The filter columns are exactly the column property names, so adding a column to the
		// table also makes it filterable.
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		return null;
	}
	
	@Override
	protected List registerLocalCommands()
	{
		return super.registerLocalCommands();
	}

	@Override
	public EOTEntity beforeNew(){
		// Setting both statuses here gives a detail row the same starting state that
		// WfRecordTableForm gives a master row.
		WfRecordDtl wfRecordDtl = new WfRecordDtl();
		wfRecordDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		wfRecordDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return wfRecordDtl;
	}
	@Override
	public EOTForm getPropertyForm() {
		return new WfRecordDtlForm(new WfRecordDtl(),"wfRecordDtl");
	}
}
