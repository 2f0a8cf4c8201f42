/*
 * Master table of system parameters. beforeNew presets new rows, getPropertyForm supplies the edit
 * form, and createChildForm places an EotSysParamDtlTableForm under this table so each parameter's
 * detail lines appear beneath it. The child gets its own empty data store and property form and
 * records this table as its parent, linking rows through seqid.
 */
package com.meldavan.platform.sysparam.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.sysparam.domain.EotSysParam;
import com.meldavan.platform.sysparam.domain.EotSysParamDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EotSysParamTableForm extends EOTTableForm implements
		ApplicationListener {

	public EotSysParamTableForm(HierarchicalFormModel parentFormModel, String property,
			String formId) {
		super(parentFormModel, property, formId);
	}

	public EotSysParamTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	 public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	 
	/**
	 * Presets USESTATUS_INITIAL and EOTSTATUS_NEW, the same starting state the detail table gives
	 * its rows.
	 */
	public EOTEntity beforeNew() {
		EotSysParam entity = new EotSysParam();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return entity;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EotSysParamForm(new EotSysParam(), "eotSysParam");
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// Calling setParentForm before addChildForm links the child both ways: the child knows
		// this form, and this form lists the child.
		EOTDataStore dataStore = new EOTDataStore();
		EotSysParamDtlTableForm dtlTableForm = new EotSysParamDtlTableForm(
				dataStore, "eotSysParamDtl");
		dtlTableForm.setPropertyForm(new EotSysParamDtlForm(
				new EotSysParamDtl(), "eotSysParamDtl"));
		dtlTableForm.setParentForm(this);
		addChildForm(dtlTableForm);
		return dtlTableForm;
	}

}
