/*
 * Table controller for report definition details, linked to the master table through
 * "reportdefid". It is itself the parent of a filter-term child table built in createChildForm.
 * Each new detail copies reportdefid from the master row currently selected. The query command is
 * hidden, and the form supplies a horizontal splitter.
 */
package com.meldavan.platform.report.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.domain.ReportDefDtl;
import com.meldavan.platform.report.domain.ReportDefTerm;

import java.util.List;
import java.util.Vector;

import javax.swing.JSplitPane;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * UI界面Controller_报表定义详情
 */
public class ReportDefDtlTableForm extends EOTTableForm implements ApplicationListener{

	public ReportDefDtlTableForm(HierarchicalFormModel parentFormModel,
			String property, String modelid) {
		super(parentFormModel, property, modelid);
	}
	/**
	 * This name ties detail rows to their master; beforeNew fills the same field from the selected
	 * parent row.
	 */
	public String getParentRelateName() throws Exception {
        return "reportdefid";
	}


	public ReportDefDtlTableForm(EOTDataStore dataStor, String modelid) {
		super(dataStor, modelid);
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * 根据parentFormModel，ValueModel生成子表Form，然后返回
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		// The term child gets its own store and is registered with this detail form as its parent,
		// so ReportDefTermTableForm's parent cast to ReportDefDtl holds.
		EOTDataStore dataStore = new EOTDataStore();
		ReportDefTermTableForm reportDefTermTableForm = new ReportDefTermTableForm(dataStore, "reportDefTerm");
		reportDefTermTableForm.setPropertyForm(new ReportDefTermForm(new ReportDefTerm(), "reportDefTerm"));
		//设置parent
		reportDefTermTableForm.setParentForm(this);
		//将子表的Form加入操作空间
		addChildForm(reportDefTermTableForm);
		//返回null
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	public EOTEntity beforeNew() {
		ReportDefDtl entity = new ReportDefDtl();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// ****************************************************
		// 将主表中的数据值带出到子表新增操作中
		// ****************************************************
		EventList finalEventList = getParentForm().getFinalEventList();//取得选中行
		// The parent must have a selected row, because its index is looked up directly in the
		// parent's final event list. The result is cast to ReportDefDoc, so this form needs a
		// master-document parent.
		ReportDefDoc parentObject = (ReportDefDoc) finalEventList.get(getParentForm().getSelectedIndex());
		entity.setReportdefid(parentObject.getReportdefid());

		return entity;
	}


	@Override
	public EOTForm getPropertyForm() {
		return new ReportDefDtlForm(new ReportDefDtl(), "reportDefDtl");
	}


	public JSplitPane getSplitter() {
		// The divider starts 200 pixels from the left edge.
		JSplitPane spliter = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		spliter.setDividerLocation(200);
		return spliter;
	}
	public Object getSplitterDividerLocation() {
		// Gives 0.55 as a separate value alongside the fixed 200-pixel divider set in getSplitter.
		return Double.valueOf(0.55);
	}
	@Override
	protected Vector<String> getUnVisibleCommand() {
		// The query command is added to the hidden set before the inherited list is returned, so
		// this table has no query button of its own.
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
	}
}
