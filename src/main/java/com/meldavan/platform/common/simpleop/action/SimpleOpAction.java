/*
 * Spring component whose action behaviour comes entirely from EOTServerAction; it only supplies
 * the service that getService returns.
 */
package com.meldavan.platform.common.simpleop.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SimpleOpAction extends EOTServerAction {
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Spring injects the bean qualified as simpleOpService here, so getService returns null until
	 * injection has run.
	 */
	@Autowired
	@Qualifier("simpleOpService")
	public void setService(EOTService service) {
		this.service = service;
	}



}
