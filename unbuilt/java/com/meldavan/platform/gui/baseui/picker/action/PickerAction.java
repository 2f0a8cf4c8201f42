/*
 * Exposes three picker queries that each hand the request courier and a new response courier to
 * the injected service. Each then marks the result as success or failed, with a message, in the
 * response's param map. It stores that response and runs afterExecute. Each handler returns null,
 * and exceptions are printed rather than thrown.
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
	 * Filled by Spring with the bean qualified pickerService; setService can replace it.
	 */
	@Autowired
	@Qualifier("pickerService")
	public EOTService service;

	public String findAll() {

		Courier respCourier = new Courier();
		// If the service call throws, the flags go into the courier created above; otherwise they
		// go into the one the service returned.
		try {
			respCourier = service.findAll(getReqCourier(), respCourier);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			// The exception message becomes the response message and may be null.
			respCourier.getParamMap().put("message", e.getMessage());
		}
		this.setRespCourier(respCourier);
		// A failure in afterExecute is only printed and does not stop the handler from returning
		// null.
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	public String findBymaps() {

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
		this.setRespCourier(respCourier);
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
			respCourier = service.findByProperty(getReqCourier(), respCourier);
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "查询完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		this.setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public EOTService getService() {
		return service;
	}

	public void setService(EOTService service) {
		this.service = service;
	}
}
