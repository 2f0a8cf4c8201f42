/*
 * Table form for ParamAuthority rows, built either under a parent form model or over its own
 * EOTDataStore, as ParamAuthorityView does. Users can filter on every displayed column and keep
 * the inherited commands. New rows are created through beforeNew and edited in a
 * ParamAuthorityForm.
 */
package com.meldavan.platform.paramauthority.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.paramauthority.domain.ParamAuthority;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ParamAuthorityTableForm extends EOTTableForm implements ApplicationListener {

	public ParamAuthorityTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

    public ParamAuthorityTableForm(EOTDataStore dataStore, String formId){
    	super(dataStore, formId);
	}

	/**
	 * Filtering covers exactly the displayed columns, so a column added to the table becomes
	 * filterable with no change here.
	 */
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * Each new row starts with usestatus USESTATUS_INITIAL and eotstatus EOTSTATUS_NEW.
	 */
	public EOTEntity beforeNew() {
		ParamAuthority paramAuthority = new ParamAuthority();
		paramAuthority.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		paramAuthority.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return paramAuthority;
	}

	@Override
	public EOTForm getPropertyForm() {
		// Uses the fixed model id paramAuthority, which matches ParamAuthorityView.getModelId.
		return new ParamAuthorityForm(new ParamAuthority(), "paramAuthority");
	}
}
