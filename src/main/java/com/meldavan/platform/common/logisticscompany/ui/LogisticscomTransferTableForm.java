/*
 * Table form for the transfer rows that sit under a selected logistics company in a master-detail
 * screen. New rows start with initial statuses, save, query and refresh are hidden, and all rows
 * show without paging. "printTemplateEC" sends the selected rows and parent company to the server,
 * lets the user pick a returned print template by name, then sends that choice back.
 * "goBackOnline" sends the selected rows, shows the server's message and reloads the parent's
 * current row. Unless a validation check returns early, every command then reaches the base class
 * handler.
 */
package com.meldavan.platform.common.logisticscompany.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticscompany.domain.LogisticscomTransfer;
import com.meldavan.platform.common.logisticscompany.domain.PrintTemplateForEC;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.ObjectHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class LogisticscomTransferTableForm extends EOTTableForm implements
		ApplicationListener {

	public LogisticscomTransferTableForm(HierarchicalFormModel parentFormModel,
			String property, String msgPreFix) {
		super(parentFormModel, property, msgPreFix);
	}

	public LogisticscomTransferTableForm(EOTDataStore dataStore, String msgPreFix) {
		super(dataStore, msgPreFix);
	}

	/**
	 * Filtering runs over every column property, so any shown column can be matched.
	 */
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * Returning null means these rows have no nested detail table of their own.
	 */
	protected EOTTableForm createChildForm(
			HierarchicalFormModel parentFormModel, ValueModel valueHolder,
			EventList masterList) {
		return null;
	}

	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * Every new row starts with the initial use status and the new EOT status before the user
	 * edits it.
	 */
	public EOTEntity beforeNew() {
		LogisticscomTransfer logisticscomTransfer = new LogisticscomTransfer();
		logisticscomTransfer.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		logisticscomTransfer.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		return logisticscomTransfer;
	}

	public EOTForm getPropertyForm() {
		return new LogisticscomTransferForm(new LogisticscomTransfer(),
				"logisticscomTransfer");
	}

	/**
	 * Rows are tied to their parent company through the companyid property.
	 */
	public String getParentRelateName() throws Exception {
		return "companyid";
	}

	// 重写分页为不分页
	public boolean isUsePagination(){
		return false;
	}

	/**
	 * The ids are added before the base call so the vector it returns already carries them.
	 */
	protected Vector<String> getUnVisibleCommand() {
		addUnVisibleCommand(getSaveCommandId());
		addUnVisibleCommand(getQueryCommandId());
		addUnVisibleCommand(getRefreshCommandId());
		return super.getUnVisibleCommand();
	}

	protected void registerCommands() {
		addCommand("printTemplateEC");
		addCommand("goBackOnline");
		addCommand("eotAuthorButton");
		super.registerCommands();
	}

	/**
	 * The branches test the id one after another and none returns on success, so
	 * super.doExecuteCommand runs for handled ids too; only the early validation returns skip it.
	 */
	public void doExecuteCommand(String commandId) {

		// 授权
		if (commandId.equals("eotAuthorButton")) {
			String api = "https://mms.pinduoduo.com/open.html?response_type=code"
					+ "&client_id=YOUR_CLIENT_ID"
					+ "&redirect_uri=demo.wms.example";
			// The string is the initial value of an editable dialog so the user can copy it; what
			// the dialog returns is ignored.
			JOptionPane.showInputDialog(null, null,
					"请复制链接到本地浏览器，并登陆商家账号授权", JOptionPane.PLAIN_MESSAGE,
					null, null, api);
		}

		if ("printTemplateEC".equals(commandId)) {

			List<LogisticscomTransfer> transferList = getSelectDataList();
			if (transferList == null
					|| transferList.size() < 1) {
				showMessage("提示", "请至少选择一条数据");
				return;
			}

			// 从父界面获得当前的LogisticsCompany
			List selectDataList = getParentForm().getSelectDataList();
			LogisticsCompany logisticsCompany = (LogisticsCompany) selectDataList
					.get(0);

			Long type = logisticsCompany.getType();

			// Only companies whose type is 6 or 7 may go on; a null type fails both tests and is
			// rejected.
			if ((ObjectHelper.isNULL(type) || !(type.equals(6L)))
					&& (ObjectHelper.isNULL(type) || !(type.equals(7L)))) {
				showMessage("提示", "请选择类型为拼多多或菜鸟的物流公司操作");
				return;
			}

			Courier reqCourier = new Courier();
			Map reqParamMap = new HashMap();
			// The same map is reused for the second request, so it still carries the rows and
			// company when the chosen template is added.
			reqParamMap.put("entitys", transferList);
			reqParamMap.put("logisticsCompany", logisticsCompany);

			reqCourier.getParamMap().putAll(reqParamMap);
			EOTReqHelper reqHelper = new EOTReqHelper();
			Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
					"logisticsCompany_printTemplateEC");

			// Template names fill the choice array and key the lookup map; two templates with the
			// same name keep only the later one in the map.
			List optionalList = (List) respCourier.getParamMap().get("entitys");
			Object[] objects = new Object[optionalList.size()];

			Map<String, PrintTemplateForEC> map = new HashMap();
			for (int i = 0; i < optionalList.size(); i++) {
				PrintTemplateForEC printTemplateForEC = (PrintTemplateForEC) optionalList
						.get(i);
				map.put(printTemplateForEC.getName(), printTemplateForEC);
				objects[i] = printTemplateForEC.getName();
			}

			String nameString = (String) JOptionPane.showInputDialog(null,
					"请选择电商打印模板\n", "电商打印模板", JOptionPane.PLAIN_MESSAGE,
					new ImageIcon("icon.png"), objects, "电商打印模板");

			// A cancelled dialog yields null and nothing is sent; otherwise the name maps back to
			// its template, which goes with the rows to "updateLogisticscomTransferUrl".
			if (nameString != null && !nameString.equals("")) {

				PrintTemplateForEC printTemplateForEC = map.get(nameString);
				reqParamMap.put("printTemplateForEC", printTemplateForEC); // 电商打印模板
				reqParamMap.put("logisticsCompany", logisticsCompany); // 物流公司
				respCourier = sendToServer("updateLogisticscomTransferUrl",
						reqParamMap, transferList);
			}
		}

		if ("goBackOnline".equals(commandId)) {
			List<LogisticscomTransfer> transferList = getSelectDataList();
			if (transferList == null
					|| transferList.size() < 1) {
				showMessage("提示", "请至少选择一条数据");
				return;
			}

			Courier reqCourier = new Courier();
			Map reqParamMap = new HashMap();
			reqParamMap.put("entitys", transferList);

			reqCourier.getParamMap().putAll(reqParamMap);
			EOTReqHelper reqHelper = new EOTReqHelper();
			Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
					"logisticsCompany_goBackOnline");

			String message = (String) respCourier.getParamMap().get("message");
			showMessage("提示", message);

			// Drops the child rows held for the parent's current row and selects that row again,
			// so this table is filled anew.
			getParentForm().clearChilds(getParentForm().getSelectedIndex());
			getParentForm().setSelectedIndex(getParentForm().getSelectedIndex());
		}

		super.doExecuteCommand(commandId);
	}
}
