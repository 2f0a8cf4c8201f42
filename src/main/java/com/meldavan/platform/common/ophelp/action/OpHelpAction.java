/*
 * Server action for help-data sync. Each public method reads request parameters or writes results
 * through the couriers inherited from EOTServerAction. The work itself is done by the injected
 * opHelpService, reached as OpHelpService through getService. The first three methods put a
 * success or failure message on the response; syncOpHelpFromServer puts success and catches JSON
 * and I/O errors by printing their stack traces and putting a failure message.
 */
package com.meldavan.platform.common.ophelp.action;

import com.meldavan.platform.common.ophelp.service.OpHelpService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OpHelpAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(OpHelpAction.class);

	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("opHelpService")
	public void setService(EOTService service) {
		this.service = service;
	}

	public void getNeedSyncData() {
		try {
			String data = this.getService(OpHelpService.class)
					.getNeedSyncData();
			// The service result goes into the response parameter map under syncData, the key the
			// caller reads.
			this.getRespCourier().getParamMap().put("syncData", data);
			this.success(new ArrayList(), "操作成功");
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "操作失败");
		}
	}

	public void getSyncMessage() {
		try {
			String data = this.getService(OpHelpService.class).getSyncMessage();
			this.getRespCourier().getParamMap().put("syncMessage", data);
			this.success(new ArrayList(), "获取同步信息成功");
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "获取同步信息失败");
		}
	}

	public void syncOpHelpToServer() {
		// The syncData parameter is cast to String; if the key is missing, null is passed on to
		// the service as is.
		String syncResult = (String) this.getReqCourier().getParamMap().get(
				"syncData");
		try {
			this.getService(OpHelpService.class).syncOpHelpToServer(syncResult);
			this.success(new ArrayList(), "同步成功");
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "同步失败");
		}
	}

	public void syncOpHelpFromServer() {
		String syncData = (String) this.getReqCourier().getParamMap().get(
				"syncData");
		try {
			// Only JSON parse, mapping and other I/O exceptions are caught here; runtime
			// exceptions reach the caller.
			getService(OpHelpService.class).syncOpHelpFromServer(syncData);
			this.success(new ArrayList(), "同步成功");
		} catch (JsonParseException e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "同步失败");
		} catch (JsonMappingException e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "同步失败");
		} catch (IOException e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "同步失败");
		}
	}
	
}
