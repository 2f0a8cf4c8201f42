package com.meldavan.platform.trans.base.control.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.trans.base.control.domain.TransControlDtl;

import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class TransControlDtlTableForm extends EOTTableForm implements
        ApplicationListener {

    public TransControlDtlTableForm(HierarchicalFormModel parentFormModel,
            String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public TransControlDtlTableForm(EOTDataStore dataStore, String formId) {
        super(dataStore, formId);
    }

    @Override
    public String[] getFilterCols() {
        // Every displayed column can be filtered on.
        return this.getColumnPropertyNames();
    }

    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
            ValueModel valueHolder, EventList masterList) {
        EOTDataStore datastore = new EOTDataStore();
        // Returning null means no further child table is nested under the detail rows.
        return null;
    }

    @Override
    protected Vector<String> getUnVisibleCommand() {
        // The commands are added to the base class before its list is returned, so the additions
        // appear in the result.
        addUnVisibleCommand(this.getNewFormObjectCommandId());
        addUnableCommand(this.getDeleteCommandId());
        addUnVisibleCommand(this.getModifyCommandId());
        addUnVisibleCommand(this.getQueryCommandId());
        addUnVisibleCommand(this.getDeleteCommandId());
        addUnVisibleCommand(this.getSaveCommandId());
        return super.getUnVisibleCommand();
    }

    @Override
    public EOTEntity beforeNew() {
        TransControlDtl transControlDtl = new TransControlDtl();
        // A new detail starts with the initial use status and the new record status.
        transControlDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        transControlDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return transControlDtl;
    }

    /**
	 * Implements method from EOTForm.getPropertyForm,return property form
	 * object for table form.
	 */
    @Override
    public EOTForm getPropertyForm() {

        return new TransControlDtlForm(new TransControlDtl(), "transControlDtl");
    }

    @Override
	public String getParentRelateName() throws Exception {
		// Name of the relation that ties these rows to their parent job.
		return "transControl";
	}

}
