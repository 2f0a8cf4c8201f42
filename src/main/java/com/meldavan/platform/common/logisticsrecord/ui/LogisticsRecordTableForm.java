/*
 * Master table for logistics records that adds print, confirm and copy commands to the inherited
 * ones. Rows load through the MyBatis SystemMapper namespace and, when an accounting-set id is in
 * the application context, are filtered to that entryid. After a tracking sheet is printed with
 * the carrier's print plan, one dialog per record collects a scanned barcode for the server. Rows
 * with usestatus 1 cannot be edited or deleted. Confirm is sent only when a draft is selected, and
 * copy adds the server's clone to the table and selects it.
 */
package com.meldavan.platform.common.logisticsrecord.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.TitledApplicationDialog;

public class LogisticsRecordTableForm extends EOTTableForm implements
		ApplicationListener {
	public LogisticsRecordTableForm(HierarchicalFormModel formModel,
			String propertyName, String formName) {
		super(formModel, propertyName, formName);
	}
	public LogisticsRecordTableForm(EOTDataStore dataStore, String tableFormName) {
		super(dataStore, tableFormName);
	}

	public String[] getFilterCols() {
		return this.getColumnPropertyNames();
	}

	/**
	 * 子表单，用于有多层表单时
	 */
	protected EOTTableForm createChildForm(HierarchicalFormModel formModel,
			ValueModel valueModel, EventList parentObjects) {
		// This table has no nested child table form.
		return null;

	}

	@Override
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}

	/**
	 * New rows start with the initial use and eot statuses, the server's current date, and the
	 * subsystem id as entryid.
	 */
	public EOTEntity beforeNew() {
		LogisticsRecord logisticsRecord = new LogisticsRecord();
		logisticsRecord.setUsestatus(EOTConstant.USESTATUS_INITIAL);
		logisticsRecord.setEotstatus(EOTConstant.EOTSTATUS_NEW);
		logisticsRecord.setCredate(getServerSysdate());
		logisticsRecord.setEntryid(this.getSubsystemid());
		return logisticsRecord;

	}

	@Override
	public EOTForm getPropertyForm() {
		return new LogisticsRecordForm(new LogisticsRecord(),"logisticsRecord");
	}
	/**
	 * Table queries run through MyBatis under the namespace returned below.
	 */
	@Override
	public boolean isMybatisQuery() {
		return true;
	}
	@Override
	public String getNamespace() {
		return "com.meldavan.platform.mybatis.SystemMapper";
	}
	@Override
	/**
	 * 该方法是进行删除验证时调用的 判断是否能够删除
	 * 如果有返回值，并且是false ,调用这个函数的updateRights 方法之后会关闭删除功能
	 * 该方法一般用于在业务中确认此条数据是否能够删除
	 * 如果没有重写该函数 表明可以删除，不进行验证。
	 */
	public boolean canDelete() {
		// Only a selected row whose usestatus is not 1 may be deleted, and having no selection
		// also disables delete.
		LogisticsRecord selectData=(LogisticsRecord)this.getSelectData();
		if(selectData!=null&&(selectData.getUsestatus()==null||!selectData.getUsestatus().equals(EOTConstant.USESTATUS_CONFIRMED)))
		{
			return super.canDelete();
		}else{
			return false;
		}
	}
	@Override
	/**
	 * 该方法是进行修改验证时调用的 判断是否能够修改
	 * 如果有返回值，并且是false ,调用这个函数的updateRights 方法之后会关闭修改功能
	 * 该方法一般用于在业务中确认此条数据是否能够修改
	 * 如果没有重写该函数 表明可以修改，不进行验证。
	 */
	public boolean canModify() {
		LogisticsRecord selectData=(LogisticsRecord)this.getSelectData();
		// Unlike canDelete, a null usestatus counts as unconfirmed, so such a row stays editable.
		if(selectData!=null&&(selectData.getUsestatus()==null||!selectData.getUsestatus().equals(EOTConstant.USESTATUS_CONFIRMED)))
		{
			return super.canModify();
		}else{
			return false;
		}
	}
	@Override
	protected void registerCommands() {
		addCommand("printTrackingSheet");
		addCommand("confirm");
		addCommand("copyLogisticsRecord"); // 拷贝记录
		super.registerCommands();
	}
	@Override
	public void doExecuteCommand(String commandId) {
		if ("printTrackingSheet".equals(commandId)) {
			// 打印运单
			printTrackingSheet();
		}
		if(commandId.equals("confirm")){
			changeusestatus(commandId);	
		}
		if(commandId.equals("copyLogisticsRecord")){
			copyLogisticsRecord(commandId);
		}
		// Every command id, including the three handled above, is also passed on to the
		// superclass.
		super.doExecuteCommand(commandId);
	}
	private void printTrackingSheet() {
		LogisticsRecord selectData=(LogisticsRecord)this.getSelectData();
		// The print plan is named by the carrier company's printplanname. A missing name and a
		// name with no matching Printplan both give the same error.
		LogisticsCompany logisticsCompany=selectData.getLogisticsCompany();
		String printplanname=logisticsCompany.getPrintplanname();
		if(printplanname!=null&&printplanname.length()>0){
			String hql="from Printplan as printplan where printplan.printplanname=:printplanname";
			Map hqlParams=new HashMap();
			hqlParams.put("printplanname", printplanname);
			List doQueryOnClient = doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_HQL,
					hql, hqlParams, Printplan.class);
			if(doQueryOnClient!=null&&doQueryOnClient.size()>0){
				// Only the first matching plan is used.
				Printplan printplan=(Printplan)doQueryOnClient.get(0);
				List entitys=new ArrayList();
				entitys.add(selectData);
				// The comefrom tag "printTrackingSheet" is what lets doAfterPrint recognise this
				// print job.
				printDatasWithPrintplan(entitys, printplan,"printTrackingSheet");
			}else{
				showMessage("错误","该物流公司没有设置打印模版，请联系管理员！");
			}
		}else{
			showMessage("错误","该物流公司没有设置打印模版，请联系管理员！");
		}
	}
	@Override
	public void doAfterPrint(String comefrom, final List objs, Printplan printplan) {
		if(comefrom!=null){
			if(comefrom.equals("printTrackingSheet")){
				// 打印运单之后扫描条码把条码和申请表对应起来。
				for(int i=0;i<objs.size();i++){
					final LogisticsRecord object=(LogisticsRecord)objs.get(i);
					final JTextField barcodeField=new JTextField();
					TitledApplicationDialog dialog=new TitledApplicationDialog(){
						@Override
						protected ActionCommand getFinishCommand() {
							return super.getFinishCommand();
						}
						// Finishing always closes the dialog and sends whatever text the field
						// holds, even an empty string.
						protected boolean onFinish() {
							String barcode=barcodeField.getText();
							LogisticsRecordTableForm.this.fillOutTrackingNo(object,barcode);
							return true;
						} 
						protected JComponent createTitledDialogContentPane() {
							ActionCommand finishCommand = getFinishCommand();
							return barcodeField;
						}
						@Override
						protected void onCancel() {

							super.onCancel();
						}
					};
					dialog.setTitle("扫描快递条码");
					dialog.showDialog();
				}
			}
		}
		super.doAfterPrint(comefrom, objs, printplan);
	}
	/**
	 * The record and barcode are wrapped as one map inside a list under "list", with no
	 * "resetflag" entry. Before sending, the local record's tracking number is set to the scanned
	 * barcode alone.
	 */
	public void fillOutTrackingNo(LogisticsRecord object, String barcode) {
		Map reqParamMap = new HashMap();
		List list = new ArrayList();
		Map params = new HashMap(); 
		params.put("record", object);
		params.put("barcode", barcode);
		list.add(params);
		reqParamMap.put("list", list);
		object.setTrackingno(barcode);//绑定单号
		this.sendToServerSilent("fillOutTrackingNo", reqParamMap);
	}
	/**
	 * 确认物流记录
	 * @param commandId
	 */
	public void changeusestatus(String commandId){
		List selectedRecords = this.getSelectDataList();
		if(selectedRecords == null || selectedRecords.size() == 0){
			return ;
		}
		// Sends the command once at least one selected row is still in status 0. Three selected
		// rows with one draft among them still trigger the request, while a selection of only
		// confirmed rows just shows a message.
		List usestateList = new ArrayList();
		for (int i = 0; i < selectedRecords.size(); i++) {
			LogisticsRecord logisticsRecord = (LogisticsRecord)selectedRecords.get(i);
			Long usestate = logisticsRecord.getUsestatus();
			if(usestate.equals(EOTConstant.USESTATUS_INITIAL)){
				usestateList.add(logisticsRecord);
			}
		}
		if(usestateList == null||usestateList.size() == 0){
			showMessage("提示","已选项不是临时状态");
		}else{
			sendToServer(commandId);
		}
	}
	/**
	 * 拷贝记录
	 * @param commandId
	 */
	public void copyLogisticsRecord(String commandId){
		List selectedRecords = this.getSelectDataList();
		if(selectedRecords == null||selectedRecords.size() == 0){
			showMessage("提示","请选中需要操作的数据！");
			return;
		}
		// Copying needs exactly one selected row, and both no selection and several selected rows
		// stop with a message.
		if(selectedRecords.size() != 1){
			showMessage("提示","只能拷贝一条记录");
			return;
		}
		LogisticsRecord logisticsRecord = (LogisticsRecord)selectedRecords.get(0);
		LogisticsCompany logisticsCompany= logisticsRecord.getLogisticsCompany();
		// The selection list itself is the payload. The reply's "newlogisticsRecord" supplies the
		// message and result written back onto the original row.
		Courier resCourier = sendToServerSilent("copyLogisticsRecord", selectedRecords, new HashMap());
		LogisticsRecord newlogisticsRecord = (LogisticsRecord) resCourier.getParamMap().get("newlogisticsRecord");
		logisticsRecord.setEot_index(newlogisticsRecord.getEot_result());
		logisticsRecord.setEot_message(newlogisticsRecord.getEot_message());
		logisticsRecord.setEot_result(newlogisticsRecord.getEot_result());
		LogisticsRecord copylogisticsRecord = (LogisticsRecord) resCourier.getParamMap().get("copylogisticsRecord");
		// If the reply holds no "copylogisticsRecord", nothing is added to the table.
		if(copylogisticsRecord == null){
			return;
		}
		// The clone takes company, sender and recipient from the reply's newlogisticsRecord and is
		// marked as already saved. It is then added to the table and selected.
		copylogisticsRecord.setLogisticsCompany(newlogisticsRecord.getLogisticsCompany());
		copylogisticsRecord.setSender(newlogisticsRecord.getSender());
		copylogisticsRecord.setRecipient(newlogisticsRecord.getRecipient());
		copylogisticsRecord.setDbStatus(EOTConstant.DBSTATUS_SAVED);
		this.handleNewObject(copylogisticsRecord);
		int indexOf = this.getFinalEventList().indexOf(copylogisticsRecord);
		this.setSelectedIndex(indexOf);
	} 
	/**
	 * 根据核算账套ID查询对应的物流记录
	 */
	@Override
	public List<HighQuery> appendExtraWheres() {
		List<HighQuery> querylist = super.appendExtraWheres();
		// When the context holds the accounting-set id, an "entryid =" condition is appended, and
		// otherwise the inherited conditions are returned unchanged.
		Long entryid =(Long) EOTApplicationContext.getAttribute("${核算账套ID}");
		if(!ObjectHelper.isNULL(entryid)){
			HighQuery query = new HighQuery();
			query.setProperties("entryid");
			query.setValue1(entryid);			
			query.setType("=");
			query.setSelect(true);
			query.setClassType(Long.class);
			querylist.add(query);
		}
		return querylist;
	}

}
