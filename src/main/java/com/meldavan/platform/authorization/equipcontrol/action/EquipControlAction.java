/*
 * Exposes three server commands for equipment control: listing pending tasks, starting equipment
 * and stopping equipment. Each method casts the injected service to EquipControlService and calls
 * it. Its reply goes into the response courier under "result" and "message", plus "list" for the
 * task query. The keys are written in a finally block, so the caller always gets an answer, even
 * when the service throws. An EOTException passes its own message through; any other exception is
 * printed and replaced by a fixed failure text.
 */
package com.meldavan.platform.authorization.equipcontrol.action;

import com.meldavan.platform.authorization.equipcontrol.domain.EquipControl;
import com.meldavan.platform.authorization.equipcontrol.service.EquipControlService;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EquipControlAction extends EOTServerAction {

	private static final long serialVersionUID = 1L; 

	/**
	 * Every action method casts this to EquipControlService. A bean of another type would throw
	 * ClassCastException inside the try, and that is reported as a generic failure.
	 */
	public EOTService service;
	
	public EOTService getService() {
		return service;
	}

	/**
	 * Spring fills this through the setter with the bean named equipControlService.
	 */
	@Autowired
	@Qualifier("equipControlService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	/**
	 * Handles the command id "getcautLightTask" that EquipControlThread sends. result becomes true
	 * as soon as the service returns, even with no tasks, and message says whether any exist.
	 */
	public void getcautLightTask()  throws Exception {
		String message = "";
		boolean result = false;
		// Starts as an empty list, so a service exception still sends a list rather than null. If
		// the service itself returns null, null is sent.
		List list = new ArrayList();
		try {
			list = ((EquipControlService) service).getcautLightTask();
			result = true;
			if (list == null || list.size() < 1) {
				message = "没有需要进行的任务";
			} else {
				// For example, a list of 3 entries produces a message carrying the count 3.
				message = new StringBuilder("有:").append(list.size()).append("条需要处理的任务").toString();
			}
		} catch (Exception e) {
			if(e instanceof EOTException){
				message = e.getMessage();
			}else{
				e.printStackTrace();
				message = "获取未完成任务失败";
			}
		} finally {
			getRespCourier().addObject("result", result);
			getRespCourier().addObject("list", list);
			getRespCourier().addObject("message", message);
		}
	}

	/**
	 * The equipControl request parameter is handed to the service unchanged; if it is absent, the
	 * service receives null.
	 */
	public void startEquip()  throws Exception {
		EquipControl equipControl = (EquipControl) getParamFromReq("equipControl");
		String message = "";
		boolean result = false;
		try {
			((EquipControlService) service).startEquip(equipControl);
			result = true;
			message = "启用成功";
		} catch (Exception e) {
			if(e instanceof EOTException){
				message = e.getMessage();
			}else{
				e.printStackTrace();
				message = "启用失败";
			}
		} finally {
			getRespCourier().addObject("result", result);
			getRespCourier().addObject("message", message);
		}
	}

	/**
	 * Follows the same result/message pattern as startEquip.
	 */
	public void stopEquip()  throws Exception {
		EquipControl equipControl = (EquipControl) getParamFromReq("equipControl");
		String message = "";
		boolean result = false;
		try {
			((EquipControlService) service).stopEquip();
			result = true;
			message = "停用成功";
		} catch (Exception e) {
			if(e instanceof EOTException){
				message = e.getMessage();
			}else{
				e.printStackTrace();
				message = "停用失败";
			}
		} finally {
			getRespCourier().addObject("result", result);
			getRespCourier().addObject("message", message);
		}
	}

}
