/*
 * Table of report detail rows, built by the report-document table as its reportDtl child. It has
 * no children of its own, and it links each row to the parent report through the reportid
 * property. New rows start in the initial use status and are marked as new. The same column names
 * serve for filtering.
 */
package com.meldavan.platform.report.reportdef.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.reportdef.domain.ReportDtl;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ReportDtlTableForm extends EOTTableForm implements ApplicationListener {

    public ReportDtlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public ReportDtlTableForm(EOTDataStore dataStore, String id) {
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
        ReportDtl reportDtl = new ReportDtl();
        reportDtl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        reportDtl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return reportDtl;
    }

	public EOTForm getPropertyForm() {
		return new ReportDtlForm(new ReportDtl(),"reportDtl");
	}

    /**
     * Name of the row property that relates a detail row to its parent report.
     */
    public String getParentRelateName() throws Exception {
        return "reportid";
    }
}
