/*
 * Action endpoint for application details that adds no handlers of its own; it only receives the
 * bean named empOpApplyDtlService through the autowired setter, so inherited EOTServerAction
 * behaviour runs against that service.
 */
package com.meldavan.platform.authorization.empopapply.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EmpOpApplyDtlAction extends EOTServerAction {

	Logger logger = Logger.getLogger(EmpOpApplyDtlAction.class);
	private static final long serialVersionUID = 1L;

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("empOpApplyDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
