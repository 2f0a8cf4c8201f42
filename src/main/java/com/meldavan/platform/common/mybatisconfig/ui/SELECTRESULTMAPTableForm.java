/*
 * Table of SELECTRESULTMAP rows that works either nested under a parent form model or on its own
 * over an EOTDataStore. It adds a newResultMapItem command to the inherited ones. New rows get
 * their status fields set before they are added, and the selected row is edited in a
 * SELECTRESULTMAPForm. Rows link to their parent through seqid and selectid.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTRESULTMAP;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SELECTRESULTMAPTableForm extends EOTTableForm implements ApplicationListener{
    @SuppressWarnings("unchecked")
    public SELECTRESULTMAPTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    @SuppressWarnings("unchecked")
    public SELECTRESULTMAPTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

	@SuppressWarnings("unchecked")
	@Override
	public String[] getFilterCols() {
		// Filters cover every displayed column.
		return this.getColumnPropertyNames();
	}

  
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
	    return null;
	}
	@SuppressWarnings("unchecked")
	@Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }
    	
	@Override
	protected void registerCommands() {
		// The extra command id is registered before the base commands, and doExecuteCommand
		// intercepts that id.
		addCommand("newResultMapItem");
		super.registerCommands();
	}

	//New Entity
    @Override
    public EOTEntity beforeNew(){
    	SELECTRESULTMAP sELECTRESULTMAP = new SELECTRESULTMAP();
    	// The status fields are filled before the row is returned, so each added row starts with
    	// initial use status and new-edit status.
    	sELECTRESULTMAP.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	sELECTRESULTMAP.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return sELECTRESULTMAP;
    }
  //Call Form 
	@Override
	public EOTForm getPropertyForm() {
		return new SELECTRESULTMAPForm(new SELECTRESULTMAP(), "sELECTRESULTMAP" );
	}
	
	//Relation
	@Override
	public String getParentRelateName() throws Exception {
		return "seqid";
	}
	@Override
	public String getOwnerRelateName() throws Exception {
		return "selectid";
	}
	
	
	
	@Override
	public void doExecuteCommand(String commandId) {
		// The newResultMapItem id is handled here and returns early, so the base class never
		// receives it; every other id falls through to super.
		if(commandId.equals("newResultMapItem")){
			addResultMapItem();
			return;
		}

		super.doExecuteCommand(commandId);
	}

	/**
	 * Target of the newResultMapItem command, reached only through doExecuteCommand.
	 */
	private void addResultMapItem() {
	}

}
