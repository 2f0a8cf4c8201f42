/*
 * Spring component server action that holds the EOTService bean named rolePickerParamsService,
 * injected through its setter.
 */
package com.meldavan.platform.authorization.rolepickerparams.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class RolePickerParamsAction extends EOTServerAction {
	/**
	 * The log4j logger is an instance field rather than static, so each action instance looks up
	 * its own reference.
	 */
	Logger logger= Logger.getLogger(RolePickerParamsAction.class);
	private static final long serialVersionUID = 1L;
	/**
	 * The field is public as well as exposed by accessors; the annotated setter is the only
	 * injection point.
	 */
	public EOTService  service;

	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("rolePickerParamsService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
