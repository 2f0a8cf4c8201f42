/*
 * Master table for help records, with a detail child table and a syncOpHelp command. Sync is a
 * pull then a push. Each leg asks the local server service for data, calls the remote
 * EOTWebService through a CXF proxy, and hands the reply back to the local service. Rows stored by
 * the pull get comefrom 2, so the push that follows does not send them back. New rows start with
 * comefrom 1, which marks them for pushing.
 */
package com.meldavan.platform.common.ophelp.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.ophelp.domain.OpHelp;
import com.meldavan.platform.common.ophelp.domain.OpHelpDtl;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.server.service.CXFClientUtil;
import com.meldavan.platform.server.service.EOTWebService;
import com.meldavan.platform.util.PropertiesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.apache.cxf.jaxws.JaxWsProxyFactoryBean;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class OpHelpTableForm extends EOTTableForm implements ApplicationListener {

	public OpHelpTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public OpHelpTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	@Override
	public String[] getFilterCols() {
		return getColumnPropertyNames();
	}

	/**
	 * The detail table is attached through addChildForm and linked back through setParentForm; the
	 * null return is not used to carry it.
	 */
	@Override
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		EOTDataStore ds = new EOTDataStore();
		OpHelpDtlTableForm childForm = new OpHelpDtlTableForm(ds, "opHelpDtl");
		childForm.setPropertyForm(new OpHelpDtlForm(new OpHelpDtl(), "opHelpDtl"));
		childForm.setParentForm(this);
		addChildForm(childForm);
		return null;
	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	@Override
	protected void registerCommands() {
		super.registerCommands();
		addCommand("syncOpHelp");
	}

	/**
	 * Gives each new help record a random UUID pk, the key that detail lines and the sync methods
	 * use. Its creation date comes from the server.
	 */
	@Override
	public EOTEntity beforeNew() {
		OpHelp opHelp = new OpHelp();
		opHelp.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		opHelp.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		UUID randomUUID = UUID.randomUUID();
		opHelp.setPk(randomUUID.toString());
		opHelp.setCredate(this.getServerSysdate());
		opHelp.setComefrom(1L);
		return opHelp;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new OpHelpForm(new OpHelp(), "opHelp");
	}

	/**
	 * The base handler still runs for every command, including syncOpHelp, after syncAll has
	 * finished.
	 */
	@Override
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("syncOpHelp")) {
			syncAll();
		}
		super.doExecuteCommand(commandId);
	}

	/**
	 * The pull runs first. Rows it stores carry comefrom 2 and are excluded when the push collects
	 * comefrom 1 rows.
	 */
	private void syncAll() {
		syncFromServer();
		syncToServer();
	}

	/**
	 * The push sends the JSON from getNeedSyncData to the remote. The remote's reply goes back to
	 * the local syncOpHelpToServer, which stamps the entries it accepted so they are not sent
	 * again.
	 */
	private void syncToServer() {
		HashMap reqParamMap = new HashMap();
		// 获取数据
		Courier sendToServerSilent = sendToServerSilent("getNeedSyncData", reqParamMap);
		EOTWebService callMain = null;
		String syncData = (String) sendToServerSilent.getParamMap().get("syncData");
		String url = PropertiesUtil.getProperties("helpServer");// 帮助服务器EOTWebService的地址（客户端设置）
		callMain = createWebService(url);
		String syncOpHelpToServer = callMain.syncOpHelpToServer(syncData);
		// 发送数据
		reqParamMap.put("syncData", syncOpHelpToServer);
		this.sendToServerSilent("syncOpHelpToServer", reqParamMap);

	}

	/**
	 * The pull sends the local last-sync result to the remote. The returned JSON is passed to the
	 * local syncOpHelpFromServer, which expects a syncData array.
	 */
	private void syncFromServer() {
		HashMap reqParamMap = new HashMap();
		// 获取同步信息
		Courier sendToServerSilent = sendToServerSilent("getSyncMessage", reqParamMap);
		EOTWebService callMain = null;
		String url = PropertiesUtil.getProperties("helpServer");// 帮助服务器EOTWebService的地址（客户端设置）
		callMain = createWebService(url);
		String syncMessage = (String) sendToServerSilent.getParamMap().get("syncMessage");
		// 获取数据
		String syncOpHelpFromServer = callMain.syncOpHelpFromServer(syncMessage);

		// 保存数据
		reqParamMap.put("syncData", syncOpHelpFromServer);
		this.sendToServerSilent("syncOpHelpFromServer", reqParamMap);

	}

	/**
	 * Builds a JAX-WS proxy for EOTWebService at the given address and applies the shared client
	 * timeout settings.
	 */
	private EOTWebService createWebService(String url) {
		JaxWsProxyFactoryBean jwpfb = new JaxWsProxyFactoryBean();
		jwpfb.setServiceClass(EOTWebService.class);
		jwpfb.setAddress(url);

		EOTWebService service = (EOTWebService) jwpfb.create();
		CXFClientUtil.configTimeout(service);
		return service;

	}

}
