/*
 * Supplies the EOTService bean named pushDtlService to the EOTServerAction base class. Spring
 * builds the component, injects the service through setService, and getService returns that same
 * instance.
 */
package com.meldavan.platform.push.pushdef.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PushDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(PushDtlAction.class);
	/**
	 * This field is public and mutable, so getService returns whatever setService or a direct
	 * assignment stored last. It stays null until injection runs.
	 */
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * @param service
	 *            the service to set
	 */
	@Autowired
	@Qualifier("pushDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
