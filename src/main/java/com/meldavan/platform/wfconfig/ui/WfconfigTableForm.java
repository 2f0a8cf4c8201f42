/*
 * Master table of Wfconfig rows, loaded through the SystemMapper MyBatis namespace. Two child
 * tables share one data store: the details and the warning data. It adds two commands. "checkWf"
 * sends "wfconfig_checkWf" to eotserver and reloads the children of the selected row when the
 * check succeeds. "cleanByPkid" opens a dialog that asks for a pkid, then sends it together with
 * the selected configuration's name. Both replies are read as a Boolean "result" and a String
 * "message" from the reply's parameter map.
 */
package com.meldavan.platform.wfconfig.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.wfconfig.domain.Wfconfig;
import com.meldavan.platform.wfconfig.domain.WfconfigDtl;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.dialog.TitledPageApplicationDialog;

public class WfconfigTableForm extends EOTTableForm implements
		ApplicationListener {

	public WfconfigTableForm(HierarchicalFormModel parentFormModel,
			String property, String formId) {
		super(parentFormModel, property, formId);
	}

	public WfconfigTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * Both children are built on the same new EOTDataStore, with this form as their parent. They
	 * are registered through addChildForm, so the null return carries no child.
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel,
			ValueModel valueHolder, EventList masterList) {
		
		EOTDataStore dataStore = new EOTDataStore();
		
		WfconfigDtlTableForm wfconfigDtlTableForm = new WfconfigDtlTableForm(dataStore,
				"wfconfigDtl");
		wfconfigDtlTableForm.setPropertyForm(new WfconfigDtlForm(new WfconfigDtl(),
				"wfconfigDtl"));
		wfconfigDtlTableForm.setParentForm(this);
		this.addChildForm(wfconfigDtlTableForm);

		WfconfigWarnDataTableForm wfconfigWarnDataTableForm = new WfconfigWarnDataTableForm(dataStore,
				"wfconfigWarnData");
		wfconfigWarnDataTableForm.setPropertyForm(new WfconfigWarnDataForm(new WfconfigWarnData(),
				"wfconfigWarnData"));
		wfconfigWarnDataTableForm.setParentForm(this);
		this.addChildForm(wfconfigWarnDataTableForm);

		return null;
	}

	@Override
	protected List registerLocalCommands() {

		return super.registerLocalCommands();
	}

	public EOTEntity beforeNew() {
		Wfconfig wfconfig = new Wfconfig();
		wfconfig.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		wfconfig.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		// The creation date comes from the server clock, not from the client machine.
		wfconfig.setCredate(this.getServerSysdate());
		return wfconfig;
	}

	@Override
	public EOTForm getPropertyForm() {
		return new WfconfigForm(new Wfconfig(), "wfconfig");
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
	 * The two ids are added before the inherited commands are registered.
	 */
	@Override
	protected void registerCommands() {
		addCommand("cleanByPkid");
		addCommand("checkWf");
		super.registerCommands();
	}

	/**
	 * After the matching custom handler runs, the inherited handler is still called for every
	 * command id, including these two.
	 */
	@Override
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("cleanByPkid")) {
			cleanByPkid(commandId);
		} else if ("checkWf".equals(commandId)) {
			checkWf();
		}
		super.doExecuteCommand(commandId);
	}

	private void checkWf() {
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier reqCourier = new Courier();
		// Sends an empty request. The server side is reached only through the "eotserver" and
		// "wfconfig_checkWf" keys.
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver",
				"wfconfig_checkWf");
		// The unboxing throws NullPointerException if the reply has no "result" entry.
		boolean result = (Boolean) respCourier.getParamMap().get("result");
		if (result) {
			// Clears the child rows of the current selection and then selects the same index
			// again.
			this.clearChilds(this.getSelectedIndex());
			this.setSelectedIndex(this.getSelectedIndex());
		}
		// The message is shown whether or not the check succeeded.
		String message = (String) respCourier.getParamMap().get("message");
		this.showMessage("提示", message);
	}

	private void cleanByPkid(String commandId) {
		
		// The selected row's name is captured as a final local so that the anonymous dialog can
		// read it.
		Wfconfig wfconfig=(Wfconfig)this.getSelectData();
		if (wfconfig == null) {
			return;
		}
		final String wfname=wfconfig.getName();
		
		final WfConfigPk wfConfigPk = new WfConfigPk();
		final WfConfigPkForm wfConfigPkForm = new WfConfigPkForm(wfConfigPk,
				"wfConfigPk");
		TitledPageApplicationDialog dialog = new TitledPageApplicationDialog() {
			protected JComponent createDialogContentPane() {
				JComponent control = wfConfigPkForm.getControl();
				control.setBorder(BorderFactory.createEmptyBorder(50, 0, 0, 50));
				return control;
			}

			protected boolean onFinish() {

				// commit copies the typed value into the WfConfigPk before getFormObject is read.
				wfConfigPkForm.commit();
				WfConfigPk wfConfigPk = (WfConfigPk) wfConfigPkForm
						.getFormObject();
				Long pkid = wfConfigPk.getPkid();
				Courier sendToServerSilent;
				try {
					Map reqParamMap = new HashMap();
					reqParamMap.put("pkid", pkid);
					reqParamMap.put("wfname", wfname);
					// The request carries "pkid" and "wfname" under the command "cleanByPkid". The
					// reply decides between the success notice and the server's message.
					sendToServerSilent = WfconfigTableForm.this.sendToServerSilent("cleanByPkid",
							reqParamMap);
					boolean result = (Boolean) sendToServerSilent.getParamMap()
							.get("result");
					if (result) {
						WfconfigTableForm.this.showMessage("提示", "成功");
					} else {
						String message = (String) sendToServerSilent
								.getParamMap().get("message");
						WfconfigTableForm.this.showMessage("提示", message);
					}
				} catch (Exception e) {
					e.printStackTrace();
					WfconfigTableForm.this.showMessage("提示", e.toString());
				}
				return true;
			}

			protected void onCancle() {

			}

			protected String getTitle() {
				return "请填写单号 ";
			}

		};
		dialog.showDialog();
	}
}
