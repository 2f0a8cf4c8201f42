/*
 * Detail table for CollectFieldDtl rows under a selected CollectFieldDoc. Rows link to their
 * document by copying the document's functionid into docid, the same pair that getParentRelateName
 * and getOwnerRelateName return. The save and query commands are hidden, and rows are edited
 * through CollectFieldDtlForm.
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

public class CollectFieldDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	public CollectFieldDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public CollectFieldDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
		
	}
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * This table registers no child table of its own.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		
		return super.registerLocalCommands();
	}

	/**
	 * Creates a new detail row linked to the document selected in the parent form.
	 */
	public EOTEntity beforeNew() {
		// When a document is selected in the parent form set by CollectFieldDocTableForm,
		// its functionid is copied into the new row's docid; for a selected document with
		// functionid 42, the new row gets docid 42.
		CollectFieldDtl collectFieldDtl=new CollectFieldDtl();
		collectFieldDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		if (getParentForm() != null && getParentForm().getSelectData() != null) {
			CollectFieldDoc doc=(CollectFieldDoc)getParentForm().getSelectData();
			collectFieldDtl.setDocid( doc.getFunctionid() );
		}
		collectFieldDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return collectFieldDtl;
	}
	
	@Override
	protected void registerCommands() {
		// These two commands are marked hidden before the base class registers its commands.
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getQueryCommandId());
		super.registerCommands();
	}

	@Override
	public EOTForm getPropertyForm() {
		return new CollectFieldDtlForm(new CollectFieldDtl(),"collectFieldDtl");
	}
	
	public String getParentRelateName() throws Exception
	{
		return "functionid";
	}
	
	public String getOwnerRelateName() throws Exception
	{
		return "docid";
	}


	
}
