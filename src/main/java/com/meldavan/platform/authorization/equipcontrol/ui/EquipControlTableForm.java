/*
 * Table of equipment records whose startEquip and stopEquip commands start or stop the job of the
 * single selected row and set its usestatus on success. doQuery overwrites each row's usestatus
 * from the job found in the application-context cache. The relay job is created lazily in
 * startEquip, and getcautLightTask and stop then use it to send relay tasks.
 */
package com.meldavan.platform.authorization.equipcontrol.ui;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.authorization.equipcontrol.job.imp.EquipAbstractJob;
import com.meldavan.platform.authorization.rturelay.RtuRelayJob;
import com.meldavan.platform.authorization.rturelay.RtuRelayJobWin32Imp;
import com.meldavan.platform.authorization.rturelay.RtuRelayJobWin64Imp;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.ObjectHelper;

import java.util.List;
import java.util.Map;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.context.ApplicationListener;

public class EquipControlTableForm extends EOTTableForm implements ApplicationListener{
	/**
	 * Created on the first startEquip call and reused afterwards; getcautLightTask and stop
	 * dereference it, so startEquip must have run first.
	 */
	private RtuRelayJob rtuRelayJob = null;

	public EquipControlTableForm(HierarchicalFormModel parentFormModel, String property, String formId) {
		super(parentFormModel, property, formId);
	}
	
	public EquipControlTableForm(EOTDataStore dataStore, String formId) {
		super(dataStore, formId);
	}

	public String[] getFilterCols(){
		return getColumnPropertyNames();
	}

	protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList masterList) {
		new EOTDataStore();
		return null;
	}
	
	protected List registerLocalCommands() {
		return super.registerLocalCommands();
	}	

	protected void registerCommands(){
		addCommand("startEquip");
		addCommand("stopEquip");
		super.registerCommands();
	}

	/**
	 * The base handler runs after the local one for every id, so startEquip and stopEquip also
	 * reach EOTTableForm.
	 */
	public void doExecuteCommand(String commandId){
		if("startEquip".equals(commandId))
			startEquip();
		else if("stopEquip".equals(commandId)){
			stopEquip();
		}
		super.doExecuteCommand(commandId);
	}

	/**
	 * Acts only when exactly one row is selected: no selection returns silently, several show a
	 * message. usestatus becomes 0 only if stop() returns true, and nothing is saved here.
	 */
	private void stopEquip() {
		List<EquipControl> selectDataList = getSelectDataList();
		if(selectDataList == null || selectDataList.size() <= 0)
			return;
		if(selectDataList.size()>1){
			showMessage("提示", "请选择一个设备进行停用！");
			return;
		}
		if(getUnSaveDatas() != null)
			getUnSaveDatas().size();
		EquipControl equip = selectDataList.get(0);
		Long usestatus = equip.getUsestatus();
		if(usestatus.equals(0L)){
			showMessage("提示", "该设备已经是停用状态");
			return;
		}else{
			equip.setRunning(false);
			Boolean stop = equip.stop();
			//如果停用成功，则设备为未启用
			if(stop){
				equip.setUsestatus(0L);
				showMessage("提示", "停用成功");
			}else{
				showMessage("提示", "停用失败");
			}
		}
	}

	/**
	 * Same one-row rule as stopEquip. The entity receives this form and running=true before
	 * start(), and usestatus becomes 1 only when start() returns true.
	 */
	public void startEquip() {
		List<EquipControl> selectDataList = getSelectDataList();
		if(selectDataList == null || selectDataList.size() <= 0)
			return;
		if(selectDataList.size()>1){
			showMessage("提示", "请选择一个设备进行启用！");
			return;
		}
		if(getUnSaveDatas() != null)
			getUnSaveDatas().size();
		if(rtuRelayJob == null){
			// Exactly "64" selects the 64-bit relay implementation; any other value, or a missing
			// property, falls back to the 32-bit one.
			String property = System.getProperty("sun.arch.data.model");
			if(property!=null &&property.equals("64")){
				rtuRelayJob = new RtuRelayJobWin64Imp();
			}else{
				rtuRelayJob = new RtuRelayJobWin32Imp();
			}
		}
		EquipControl equip = selectDataList.get(0);
		Long usestatus = equip.getUsestatus();
		if(usestatus.equals(1L)){
			showMessage("提示", "该设备已经是启用状态");
			return;
		}else{
			equip.setTableForm(this);
			equip.setRunning(true);
			Boolean start = equip.start();
			//如果启用成功，则设备为启用
			if(start){
				equip.setUsestatus(1L);
				showMessage("提示", "启用成功");
			}else{
				showMessage("提示", "启用失败");
			}
		}
	}

	/**
	 * New rows start with the initial use status, the new EOT status and the server's date rather
	 * than the client clock.
	 */
	public EOTEntity beforeNew() {
			EquipControl equipControl = new EquipControl();
			equipControl.setUsestatus(EOTConstant.USESTATUS_INITIAL);
			equipControl.setEotstatus(EOTConstant.EOTSTATUS_NEW);
			equipControl.setCredate(EOTServerHelper.getServerSysDate());
			return equipControl;
	}

	public EOTForm getPropertyForm() {
		return new EquipControlForm(new EquipControl(), "equipControl");
	}

	/**
	 * Copies the parameters into a fresh Courier and sends it to eotserver under equipControl_
	 * plus commandId, for example equipControl_startEquip.
	 */
	private Courier sendRequest(String commandId, Map reqParamMap) {
		Courier reqCourier = new Courier();
		reqCourier.getParamMap().putAll(reqParamMap);
		EOTReqHelper reqHelper = new EOTReqHelper();				
		Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "equipControl_" + commandId);
		return respCourier;
	}
	
	/**
	 * After the base query, each row's cacheName selects a Map in the application context, keyed
	 * by equipid as a string (equipid 12 looks up "12"). A found job whose isStart() is true gives
	 * usestatus 1; a missing cache name, map or job falls through to 0.
	 */
	@Override
	public void doQuery(List<HighQuery> querylist) {
		super.doQuery(querylist);
		List<EquipControl> controlList = getFinalEventList();
		if(!ObjectHelper.isNULL(controlList))
		for (EquipControl equipControl : controlList) {
			String cacheName = equipControl.getCacheName();
			if(!ObjectHelper.isNULL(cacheName)){
				Map map = (Map) EOTApplicationContext.getAttribute(cacheName);
				Long equipid = equipControl.getEquipid();
				if(!ObjectHelper.isNULL(map)){
					EquipAbstractJob job = (EquipAbstractJob) map.get(equipid.toString());
					if(!ObjectHelper.isNULL(job) && job.isStart()){
						equipControl.setUsestatus(1L);
						continue;
					}
				}
			}
			equipControl.setUsestatus(0L);
		}
	}

	/**
	 * When the client-side query returns rows, relay task 7 is sent and 1 is returned; with no
	 * rows, task 8 is sent, then task 9 because taskcnt is still 0, and 0 is returned.
	 */
	public int getcautLightTask() throws Exception{
		int taskcnt = 0;
		try {
			String sql = "select d.inoutid from  wms_st_io_doc  d " +
			" where  d.rfflag=2 and d.inoutflag=1  and  d.comefrom=4";
			List tradeList = doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql, null, null);
			if(tradeList!=null && tradeList.size()>0){
				//表示存在
				rtuRelayJob.doRelayTask(7);
				taskcnt++;
			}else{
				rtuRelayJob.doRelayTask(8);
			}
			if(taskcnt==0){
				rtuRelayJob.doRelayTask(9);
			}
			return taskcnt;
		} catch (Exception e) {
			if (e instanceof EOTException) {
				throw (EOTException) e;
			} else {
				e.printStackTrace();
				throw new EOTException("获取警示灯任务失败");
			}
		}
	}

	/**
	 * Sends relay task 9, the same task getcautLightTask sends when no document matches.
	 */
	public void stop() {
		rtuRelayJob.doRelayTask(9);
	}
}
