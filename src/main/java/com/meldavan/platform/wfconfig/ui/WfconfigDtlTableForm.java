/*
 * Table of WfconfigDtl rows, shown as a child of WfconfigTableForm and loaded through the
 * SystemMapper MyBatis namespace. It links to the parent through "wfid". New rows start with the
 * initial use status and the new status, and copy wfid from the Wfconfig selected in the parent.
 * createChildForm returns null, so this table adds no further level beneath itself.
 */
package com.meldavan.platform.wfconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.Wfconfig;
import com.meldavan.platform.wfconfig.domain.WfconfigDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class WfconfigDtlTableForm extends EOTTableForm implements
		ApplicationListener {

	public WfconfigDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public WfconfigDtlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	/**
	 * Every displayed column property can be used as a filter.
	 */
	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		return null;
	}

	@Override
	protected List registerLocalCommands() {


		return super.registerLocalCommands();
	}

	public EOTEntity beforeNew() {
		WfconfigDtl wfconfigDtl = new WfconfigDtl();
		wfconfigDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		wfconfigDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// Requires a selected Wfconfig in the parent. If getSelectData returns null, the next line
		// throws NullPointerException.
		Wfconfig wf = (Wfconfig) this.getParentForm().getSelectData();
		wfconfigDtl.setWfid(wf.getWfid());
		return wfconfigDtl;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new WfconfigDtlForm(new WfconfigDtl(), "wfconfigDtl");
	}

	@Override
	public boolean isMybatisQuery() {
		return true;
	}

	/**
	 * Names the same property that beforeNew fills from the parent, so new rows and loaded rows
	 * stay tied to that parent row.
	 */
	public String getParentRelateName() throws Exception {
		return "wfid";
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}

}
