/*
 * Lists EOTUserMessage rows. It is built either from a property of a parent form model or from a
 * data store and model id. New rows come from beforeNew, already marked with the initial use
 * status and the new status. Editing goes through an EOTUserMessageForm bound to model id
 * eOTUserMessage. There is no child table and there are no local commands. The table reports
 * itself as not filterable, although getFilterCols would offer every column.
 */
package com.meldavan.platform.common.chsetting.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.chsetting.domain.EOTUserMessage;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.ArrayList;
import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EOTUserMessageTableForm extends EOTTableForm implements
		ApplicationListener {
	 
	public EOTUserMessageTableForm(HierarchicalFormModel parentFormModel, String propertyName,
			String tableId) {
		super(parentFormModel, propertyName, tableId);
		 
	}
	 
	public EOTUserMessageTableForm(EOTDataStore dataStore, String dataModelId) {
		super(dataStore, dataModelId);
	}

	@Override
	public String[]  getFilterCols(){
		// Offers every column property name as a filter column, with no exclusions.
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// Returns null, meaning no nested detail table is built under this one.
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return new ArrayList();
	}

	@Override
	public EOTEntity beforeNew() {
		  // Sets both status fields before the entity is returned, so each new row starts as
		  // initial and new.
		  EOTUserMessage eOTUserMessage = new EOTUserMessage();
		  eOTUserMessage.setUsestatus(EOTConstant.USESTATUS_INITIAL);// 设置为默认的
		  eOTUserMessage.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		  return eOTUserMessage;
		  
	}
	
	@Override
	public EOTForm getPropertyForm() {
		 
		// The model id eOTUserMessage is written out here. It must stay equal to
		// EOTUserMessageView.getModelId so both forms bind to the same model.
		return 	new EOTUserMessageForm(new EOTUserMessage(),"eOTUserMessage");
	}

	@Override
	public boolean isFilterable() {
		
		return false;
	}

}
