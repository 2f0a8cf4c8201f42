/*
 * Table form listing Transform rows for TransformView, built either from a parent form model and
 * property or from a standalone EOTDataStore. Filtering uses every column, new rows start from
 * beforeNew, and editing uses a TransformForm under model id transform. The query flag
 * isMybatisQuery is fixed to true.
 */
package com.meldavan.platform.trans.base.transform.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.transform.domain.Transform;
import com.meldavan.platform.trans.constrant.TransformStatus;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransformTableForm extends EOTTableForm implements ApplicationListener {

    public TransformTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

  
    public TransformTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

    @Override
    public String[] getFilterCols() {
        return getColumnPropertyNames();
    }

    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel childHolder, EventList masterList) {
        EOTDataStore dataStore = new EOTDataStore();
        return null;
    }

    /**
     * Builds the template row for a new entry with initial use status, EOTSTATUS_NEW and status 1
     * (TransformStatus.NORMAL). Name, priority, class name and both data sources start null.
     */
    @Override
    public EOTEntity beforeNew() {
        Transform transform = new Transform();
        transform.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        transform.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        transform.setStatus(TransformStatus.NORMAL);
        return transform;
    }


    @Override
    public EOTForm getPropertyForm() {
        return new TransformForm(new Transform(), "transform");
    }
    
    @Override
    public boolean isMybatisQuery() {
        return true;
    }

}
