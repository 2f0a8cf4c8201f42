/*
 * Table editor for push details, used on its own by PushDtlView and as the child table under
 * PushTableForm. It loads its rows through MyBatis and links them to the parent by pushid. New
 * rows come from beforeNew, and each row is edited in a PushDtlForm. It has no nested child table.
 */
package com.meldavan.platform.push.pushdef.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.push.pushdef.domain.PushDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * 推送明细Table编辑器
 */
public class PushDtlTableForm extends EOTTableForm implements ApplicationListener {
    public PushDtlTableForm(HierarchicalFormModel formModel, String formPropertyPath,String formid) {
        super(formModel, formPropertyPath, formid);
    }
    public PushDtlTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }
    
    @Override
    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }
    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel listSelectionHolder,
            EventList selectionList) {
        return null;
    }
    @Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }
    /**
     * New rows start with the initial use status and the NEW edit status, so the base class can
     * tell them apart from stored rows.
     */
    @Override
    public EOTEntity beforeNew(){
        PushDtl dp = new PushDtl();
        dp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        dp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return dp;
    }
    @Override
    public EOTForm getPropertyForm() {
        return new PushDtlForm(new PushDtl(),"pushDtl");
    }
	/**
	 * Rows are matched to the selected parent Push through this property.
	 */
	@Override
	public String getParentRelateName() throws Exception {
		return "pushid";
	}
	/**
	 * Rows load through MyBatis, with statements looked up in the SystemMapper namespace returned
	 * by getNamespace.
	 */
	@Override
	public boolean isMybatisQuery() {
		return true;
	}
	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
}
