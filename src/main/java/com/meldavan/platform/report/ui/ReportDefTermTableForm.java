/*
 * Table controller for report filter terms, the bottom level under a report definition detail row,
 * linked through "reportdefdtlid". It has no children of its own, and its query command is hidden.
 * Each new term copies reportdefdtlid from the detail row currently selected in the parent form.
 */
package com.meldavan.platform.report.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDtl;
import com.meldavan.platform.report.domain.ReportDefTerm;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * UI界面Controller_定义报表数据筛选选择
 */
public class ReportDefTermTableForm extends EOTTableForm implements ApplicationListener{

	public ReportDefTermTableForm(HierarchicalFormModel parentFormModel,
			String property, String modelid) {
		super(parentFormModel, property, modelid);
	}

	public ReportDefTermTableForm(EOTDataStore dataStor, String modelid) {
		super(dataStor, modelid);
	}
	@Override
	protected Vector<String> getUnVisibleCommand() {
		// The query command is added to the hidden set before the inherited list is returned.
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}
	public String getParentRelateName() throws Exception {
        // This link field differs from its siblings: terms point at a detail row, not at the
        // master document.
        return "reportdefdtlid";
	}
	/**
	 * 本表无子表，返回null
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// Returning null with no addChildForm call leaves this table without child forms.
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	public EOTEntity beforeNew() {
		ReportDefTerm entity = new ReportDefTerm();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		// ****************************************************
		// 将主表中的数据值带出到子表新增操作中
		// ****************************************************
		EventList finalEventList = getParentForm().getFinalEventList();
		// The parent must be a detail table with a selected row, because the element is cast to
		// ReportDefDtl and its index is used unchecked.
		ReportDefDtl parentObject = (ReportDefDtl) finalEventList.get(getParentForm().getSelectedIndex());
		entity.setReportdefdtlid(parentObject.getReportdefdtlid());

		return entity;
	}


	@Override
	public EOTForm getPropertyForm() {
		return new ReportDefTermForm(new ReportDefTerm(), "reportDefTerm");
	}


}
