/*
 * Server action for employee-role rows eot_employee_role, reached as eotserver/empGrantDtl_<method>. It only holds the service
 * bean empGrantDtlService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.authorization.empgrant.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：人员授权明细
 */
@Component
public class EmpGrantDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EmpGrantDtlAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("empGrantDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
