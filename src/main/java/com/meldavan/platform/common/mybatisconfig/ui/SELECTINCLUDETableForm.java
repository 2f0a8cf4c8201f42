/*
 * Table of SELECTINCLUDE rows that works either nested under a parent form model or on its own
 * over an EOTDataStore. New rows get their status fields set before they are added. The selected
 * row is edited in a SELECTINCLUDEForm. Rows link to their parent through the seqid and selectid
 * relation names.
 */
package com.meldavan.platform.common.mybatisconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.mybatisconfig.domain.SELECTINCLUDE;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SELECTINCLUDETableForm extends EOTTableForm implements ApplicationListener{
    @SuppressWarnings("unchecked")
    public SELECTINCLUDETableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    @SuppressWarnings("unchecked")
    public SELECTINCLUDETableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

	@SuppressWarnings("unchecked")
	@Override
	public String[] getFilterCols() {
		// Every column shown in the table is also a filter column, so the filters follow the
		// column list.
		return this.getColumnPropertyNames();
	}

  
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
	    // No child table form is built for a selected row.
	    return null;
	}
	@SuppressWarnings("unchecked")
	@Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }
	//New Entity
    @Override
    public EOTEntity beforeNew(){
    	// Both status fields are set here, so every row added through the table starts with
    	// initial use status and new-edit status.
    	SELECTINCLUDE sELECTINCLUDE = new SELECTINCLUDE();
    	sELECTINCLUDE.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	sELECTINCLUDE.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return sELECTINCLUDE;
    }
  //Call Form 
	@Override
	public EOTForm getPropertyForm() {
		return new SELECTINCLUDEForm(new SELECTINCLUDE(), "sELECTINCLUDE" );
	}
	
	//Relation
	@Override
	public String getParentRelateName() throws Exception {
		// The parent side of the relation is named seqid, and the owner side given below is
		// selectid.
		return "seqid";
	}
	@Override
	public String getOwnerRelateName() throws Exception {
		return "selectid";
	}

}
