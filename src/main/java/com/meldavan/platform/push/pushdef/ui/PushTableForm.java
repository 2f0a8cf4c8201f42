/*
 * Table editor for push definitions that also hosts the detail table. createChildForm builds a
 * PushDtlTableForm on its own data store with a PushDtlForm attached. It sets this table as the
 * child's parent and registers the child with addChildForm. New rows come from beforeNew and are
 * edited in a PushForm.
 */
package com.meldavan.platform.push.pushdef.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.push.pushdef.domain.Push;
import com.meldavan.platform.push.pushdef.domain.PushDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * 推送定义Table编辑器
 */
public class PushTableForm extends EOTTableForm implements ApplicationListener {
    public PushTableForm(HierarchicalFormModel formModel, String formPropertyPath,String formid) {
        super(formModel, formPropertyPath, formid);
    }
    public PushTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }
    
    @Override
    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }
    /**
     * The child is wired in through setParentForm and addChildForm, not through the return value,
     * which is always null. The child uses the "pushDtl" id that Push.getChildsID returns.
     */
    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel listSelectionHolder,
            EventList selectionList) {
        EOTDataStore dataStore = new EOTDataStore();
        PushDtlTableForm childForm = new PushDtlTableForm(dataStore,"pushDtl");
        childForm.setPropertyForm(new PushDtlForm(new PushDtl(),"pushDtl"));
        childForm.setParentForm(this);
        this.addChildForm(childForm);
        return null;
    }
    @Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }
    /**
     * New definitions start with the initial use status and the NEW edit status; pushid stays null
     * because the no-arg constructor is used.
     */
    @Override
    public EOTEntity beforeNew(){
        Push dp = new Push();
        dp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        dp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return dp;
    }
    @Override
    public EOTForm getPropertyForm() {
        return new PushForm(new Push(),"push");
    }
}
