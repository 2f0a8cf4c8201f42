/*
 * Table form that lists SubsystemParamAuDtl rows, either as a standalone table from
 * SubsystemParamAuDtlView or as the child table that SubsystemParamAuthorityTableForm builds under
 * a master. New rows come from beforeNew and are edited through a fresh SubsystemParamAuDtlForm.
 * getParentRelateName ties each row to its master through seqid.
 */
package com.meldavan.platform.subsystemparamauthority.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.subsystemparamauthority.domain.SubsystemParamAuDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class SubsystemParamAuDtlTableForm extends EOTTableForm implements ApplicationListener {

    public SubsystemParamAuDtlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public SubsystemParamAuDtlTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

    /**
     * Filtering covers every column the table shows, because it reuses the full list of column
     * property names.
     */
    public String[] getFilterCols() {
        return getColumnPropertyNames();
    }

    /**
     * Detail rows have no further level below them, so no child table is built.
     */
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
        return null;
    }

    @Override
    protected List registerLocalCommands() {
        // Only delegates, so this table keeps the base command set unchanged.
        return super.registerLocalCommands();
    }

    /**
     * Every new row starts with usestatus USESTATUS_INITIAL and eotstatus EOTSTATUS_NEW; seqdtlid
     * stays null until the sequence assigns it.
     */
    public EOTEntity beforeNew() {
        SubsystemParamAuDtl subsystemParamAuDtl=new SubsystemParamAuDtl();
        subsystemParamAuDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        subsystemParamAuDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return subsystemParamAuDtl;
    }

    @Override
    public EOTForm getPropertyForm() {
    // Builds a new form over a blank entity on every call, with the model id subsystemParamAuDtl.
    return new SubsystemParamAuDtlForm(new SubsystemParamAuDtl(), "subsystemParamAuDtl");
	}

    // Property linking detail rows to their master record
    public String getParentRelateName() throws Exception {
        // The name refers to SubsystemParamAuDtl.seqid, the plain column that holds the key of the
        // master SubsystemParamAuthority row.
        return "seqid";
    }
}
