/*
 * Table form that lists transaction log rows, built either under a parent form model or from its
 * own data store. It filters on every column and hides the new, modify, delete and save commands,
 * so the table cannot change rows. It also supplies a preset TransLog for new rows and a
 * TransLogForm as the detail form.
 */
package com.meldavan.platform.trans.base.log.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.log.domain.TransLog;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransLogTableForm extends EOTTableForm implements ApplicationListener {

    public TransLogTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

    public TransLogTableForm(EOTDataStore dataStore, String modelId) {
        super(dataStore, modelId);
    }

    @Override
    public String[] getFilterCols() {
        // Filtering covers all column property names, so any column added to the table also
        // becomes filterable.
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
    @SuppressWarnings("unchecked")
    protected Vector<String> getUnVisibleCommand() {
        // The ids are registered with the base class before delegating, so the vector that super
        // returns already holds them. Delete is marked unable as well as hidden.
        this.addUnVisibleCommand(this.getNewFormObjectCommandId());
        this.addUnableCommand(this.getDeleteCommandId());
        this.addUnVisibleCommand((this.getModifyCommandId()));
        this.addUnVisibleCommand(this.getDeleteCommandId());
        this.addUnVisibleCommand(this.getSaveCommandId());
        return super.getUnVisibleCommand();
    }

    @Override
    public EOTEntity beforeNew() {
        TransLog transLog = new TransLog();
        // A new TransLog is stamped with the initial use status and the new entity status before
        // it goes back to the base form as the template row.
        transLog.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        transLog.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return transLog;
    }

    @Override
    public EOTForm getPropertyForm() {
        // The fixed id "transLog" is the same value TransLogView returns as its model id.
        return new TransLogForm(new TransLog(), "transLog");
    }
	
	
}
