/*
 * Table form for master SubsystemParamAuthority rows that also owns the detail level.
 * createChildForm builds a SubsystemParamAuDtlTableForm with its own data store and edit form,
 * then registers it under this form. New master rows come from beforeNew and are edited through a
 * fresh SubsystemParamAuthorityForm. The child table relates its rows back to the master through
 * seqid.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuthority;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SubsystemParamAuthorityTableForm extends EOTTableForm implements ApplicationListener {

    public SubsystemParamAuthorityTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public SubsystemParamAuthorityTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

    /**
     * Filtering covers every column the table shows, because it reuses the full list of column
     * property names.
     */
    public String[] getFilterCols() {
        return getColumnPropertyNames();
    }

    // Builds the detail table form and attaches it as a child of this form
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
       	// The child table gets a data store of its own, separate from the one this master table
       	// was built with.
       	EOTDataStore	childDataStore = new EOTDataStore();
   	    SubsystemParamAuDtlTableForm	childForm = new SubsystemParamAuDtlTableForm(childDataStore, "subsystemParamAuDtl");
    	// Sets the same kind of edit form that SubsystemParamAuDtlTableForm.getPropertyForm would
    	// build, with the model id subsystemParamAuDtl.
    	childForm.setPropertyForm(new SubsystemParamAuDtlForm(new SubsystemParamAuDtl(), "subsystemParamAuDtl"));
        // The link is made in both directions: the child records this master as its parent, and
        // the master keeps the child in its list of children.
        childForm.setParentForm(this);
        addChildForm(childForm);
        return childForm;
    }

    @Override
    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }

    /**
     * SubsystemParamAuthority declares no usestatus field, so setUsestatus here is the setter it
     * inherits from EOTEntity; eotstatus becomes EOTSTATUS_NEW.
     */
    public EOTEntity beforeNew() {
        SubsystemParamAuthority subsystemParamAuthority=new SubsystemParamAuthority();
        subsystemParamAuthority.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        subsystemParamAuthority.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return subsystemParamAuthority;
    }


    @Override
    public EOTForm getPropertyForm() {
    	// Builds a new form over a blank entity on every call, with the model id
    	// subsystemParamAuthority.
    	return new SubsystemParamAuthorityForm(new SubsystemParamAuthority(), "subsystemParamAuthority");
	}
}
