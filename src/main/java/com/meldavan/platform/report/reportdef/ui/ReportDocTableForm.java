/*
 * Master table of report definitions that adds a preview command and owns two child tables,
 * reportDtl and reportEmp, each with its own data store and edit form. Preview reads the selected
 * ReportDoc and the rows held by the reportDtl child. It turns each row into a HighQuery property
 * of a dynamic bean and opens a ReportQueryDialog over a query form built from that bean. Preview
 * looks the detail child up under the key reportDtl, so createChildForm must have run before the
 * command is used.
 */
package com.meldavan.platform.report.reportdef.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.beangenerater.EOTDynamicBean;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.ReportQueryDialog;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.report.reportdef.domain.ReportDoc;
import com.meldavan.platform.report.reportdef.domain.ReportDtl;
import com.meldavan.platform.report.reportdef.domain.ReportEmp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ReportDocTableForm extends EOTTableForm implements ApplicationListener {


    public ReportDocTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
        super(parentFormModel, property, formId);
    }

    public ReportDocTableForm(EOTDataStore dataStore, String id) {
        super(dataStore, id);
    }

    public String[] getFilterCols() {
        return this.getColumnPropertyNames();
    }

    /**
     * Builds and registers both child tables against this form and returns null, so the children
     * reach the base class only through addChildForm. The id reportDtl given here matches the key
     * that preview later uses to find the detail child.
     */
    protected EOTTableForm createChildForm(final HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList list) {
        EOTDataStore dataStore = new EOTDataStore();
        final ReportDtlTableForm reportDtlTableForm = new ReportDtlTableForm(dataStore,"reportDtl");
        reportDtlTableForm.setPropertyForm(new ReportDtlForm(new ReportDtl(),"reportDtl"));
        reportDtlTableForm.setParentForm(this);
        addChildForm(reportDtlTableForm);
        EOTDataStore dataStores = new EOTDataStore();
        final ReportEmpTableForm dtlTableForm = new ReportEmpTableForm(dataStores,"reportEmp");
        dtlTableForm.setPropertyForm(new ReportEmpForm(new ReportEmp(),"reportEmp"));
        dtlTableForm.setParentForm(this);
        addChildForm(dtlTableForm);
        return null;
    }

    protected List registerLocalCommands() {
        return super.registerLocalCommands();
    }


    /**
     * Template for a newly added report: it starts in the initial use status and is marked as new.
     */
    public EOTEntity beforeNew() {

        ReportDoc reportDoc = new ReportDoc();
        reportDoc.setUsestatus(EOTConstant.USESTATUS_INITIAL);
        reportDoc.setEotstatus(EOTConstant.EOTSTATUS_NEW);
        return reportDoc;
    }


	public EOTForm getPropertyForm() {
		return new ReportDocForm(new ReportDoc(),"reportDoc");
	}

	/**
	 * The preview command is added before the base commands are registered.
	 */
	protected void registerCommands() {
		addCommand("preview");
		super.registerCommands();
	}

	/**
	 * Preview opens its dialog and then still falls through to the base handler. Every other id
	 * goes straight to the base handler.
	 */
	public void doExecuteCommand(String commandId) {

		if (commandId.equals("preview")) {
			this.showPreviewDialog();
		}
		super.doExecuteCommand(commandId);
	}

	private void showPreviewDialog() {

		// The selection is cast to ReportDoc, and its report name later becomes the query form's
		// model id.
		final ReportDoc selectData = (ReportDoc) getSelectData();

        EOTTableForm eotTableForm = getChildsFormMap().get("reportDtl");

        EventList finalEventList = eotTableForm.getFinalEventList();
		Map propertyMap = new HashMap();
		List propertyList = new ArrayList();
		// The first pass declares one HighQuery-typed property per detail row, keyed by the
		// lower-cased field name, because the bean must know its properties before values are set.
		// A field named CustName becomes the property custname. Duplicate names collapse to one
		// map entry but appear twice in propertyList.
		for (int i = 0; i < finalEventList.size(); i++) {
            ReportDtl object = (ReportDtl)finalEventList.get(i);
			propertyMap.put(object.getFieldname().toLowerCase(), HighQuery.class);
			propertyList.add(object.getFieldname().toLowerCase());
		}
		EOTDynamicBean bean = new EOTDynamicBean(propertyMap);
		// The second pass fills each declared property with a HighQuery that carries the same
		// lower-cased name, the converted query type and the Java class from toJavaClass.
		for (int i = 0; i < finalEventList.size(); i++) {
            ReportDtl object = (ReportDtl)finalEventList.get(i);

            HighQuery highQuery = new HighQuery();
			highQuery.setProperties(object.getFieldname().toLowerCase());
			object.getType();

			highQuery.setType(corvertQType(object.getQtype()));
			highQuery.setClassType(toJavaClass(object.getClassType()));

            bean.setValue(object.getFieldname().toLowerCase(), highQuery);
		}

		EOTEntity object =  bean.getObject();
        // The separate list keeps the detail rows' order, which the HashMap used for the bean does
        // not.
        object.setPropertyList(propertyList);

        EOTQueryForm queryForm = new EOTQueryForm(object, selectData.getReportname()) {
        };

        // The dialog gets this table form and the selected report before it is shown.
        ReportQueryDialog dialog = new ReportQueryDialog(queryForm,this);
        dialog.setReport(selectData);
        dialog.showDialog();
	}

    /**
     * Maps the stored class-type code to a value class: 1 gives String, 2 gives Long, 3 gives
     * BigDecimal and 4 gives Date. Any other code, such as 7, falls back to String. The literals
     * are boxed to Long, so equals compares numeric values.
     */
    private Class toJavaClass(Long key) {
        if(key.equals(1l)){
            return String.class;
        }else if(key.equals(2l)){
            return Long.class;
        }else if(key.equals(3l)){
            return BigDecimal.class;
        }else if(key.equals(4l)){
            return Date.class;
        }else{
            return String.class;
        }
    }


}
