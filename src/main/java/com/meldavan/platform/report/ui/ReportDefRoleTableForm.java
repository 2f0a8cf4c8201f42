/*
 * Table controller for the roles allowed to use a report. It is a child of the master table
 * through "reportdefid" and has no children of its own. Rows are loaded by a MyBatis query in the
 * SystemMapper namespace using the inherited query id. Each new row copies reportdefid from the
 * selected master row, and the query command is hidden.
 */
package com.meldavan.platform.report.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.domain.ReportDefRole;

import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

/**
 * UI界面Controller_定义报表使用角色
 */
public class ReportDefRoleTableForm extends EOTTableForm implements ApplicationListener{

	public ReportDefRoleTableForm(HierarchicalFormModel parentFormModel,
			String property, String modelid) {
		super(parentFormModel, property, modelid);
	}
    @Override
	public boolean isMybatisQuery() {
		// Returning true selects the MyBatis query path, which uses the namespace and query id
		// given further down.
		return true;
	}
	public ReportDefRoleTableForm(EOTDataStore dataStor, String modelid) {
		super(dataStor, modelid);
	}
	public String getParentRelateName() throws Exception {
        return "reportdefid";
	}

	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}
	@Override
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getQueryCommandId());
		return super.getUnVisibleCommand();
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
		ReportDefRole entity = new ReportDefRole();
		entity.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		entity.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		// ****************************************************
		// 将主表中的数据值带出到子表新增操作中
		// ****************************************************
		
		EventList finalEventList = getParentForm().getFinalEventList();//取得选中行
		// Needs a selected master row, because its index is used directly and the element is cast
		// to ReportDefDoc.
		ReportDefDoc parentObject = (ReportDefDoc) finalEventList.get(getParentForm().getSelectedIndex());
		entity.setReportdefid(parentObject.getReportdefid());

		return entity;
	}


	@Override
	public EOTForm getPropertyForm() {
		return new ReportDefRoleForm(new ReportDefRole(), "reportDefRole");
	}
	@Override
	public String getNamespace() {
		// MyBatis namespace used together with getQueryId to locate the query statement.
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	@Override
	public String getQueryId() {
		// Keeps the inherited query id unchanged, so only the namespace differs from the default.
		return super.getQueryId();
	}

}
