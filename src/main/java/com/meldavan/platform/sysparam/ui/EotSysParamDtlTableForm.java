/*
 * Table of EotSysParamDtl lines, used alone by EotSysParamDtlView and as the child table that
 * EotSysParamTableForm creates under each parameter. beforeNew presets new rows as new and
 * initial, getParentRelateName links each row to its parent through seqid, and filtering covers
 * every column. This table builds no nested table of its own.
 */
package com.meldavan.platform.sysparam.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.sysparam.domain.EotSysParamDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EotSysParamDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	public EotSysParamDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public EotSysParamDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);

	}

	 public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	 
	/**
	 * Starts each row at USESTATUS_INITIAL and EOTSTATUS_NEW; seqid is not set here.
	 */
	public EOTEntity beforeNew() {
		EotSysParamDtl entity = new EotSysParamDtl();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return entity;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new EotSysParamDtlForm(new EotSysParamDtl(), "eotSysParamDtl");
	}

    /**
     * Names seqid as the column in each line that holds its parent parameter's id.
     */
    public String getParentRelateName() throws Exception {
        return "seqid";
    }
}
