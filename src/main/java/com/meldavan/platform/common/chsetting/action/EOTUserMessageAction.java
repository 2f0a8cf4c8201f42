/*
 * Server action wired to the service bean named eOTUserMessageService. Spring injects that service
 * through setService, and the EOTServerAction base reads it back through getService. Beyond this
 * wiring, the class adds no behaviour.
 */
package com.meldavan.platform.common.chsetting.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * This is simple action object for EOTUserMessage
 */

@Component
public class EOTUserMessageAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EOTUserMessageAction.class);

	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("eOTUserMessageService")
	public void setService(EOTService service) {
		this.service = service;
	}

	
}
