/*
 * Client-side poller. While the running flag is set, it sends "getcautLightTask" to the server
 * every six seconds and stores the server's message in info. A false result sets a failure text
 * and clears the flag, which ends the loop. Requests travel through EOTReqHelper to "eotserver"
 * under "equipControl_" plus the command id.
 */
package com.meldavan.platform.authorization.equipcontrol.domain;

import com.meldavan.platform.authorization.equipcontrol.job.imp.EquipAbstractJob;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipControlThread extends Thread {
	/**
	 * Starts false, so setIsrunning(true) must be called before start(); otherwise run() returns
	 * at once.
	 */
	boolean isRunning = false;
	private String info;
	EquipControl equipControl;
	EquipAbstractJob abstractJob;
	
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public EquipControlThread(EquipAbstractJob abstractJob) {
		this.abstractJob = abstractJob;
	}

	public void setIsrunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	@Override
	public void run() {
		// Exceptions from polling or sleeping are swallowed, so the loop keeps going for as long
		// as the flag stays true.
		while (isRunning) {
			try {
				
				runEquip();
			} catch (Exception e) {
			}
			try {
				// 1000 * 6 ms is a six-second pause between polls.
				Thread.sleep(1000 * 6);
			} catch (Exception e) {
			}
		}
		if (!isRunning) {
			this.interrupt();
		}
	}

	@Override
	public void interrupt() {
		super.interrupt();
	}

	public void runEquip() throws Exception {

		Map params =new HashMap<>();

		Courier respCourier = sendToServer("getcautLightTask", params, null);
		Map paramMap = respCourier.getParamMap();
		// With no parameter map, info keeps its previous value.
		if (paramMap != null) {
			Boolean result = (Boolean) paramMap.get("result");
			String message = (String) paramMap.get("message");
			// A reply without a "result" entry fails on unboxing here, and run() swallows that
			// failure.
			if(!result){
				setInfo("获取任务失败！！！");
				setIsrunning(false);
				return;
			}
			setInfo(message);
		}
	}
	public Courier sendToServer(String commandId, Map reqParamMap,
			List entityList) {
		if (reqParamMap == null) {
			reqParamMap = new HashMap();
		}
		// The caller's map is modified, because commandId is added to it as a parameter.
		reqParamMap.put("commandId", commandId);
		Courier respCourier = sendRequest(commandId, reqParamMap);
		return respCourier;
	}

	/**
	 * 描述：发送命令
	 * 
	 * @param commandId String 命令ID 
	 * @param reqParamMap Map 参数
	 * @return Courier
	 */
	private Courier sendRequest(String commandId, Map reqParamMap) {
		Courier reqCourier = new Courier();
		reqCourier.getParamMap().putAll(reqParamMap);

				EOTReqHelper reqHelper = new EOTReqHelper();
				// For example, "getcautLightTask" is sent as "equipControl_getcautLightTask".
				Courier respCourier = reqHelper.sendRequest(reqCourier,
						"eotserver", "equipControl_" + commandId);

				return respCourier;

	}
}
