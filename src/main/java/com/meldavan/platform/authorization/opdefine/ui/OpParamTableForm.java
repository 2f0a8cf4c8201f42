/*
 * Table form for the parameters of the operation selected in its parent form. New rows are
 * prefilled from that selection, and no child table form is created beneath it.
 */
package com.meldavan.platform.authorization.opdefine.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.domain.OpParam;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class OpParamTableForm extends EOTTableForm implements ApplicationListener{

	public OpParamTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
		
	}

	public OpParamTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}
	
	
	
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
    }
    
    public EOTEntity beforeNew(){
    	OpParam opParam = new OpParam();
    	opParam.setUsestatus(EOTConstant.USESTATUS_INITIAL);
    	opParam.setEotstatus(EOTConstant.EOTSTATUS_NEW);
    	// The parent form must have an OpDefine selected. Without a selection, opDefine is null
    	// and the getter calls throw a NullPointerException. The new parameter copies that
    	// operation's openname and opid.
    	OpDefine opDefine = (OpDefine)getParentForm().getSelectData();
    	opParam.setOpenname(opDefine.getOpenname());
    	opParam.setOpid(opDefine.getOpid());
    	return opParam;
    }
    public EOTForm getPropertyForm(){
		return new OpParamForm(new OpParam(),"opParam");
	}
    /**
     * Names opid as the field that relates each parameter row to its parent operation row.
     */
    public String getParentRelateName() throws Exception {
		return "opid";
	}

}
