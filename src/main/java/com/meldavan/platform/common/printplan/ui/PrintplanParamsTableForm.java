/*
 * Child table of print plan parameters shown beneath a selected print plan, linked to it through
 * printplanid on both sides. New rows take the parent's printplanid, the optional windowId and an
 * initial status. Rows with usestatus 1 cannot be modified or deleted. When windowId is set, the
 * query is narrowed to that window and the approve and stop commands are not offered; otherwise
 * those two commands are sent to the server by their id.
 */
package com.meldavan.platform.common.printplan.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.List;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class PrintplanParamsTableForm extends EOTTableForm implements ApplicationListener{

	/**
	 * Optional window scope: null leaves queries unfiltered by window and enables the approve and
	 * stop commands.
	 */
	private Long windowId;
	
	public Long getWindowId() {
		return windowId;
	}

	public void setWindowId(Long windowId) {
		this.windowId = windowId;
	}

	public PrintplanParamsTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	/**
	 * 
	 * @param dataStore 数据源
	 * @param formId 标识
	 */
	public PrintplanParamsTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}
	
	/**
	 * 设置子表过滤动态列表
	 */
	public String[] getFilterCols() {
		// The filter columns are the same as the table's column property names.
		return this.getColumnPropertyNames();
	}
	
	@Override
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList eventList) {
		// Returning null means this table has no nested child table.
		return null;
	}
	
	@Override
	@SuppressWarnings("unchecked")
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}
	
	@Override
	public EOTEntity beforeNew() {
		Printplan printplan = (Printplan)getParentForm().getSelectData();
		// With no print plan selected in the parent, no row is built, because a new parameter
		// would have no plan to attach to.
		if(printplan == null)
			return null;
		
		PrintplanParams object = new PrintplanParams();
		// windowId may be null, and the new parameter then has no window.
		object.setWindowid(getWindowId());
		object.setPrintplanid(printplan.getPrintplanid());
		object.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		object.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		
		return object;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new PrintplanParamsForm(new PrintplanParams(),"printplanParams");
	}
	
	@Override
	public String getOwnerRelateName() throws Exception {
		return "printplanid";//对应子表中定义的
	}
	
	@Override
	public String getParentRelateName() throws Exception {
		return "printplanid";//对应主表中定义的
	}
	
	@Override
	public boolean canModify() {
		//判断是否可被修改
		PrintplanParams object = (PrintplanParams) this.getSelectData();
		// A null selection cannot be modified; a null usestatus throws NullPointerException here. Long.equals(USESTATUS_CONFIRMED)
		// compares the status value; any other status defers to the base rule.
		if(object == null || object.getUsestatus().equals(EOTConstant.USESTATUS_CONFIRMED)){
			return false;
		}
		return super.canModify();
	}
	
	@Override
	public boolean canDelete() {
		//判断是否可被删除
		PrintplanParams object = (PrintplanParams) this.getSelectData();
		if(object == null || object.getUsestatus().equals(EOTConstant.USESTATUS_CONFIRMED)){
			return false;
		}
		return super.canDelete();
	}
	
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> wheres = super.appendExtraWheres();
		// Example: with windowId 5, the base criteria list gets one more criterion on windowid
		// with value 5; with null, the list is returned unchanged.
		if(this.getWindowId()!=null){
			HighQuery highQuery = HighQuery.createHighQuery("windowid", this.getWindowId());
			wheres.add(highQuery);
		}
		return wheres;
	}

	/** 
	 * 重载以决定是否显示命令
	 */
	@Override
	protected void registerCommands() {
		// These commands are added before the base commands are registered, so a table scoped to a
		// window never offers approve or stop.
		if(this.getWindowId()==null){
			this.addCommand("approve");
			this.addCommand("stop");
		}
		super.registerCommands();
	}

	@Override
	public void doExecuteCommand(String id) {
		// approve and stop are passed to the server by id and return early, skipping base
		// handling; every other id falls through to the base handler.
		if (id.equals("approve")) {
			this.sendToServer(id);
			return;
		} else if (id.equals("stop")) {
			this.sendToServer(id);
			return;
		}
		super.doExecuteCommand(id);

	}
	
	/**
	 * Widens the inherited accessor to public without changing its result.
	 */
	public EOTTableForm getParentForm() {
		return super.getParentForm();
	}
		
}
