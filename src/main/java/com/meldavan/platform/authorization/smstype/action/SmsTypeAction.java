/*
 * Runs the server side of the enable and disable commands for SMS type records. Each entity in the
 * request's "entitys" list is passed to SmsTypeService.startOrStop with a target status, and the
 * per-row outcomes are gathered into one batch result. A failing row is counted and given a
 * message, but it never stops the rest of the batch, and every row is returned to the client in
 * input order.
 */
package com.meldavan.platform.authorization.smstype.action;

import com.meldavan.platform.authorization.smstype.domain.SmsType;
import com.meldavan.platform.authorization.smstype.service.SmsTypeService;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.util.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SmsTypeAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	/**
	 * Spring injects the bean named smsTypeService here; start and stop cast it to SmsTypeService
	 * to reach startOrStop.
	 */
	public EOTService service;
	Logger logger = Logger.getLogger(SmsTypeAction.class);

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("smsTypeService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 启用
	 */
	public void start() {
		int okCount = 0;
		int errorCount = 0;
		List entitys = (List) getParamFromReq("entitys");
		Long tousestatus = 0L;
		// If a tousestatus parameter is present, the target becomes 1 without reading the value;
		// if it is absent, the target stays 0.
		if (!ObjectHelper.isNULL(getReqCourier().getParamMap().get("tousestatus"))) {
			tousestatus = 1L;
		}
		List<EOTEntity> respList = new ArrayList<EOTEntity>();
		// Example: three rows where the second is already enabled give okCount 2 and errorCount 1,
		// and a response list of three where the second row carries the service's reason.
		for (int i = 0; i < entitys.size(); i++) {
			SmsType smsType = (SmsType) entitys.get(i);
			SmsType newSmsType = smsType;
			try {
				newSmsType = ((SmsTypeService) service).startOrStop(smsType, tousestatus);
				newSmsType.resetEOTParams(smsType);
				newSmsType.setSuccessMsg("启用成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				e.printStackTrace();
				if (e.getMessage() != null && e.getMessage().contains("")) {
					newSmsType.setFaildMsg("启用失败，原因：" + e.getMessage());
				} else {
					newSmsType.setFaildMsg("启用失败");
				}
				logger.error(e);
			} finally {
				// This runs on success and failure alike, so the response list always has one
				// entry per request row; on failure that entry is the request's own entity.
				respList.add(newSmsType);
			}
		}
		setExecuteResult(okCount, errorCount, respList);
	}

	/**
	 * 停用
	 */
	public void stop() {
		int okCount = 0;
		int errorCount = 0;
		List entitys = (List) getParamFromReq("entitys");
		Long tousestatus = 0L;
		if (!ObjectHelper.isNULL(getReqCourier().getParamMap().get("tousestatus"))) {
			// Unlike start, this parses the parameter's value through its string form, so the 0
			// sent by the table form becomes the target status.
			tousestatus = Long.valueOf("" + getReqCourier().getParamMap().get("tousestatus"));
		}
		List<EOTEntity> respList = new ArrayList<EOTEntity>();
		for (int i = 0; i < entitys.size(); i++) {
			SmsType smsType = (SmsType) entitys.get(i);
			SmsType newSmsType = smsType;
			try {
				newSmsType = ((SmsTypeService) service).startOrStop(smsType, tousestatus);
				newSmsType.resetEOTParams(smsType);
				newSmsType.setSuccessMsg("停用成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				e.printStackTrace();
				if (e.getMessage() != null && e.getMessage().contains("")) {
					newSmsType.setFaildMsg("停用失败，原因：" + e.getMessage());
				} else {
					newSmsType.setFaildMsg("停用失败");
				}
				logger.error(e);
			} finally {
				respList.add(newSmsType);
			}
		}
		setExecuteResult(okCount, errorCount, respList);
	}

}
