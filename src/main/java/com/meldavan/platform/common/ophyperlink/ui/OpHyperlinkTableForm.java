/*
 * Table form for OpHyperlink rows that also owns a detail table of OpHyperlinkDtl rows.
 * createChildForm wires the detail form to this one as its parent. beforeNew supplies the entity
 * each new row starts from, and getPropertyForm supplies the editor for a single row. The fromid
 * kept here is copied into every row created through beforeNew, so it has to be set before rows
 * are added.
 */
package com.meldavan.platform.common.ophyperlink.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlink;
import com.meldavan.platform.common.ophyperlink.domain.OpHyperlinkDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class OpHyperlinkTableForm extends EOTTableForm  implements ApplicationListener {

	private EOTTableForm childTableForm, parentTableForm;
	private String fromid;
	public String getFromid() {
		return fromid;
	}
	public void setFromid(String fromid) {
		this.fromid = fromid;
	}
	public OpHyperlinkTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	public OpHyperlinkTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
		
	}
	/**
	 * Every column shown in the table is offered for filtering.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel parentObjHolder, EventList originalList) {
		// The detail table gets its own empty data store instead of sharing this form's.
		EOTDataStore dataStore = new EOTDataStore();
		OpHyperlinkDtlTableForm opHyperlinkDtlTableForm = new OpHyperlinkDtlTableForm(
				dataStore, "opHyperlinkDtl");
		opHyperlinkDtlTableForm
				.setPropertyForm(new OpHyperlinkDtlForm(new OpHyperlinkDtl(),"opHyperlinkDtl"));			
		opHyperlinkDtlTableForm.setParentForm(this);	
		// The detail form reaches the caller through addChildForm, while the method itself returns
		// null.
		addChildForm(opHyperlinkDtlTableForm);
				
		return null;
	}

	
	//重写事件
	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
		

	}
	/**
	 * A new row starts with the current fromid, the initial use status and the NEW entity status;
	 * if setFromid was never called, the row's fromid is null.
	 */
	public EOTEntity beforeNew() {
		OpHyperlink opHyperlink = new OpHyperlink();
		opHyperlink.setFromid(fromid);
		opHyperlink.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		opHyperlink.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return opHyperlink;
	}
	/**
	 * Each call builds a fresh editor bound to an empty OpHyperlink.
	 */
	public EOTForm getPropertyForm() {
		OpHyperlinkForm opHyperlinkForm = new OpHyperlinkForm(new OpHyperlink(),
				"opHyperlink");
		return opHyperlinkForm;
	}
}
