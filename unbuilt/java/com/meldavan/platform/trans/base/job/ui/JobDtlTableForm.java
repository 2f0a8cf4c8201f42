/*
 * Table form that lists JobDtl detail rows under a Job. New rows start with the initial use status
 * and the new EOT status. A row is edited in a JobDtlForm. The form links to its parent through
 * the relation name "job", and it hides the query and save commands.
 */
package com.meldavan.platform.trans.base.job.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class JobDtlTableForm extends EOTTableForm implements
        ApplicationListener {


    /**
     * Binds the table to a named property of a hierarchical form model.
     */
    public JobDtlTableForm(HierarchicalFormModel formModel,
            String formObjectPropertyName, String formId) {
        super(formModel, formObjectPropertyName, formId);
    }

    /**
     * Builds the table over a data store. JobTableForm creates it this way, with an empty store
     * and the id jobDtl.
     */
    public JobDtlTableForm(EOTDataStore mapping, String id) {
        super(mapping, id);
    }

    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel formModel,
            ValueModel valueModel, EventList events) {
        EOTDataStore dataStoreMapping = new EOTDataStore();
        return null;
    }

    /**
     * Every column shown in the table is also offered as a filter column.
     */
    @Override
    public String[] getFilterCols() {

        return getColumnPropertyNames();
    }

    /**
     * Puts the query and save command ids on the hidden list before the base class returns that
     * list.
     */
    @Override
    protected Vector<String> getUnVisibleCommand() {

        this.addUnVisibleCommand(this.getQueryCommandId());
        this.addUnVisibleCommand(this.getSaveCommandId());
        return super.getUnVisibleCommand();
    }

    /**
     * Called for a new row. It returns a fresh JobDtl with use status initial and EOT status new;
     * no other field is set.
     */
    @Override
    public EOTEntity beforeNew() {
        JobDtl detailObj = new JobDtl();
        detailObj.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        detailObj.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return detailObj;
    }

    /**
     * Each call builds a new JobDtlForm over an empty JobDtl under the id jobDtl.
     */
    @Override
    public EOTForm getPropertyForm() {
        return new JobDtlForm(new JobDtl(), "jobDtl");
    }

    /**
     * The relation name "job" ties this detail table to its parent form.
     */
    @Override
    public String getParentRelateName() throws Exception {
        return "job";
    }

}
