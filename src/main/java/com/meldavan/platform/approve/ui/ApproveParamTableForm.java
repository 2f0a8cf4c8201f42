/*
 * Table form that lists approval parameters. ApproveTermTableForm uses it as a child, linked to
 * the selected condition through termid. It has no child of its own and hides new, delete, save
 * and query. New rows start with USESTATUS_INITIAL and EOTSTATUS_NEW.
 */
package com.meldavan.platform.approve.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.approve.domain.ApproveParam;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ApproveParamTableForm extends EOTTableForm implements ApplicationListener {

	public ApproveParamTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public ApproveParamTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
	
	public String[] getFilterCols() {
		return getColumnPropertyNames(); 
	}

	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		// Parameters are the bottom level of the approval, condition and parameter chain, so no
		// child form is created.
		return null;
	}
	
	@Override
    protected List registerLocalCommands() {
       return super.registerLocalCommands(); 
    }
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getNewFormObjectCommandId());
		addUnVisibleCommand(getDeleteCommandId());
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}
	@Override
	public EOTEntity beforeNew() { 
		ApproveParam approveParam = new ApproveParam();
		approveParam.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		approveParam.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return approveParam;
	}
	@Override
	public String getParentRelateName() throws Exception { 
		return "termid";
	}
	@Override
	public EOTForm getPropertyForm() {
				return new ApproveParamForm(new ApproveParam(),"approveParam");
	}
}
