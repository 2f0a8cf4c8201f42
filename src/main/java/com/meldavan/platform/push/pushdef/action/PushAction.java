/*
 * Supplies the EOTService bean named pushService to the EOTServerAction base class. Spring creates
 * this component, injects the service through setService, and getService hands that same instance
 * back.
 */
package com.meldavan.platform.push.pushdef.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PushAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(PushAction.class);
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
	@Qualifier("pushService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
