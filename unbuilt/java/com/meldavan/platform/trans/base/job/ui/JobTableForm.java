/*
 * Master table form for Job records that owns one detail table of JobDtl rows. When the framework
 * asks for a child form, it builds a JobDtlTableForm with its own property editor, links it back
 * to this form as parent and registers it. New rows start as a Job with the initial use status and
 * the new EOT status.
 */
package com.meldavan.platform.trans.base.job.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.base.job.domain.JobDtl;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class JobTableForm extends EOTTableForm implements
        ApplicationListener {


    public JobTableForm(HierarchicalFormModel formModel,
            String formObjectPropertyName, String formId) {
        super(formModel, formObjectPropertyName, formId);
    }

    public JobTableForm(EOTDataStore mapping, String id) {
        super(mapping, id);
    }

    /**
     * The form model, value model and events passed in are not used. The child gets a fresh empty
     * data store and the id jobDtl. Both the parent link and the registration happen here, so the
     * child knows this form and this form keeps track of the child.
     */
    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel formModel,
            ValueModel valueModel, EventList events) {
        EOTDataStore dataStoreMapping = new EOTDataStore();
        JobDtlTableForm child = new JobDtlTableForm(dataStoreMapping,"jobDtl");
        child.setPropertyForm(new JobDtlForm(new JobDtl(),"jobDtl"));
        child.setParentForm(this);
        this.addChildForm(child);
        return child;
    }

    /**
     * All column property names double as filter columns.
     */
    @Override
    public String[] getFilterCols() {

        return getColumnPropertyNames();
    }

    @Override
    public EOTEntity beforeNew() {
        Job detailObj = new Job();
        detailObj.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        detailObj.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return detailObj;
    }

    /**
     * Each call builds a new JobForm over an empty Job, with the id job.
     */
    @Override
    public EOTForm getPropertyForm() {
        return new JobForm(new Job(),"job");
    }

}
