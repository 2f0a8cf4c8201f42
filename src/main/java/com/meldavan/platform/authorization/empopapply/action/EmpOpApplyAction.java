/*
 * Grants a batch of operation authorization applications through the injected service and reports
 * counts plus one result per item. Each item is granted in its own try block, so one failure does
 * not stop the rest of the batch.
 */
package com.meldavan.platform.authorization.empopapply.action;

import com.meldavan.platform.authorization.empopapply.domain.EmpOpApply;
import com.meldavan.platform.authorization.empopapply.service.EmpOpApplyService;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EmpOpApplyAction extends EOTServerAction {

	Logger logger = Logger.getLogger(EmpOpApplyAction.class);
	private static final long serialVersionUID = 1L;

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("empOpApplyService")
	public void setService(EOTService service) {
		this.service = service;
	}

	public void doGrant() {
		int okCount = 0;
		int errorCount = 0;
		@SuppressWarnings("unchecked")
		List<EmpOpApply> entitys = (List<EmpOpApply>) getParamFromReq("entitys");
		List<EOTEntity> respList = new ArrayList<EOTEntity>();

		for (int i = 0; i < entitys.size(); i++) {
			EmpOpApply empOpApply = entitys.get(i);
			// Starts as the input, so if doGrant throws, the failure message lands on the input
			// entity, which is still added to the response.
			EmpOpApply newEmpOpApply = empOpApply;
			try {
				Map mapRequest = new HashMap();
				// The cast needs the injected bean to be an EmpOpApplyService; a
				// ClassCastException here is caught below and counted as an error like any other
				// failure.
				newEmpOpApply = ((EmpOpApplyService) service).doGrant(empOpApply, mapRequest);
				newEmpOpApply.resetEOTParams(empOpApply);
				newEmpOpApply.setSuccessMsg("执行授权成功");
				okCount++;
			} catch (Exception e) {
				errorCount++;
				e.printStackTrace();

				if (e.getMessage() != null && e.getMessage().contains("")) {
					newEmpOpApply.setFaildMsg("执行授权失败，原因：" + e.getMessage());
				} else {
					newEmpOpApply.setFaildMsg("执行授权失败");
				}
				logger.error(e);
			} finally {
				// Runs on both success and failure, so the response list always holds one entry
				// per input, in input order; an empty input gives counts of 0 and 0 and an empty
				// list.
				respList.add(newEmpOpApply);
			}
		}
		setExecuteResult(okCount, errorCount, respList);
	}

}
