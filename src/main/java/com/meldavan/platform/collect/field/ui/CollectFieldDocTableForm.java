/*
 * Master table for CollectFieldDoc records that wires in the CollectFieldDtl detail table as a
 * child form. New documents start with initial use status and new EOT status, and the edit form
 * comes from CollectFieldDocForm. The delete, modify and new-form commands are hidden on this
 * table.
 */
package com.meldavan.platform.collect.field.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class CollectFieldDocTableForm extends EOTTableForm implements
		ApplicationListener {

	public CollectFieldDocTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public CollectFieldDocTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
		
	}
	/**
	 * Filtering covers every column property of the table.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Registers the detail table form as a child of this form.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// The detail table gets its own empty data store and is linked back through setParentForm,
		// which CollectFieldDtlTableForm.beforeNew relies on to read the selected document; the
		// child is attached through addChildForm, not through the return value.
		EOTDataStore dataStore=new EOTDataStore();
		CollectFieldDtlTableForm collectFieldDtlTableForm=new CollectFieldDtlTableForm(dataStore,"collectFieldDtl");
		collectFieldDtlTableForm.setPropertyForm(new CollectFieldDtlForm(new CollectFieldDtl(),"collectFieldDtl"));
		collectFieldDtlTableForm.setParentForm(this);
		addChildForm(collectFieldDtlTableForm);
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		
		return super.registerLocalCommands();
	}

	public EOTEntity beforeNew() {
		CollectFieldDoc collectFieldDoc=new CollectFieldDoc();
		collectFieldDoc.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		collectFieldDoc.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return collectFieldDoc;
	}
	
	@Override
	protected void registerCommands() {
		// These three commands are marked hidden before the base class registers its commands.
		addUnVisibleCommand(getDeleteCommandId());
		addUnVisibleCommand(getModifyCommandId());
		addUnVisibleCommand(getNewFormObjectCommandId());
		super.registerCommands();
	}

	@Override
	public EOTForm getPropertyForm() {
		// A fresh edit form over an empty CollectFieldDoc is built on every call.
		return new CollectFieldDocForm(new CollectFieldDoc(),"collectFieldDoc");
	}

	@Override
	public boolean isMybatisQuery() {
		
		return true;
	}
	
	
}
