/*
 * Table form that lists transforms, created either under a parent form model or from its own data
 * store. It filters on every column and seeds new rows with initial statuses and status 1. It
 * opens a TransformForm for detail editing. It does not override the command set, so the base
 * defaults apply.
 */
package com.meldavan.platform.trans.base.transform.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.transform.domain.Transform;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransformTableForm extends EOTTableForm implements
			ApplicationListener {

	public TransformTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

    public TransformTableForm(EOTDataStore dataStore, String modelId) {
        super(dataStore, modelId);
    }

    @Override
    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }

    @Override
    protected EOTTableForm createChildForm(
            HierarchicalFormModel parentFormModel, ValueModel valueHolder,
            EventList masterList) {
        EOTDataStore dataStore = new EOTDataStore();
        return null;
    }

    @Override
    public EOTEntity beforeNew() {
        Transform transform = new Transform();
        transform.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        transform.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        // New transforms start with status 1L, the same Long type the status criterion in
        // TransformQuery uses.
        transform.setStatus(1l);
        return transform;
    }

    @Override
    public EOTForm getPropertyForm() {
        // The literal "transform" matches the model id that TransformView returns.
        return new TransformForm(new Transform(), "transform");
    }	
	
}
