/*
 * Spring-managed server action that answers picker queries. Each query passes the request courier
 * and a fresh response courier to the injected "pickerService". It then records a success or
 * failure flag and a message in the response param map and stores the response with
 * setRespCourier. afterExecute runs last.
 */
package com.meldavan.platform.gui.baseui.picker.action;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PickerAction extends EOTServerAction {

	/**
	 * Injected by the "pickerService" qualifier and returned by getService.
	 */
	@Autowired
	@Qualifier("pickerService")
	public EOTService service;

	/**  
	 * 查询所有的数据
	 */
	public String findAll(){
		// If the service throws, the assignment below never happens, so the failure flags land on
		// this empty courier.
		Courier respCourier = new Courier();
		try {
			respCourier = service.findAll(getReqCourier(), respCourier);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		// The response is stored before afterExecute runs. An exception from afterExecute is only
		// printed and leaves the stored flags unchanged.
		setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always returns null; results reach the caller only through the response courier.
		return null;
	}
	
	/**
	 * Same flow as findAll, delegating to the service's findByMaps.
	 */
	public String findBymaps(){
		Courier respCourier = new Courier();
		try {
			respCourier = service.findByMaps(getReqCourier(), respCourier);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String findByProperty() {
		Courier respCourier = new Courier();
		try {
			// Same flow as findAll, delegating to findByProperty.
			respCourier = service.findByProperty(getReqCourier(), respCourier);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	@Override
	public EOTService getService() {
		return service;
	}
	public void setService(EOTService service) {
		this.service = service;
	}

}
