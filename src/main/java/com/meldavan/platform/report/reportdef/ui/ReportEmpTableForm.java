/*
 * Table of ReportEmp rows, built by the report-document table as its reportEmp child. It has no
 * children of its own, and it links each row to the parent report through the reportid property.
 * New rows start in the initial use status and are marked as new. The same column names serve for
 * filtering.
 */
package com.meldavan.platform.report.reportdef.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.reportdef.domain.ReportEmp;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ReportEmpTableForm extends EOTTableForm implements ApplicationListener {

    public ReportEmpTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public ReportEmpTableForm(EOTDataStore dataStore, String id) {
        super(dataStore, id);
    }

    /**
     * Filtering covers every column property the table shows.
     */
    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }

    /**
     * Returns null and registers nothing, so this table never has child forms.
     */
    protected EOTTableForm createChildForm(final HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList list) {
        return null;
    }

    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }


    public EOTEntity beforeNew() {
        ReportEmp reportEmp = new ReportEmp();
        reportEmp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        reportEmp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return reportEmp;
    }

	public EOTForm getPropertyForm() {
		return new ReportEmpForm(new ReportEmp(),"reportEmp");
	}

    /**
     * Name of the row property that relates each ReportEmp row to its parent report.
     */
    public String getParentRelateName() throws Exception {
        return "reportid";
    }
}
