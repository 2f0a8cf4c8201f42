/*
 * Edit form for a single logistics record, split into base, sender, recipient and other sections.
 * Its picker hooks serve the sender and recipient courier fields. A quick-create command saves a
 * new courier through the server and offers it as the only pick. A check refuses a recipient from
 * a company other than the record's companyid, and fill-back offers to bind a recipient who has no
 * company to that company.
 */
package com.meldavan.platform.common.logisticsrecord.ui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsman.ui.LogisticsManForm;
import com.meldavan.platform.common.logisticsman.ui.LogisticsManTableForm;
import com.meldavan.platform.common.logisticsman.ui.LogisticsManView;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.gui.baseui.EOTEntityRelation;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.PropertyesDialog;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.ConfirmationDialog;

public class LogisticsRecordForm extends EOTForm {
	private static final long serialVersionUID = 1L;
	/**
	 * The model id is also used as the form id.
	 */
	public LogisticsRecordForm(LogisticsRecord logisticsRecord, String modelid) {
		super(logisticsRecord,modelid);
		setId(modelid);
	}
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "senderinfo", "recipientinfo",
		"otherinfo" };
	  }
	/**
	 * Returns null for every property except the two courier pickers, so only those pickers get
	 * the extra "newLogisticsMan" command.
	 */
	@Override
	public ActionCommand[] getPickerOtherActionCommands(String property,final Picker pickerView) {
		// 只给收货人和发货人配置一个快速新增功能
		if(!property.equals("recipient.manopcode")&&!property.equals("sender.manopcode")){
			return null;
		}
		ActionCommand otherActionCommand = new ActionCommand("newLogisticsMan") {
			protected void doExecuteCommand() {
				LogisticsManTableForm othertableForm = new LogisticsManTableForm(
						new EOTDataStore(), new LogisticsManView().getModelId());
				LogisticsMan man = new LogisticsMan();
				final LogisticsManForm otherForm = new LogisticsManForm(man,
						new LogisticsManView().getModelId());
				EOTDataStore dataStore = new EOTDataStore();
				// The dialog edits a blank LogisticsMan, and the table form is added below as a
				// property-change listener so it receives the dialog's changes.
				PropertyesDialog dialog = new PropertyesDialog(othertableForm, othertableForm.getId(), dataStore, otherForm,null,null) {
					// Closes only after canFinish and onCheck pass. The courier is sent as the
					// single child of a tree whose root holds an EOTEntityRelation (flag "1",
					// manid mapped to manid), and the saved courier is read back as the first
					// child of the returned root.
					protected boolean onFinish() {
						EOTEntity entity = otherForm.getTmpFormObject();
						boolean canFinish = otherForm.canFinish();
						if (!canFinish) {
							return false;

						}
						boolean onCheck = otherForm.onCheck();
						if (!onCheck) {
							return false;
						}
						EOTEntityRelation relation = new EOTEntityRelation();
						relation.getParamMap().put("flag", "1");
						relation.getRelationMap().put("manid", "manid");
						DefaultMutableTreeNode root = new DefaultMutableTreeNode(
								relation);
						DefaultMutableTreeNode node = new DefaultMutableTreeNode();
						node.setUserObject(entity);
						root.add(node);
						Courier courier = new Courier();
						courier.addObject("root", root);
						courier.addObject("roleOpParams", new HashMap());
						EOTReqHelper req = new EOTReqHelper();
						Courier respCourier = req.sendRequest(courier,
								"eotserver", "logisticsMan_save");
						Map<String, Object> paramMap = respCourier.getParamMap();
						String message = (String) paramMap.get("message");
						message = (String) paramMap.get("message");
						if (message != null)
							LogisticsRecordForm.this.showMessage("提示", message);
						root = (DefaultMutableTreeNode) paramMap.get("root");
						root.getUserObject();
						DefaultMutableTreeNode childAt = (DefaultMutableTreeNode) root.getChildAt(0);
						// The picker's result list is emptied and given only the saved courier, so
						// that courier becomes the ready selection.
						pickerView.getView().getResultTable().getFinalEventList()
								.clear();
						pickerView.getView().getResultTable()
								.getFinalEventList().add(childAt.getUserObject());
						return true;
					}
				};
				dialog.addPropertyChangeListener(othertableForm);
				dialog.showDialog();
			}
		};
		ActionCommand[] otherActionCommands = new ActionCommand[1];
		otherActionCommands[0] = otherActionCommand;
		return otherActionCommands;
	}
	@Override
	public List<HighQuery> getPickerOtherWheres(String property) {
		return super.getPickerOtherWheres(property);
	}
	/**
	 * Refuses a recipient whose companyid differs from the record's, so courier company 7 on a
	 * record with company 9 shows a message and returns false. If either id is null, the decision
	 * is left to the superclass.
	 */
	@Override
	public boolean checkCanFillBack(String property, Object selected) {
		if(property.equals("recipient.manopcode")){
			LogisticsMan man=(LogisticsMan)selected;
			Long companyid=(Long) this.getPropertyValue("companyid");
			Map params=new HashMap();
			if(man!=null&&man.getCompanyid()!=null&&companyid!=null){
				if(!man.getCompanyid().equals(companyid)){
					showMessage("提示", "收货人员不是此单位人员，请确认信息");
					return false;
				}
			}
		}
		return super.checkCanFillBack(property, selected);
	}
	/**
	 * For a recipient without a company on a record that has one, asks whether to bind them. The
	 * binding runs only on confirmation, and the pick is always filled back through the
	 * superclass.
	 */
	@Override
	public boolean fillBack(String property, Object selected) {
		if(property.equals("recipient.manopcode")){
			final LogisticsMan man=(LogisticsMan)selected;
			final Long companyid=(Long) this.getPropertyValue("companyid");
			if(man!=null&&man.getCompanyid()==null&&companyid!=null){
				ConfirmationDialog dialog=new ConfirmationDialog("提示","是否绑定人员到"+companyid+"?") {
					protected void onConfirm() {
						LogisticsRecordForm.this.bandingManToCompany(man,companyid);
					}
				};
				dialog.showDialog();
			}
		}
		return super.fillBack(property, selected);
	}
	
	/**
	 * Sends the courier's manid and the companyid under the command name bandingManToCompany, with
	 * no feedback to the user.
	 */
	protected void bandingManToCompany(LogisticsMan man,Long companyid) {
		Map params=new HashMap();
		params.put("manid", man.getManid());
		params.put("companyid", companyid);
		sendToServerSilent("bandingManToCompany", params);
	}
}
