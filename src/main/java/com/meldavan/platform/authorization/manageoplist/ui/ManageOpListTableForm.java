/*
 * Table form listing ManageOpList rows, loaded through the MyBatis SystemMapper namespace. The
 * current entry ID, or failing that the warehouse ID, from the application context limits which
 * rows appear. New rows come mainly from the tickedDtl command. It opens an operation picker that
 * hides operations already listed, builds one entry per picked operation, adds each to the data
 * store, and saves them all silently. beforeNew gives the defaults for a single new row.
 */
package com.meldavan.platform.authorization.manageoplist.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.manageoplist.domain.ManageOpList;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.pub.picker.OpDefinePicker;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class ManageOpListTableForm extends EOTTableForm implements
		ApplicationListener {

	public ManageOpListTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public ManageOpListTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		EOTDataStore dataStore = new EOTDataStore();
		return null;
	}

	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * Builds a row with initial use status, the current client user as input man (both object and
	 * employeeId), the server's date, and the entry ID from the context. Its status is set to
	 * EOTSTATUS_NEW so it is treated as unsaved.
	 */
	@Override
	public EOTEntity beforeNew() {
		ManageOpList manageOpList = new ManageOpList();
		manageOpList.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		manageOpList.setInputMan(ClientUserinfo.getInstance().getUser());
		manageOpList.setInputdate(EOTServerHelper.getServerSysDate());
		manageOpList.setEntryid((Long) EOTApplicationContext
				.getAttribute("${核算账套ID}"));
		manageOpList.setInputmanid(ClientUserinfo.getInstance().getUser()
				.getEmployeeId());
		manageOpList.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return manageOpList;
	}

	@Override
	protected void registerCommands() {
		this.addCommand("tickedDtl");// 选择多条明细
		super.registerCommands();
	}

	@Override
	protected Vector<String> getUnVisibleCommand() {
		// The base list is returned after the new-form-object command is registered as not visible
		// through addUnVisibleCommand.
		Vector unVisible = super.getUnVisibleCommand();
		addUnVisibleCommand(getNewFormObjectCommandId());
		return unVisible;
	}

	/**
	 * tickedDtl is handled first, then the base handler runs for every command, tickedDtl
	 * included.
	 */
	@Override
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("tickedDtl")) {
			OpDefinePicker opdPicker = new OpDefinePicker();
			List querylist = new ArrayList();
			HighQuery query = new HighQuery();
			query.setProperties("sql_wheres");
			// Shows only operations whose opid has no row yet in gsp_manage_op_list, so the same
			// operation cannot be picked twice.
			query.setValue1("not exists (select 1 from gsp_manage_op_list m where {alias}.opid = m.opid )");
			query.setSelect(true);
			querylist.add(query);
			opdPicker.appendExtraWheres(querylist);
			opdPicker.showView();
			// A null or empty result, for example when the picker is closed, skips creation and
			// saving entirely.
			List list = opdPicker.getReultList();
			if (list != null && list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					OpDefine sec = (OpDefine) list.get(i);
					// Each row gets the same defaults as beforeNew, plus the warehouse ID and the
					// picked operation. Both opDefine and opid are set because only opid is
					// persisted.
					ManageOpList mo = new ManageOpList();
					mo.setUsestatus(EOTConstant.USESTATUS_INITIAL);
					mo.setInputMan(ClientUserinfo.getInstance().getUser());
					mo.setInputdate(EOTServerHelper.getServerSysDate());
					mo.setEntryid((Long) EOTApplicationContext
							.getAttribute("${核算账套ID}"));
					mo.setWarehid((Long) EOTApplicationContext
							.getAttribute("${物流中心ID}"));
					mo.setInputmanid(ClientUserinfo.getInstance().getUser()
							.getEmployeeId());
					mo.setEotstatus(EOTConstant.EOTSTATUS_NEW);
					mo.setOpDefine(sec);
					mo.setOpid(sec.getOpid());
					this.getDataStore().add(mo);
					// Adding to the data store and then calling handleNewObject happens once per
					// picked operation. With three picks, three rows are added before the single
					// save below.
					this.handleNewObject(mo);
				}
				// A single save covers every row added in the loop.
				this.saveSilent();
			}
		}
		super.doExecuteCommand(commandId);
	}

	@Override
	public EOTForm getPropertyForm() {
		return new ManageOpListForm(new ManageOpList(),"manageOpList");
	}

	@Override
	public boolean isMybatisQuery() {
		return true;
	}

	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}


	/**
	 * Adds exactly one scope filter to the base conditions. Example: with entry ID 5 in context
	 * the filter is entryid = 5. If the entry ID is null, it becomes warehid = the warehouse ID,
	 * even when that value is also null.
	 */
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> list = super.appendExtraWheres();
		Long entryid =  (Long) EOTApplicationContext
				.getAttribute("${核算账套ID}");
		Long warehid =  (Long) EOTApplicationContext
				.getAttribute("${物流中心ID}");
		HighQuery h = null;
		if(!ObjectHelper.isNULL(entryid)){
			h = HighQuery.createHighQuery("entryid",entryid);
		}else{
			h = HighQuery.createHighQuery("warehid",warehid);
		}
		list.add(h);
		return list;
	}

}
