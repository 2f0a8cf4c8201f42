/*
 * Spring component that exposes the EOTService bean eotSubSystemParamService. The service is
 * injected through setService by qualifier, so a renamed bean breaks the wiring; the class adds no
 * handling of its own.
 */
package com.meldavan.platform.subsystemparam.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EotSubSystemParamAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	
	Logger logger = Logger.getLogger(EotSubSystemParamAction.class);
	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("eotSubSystemParamService")
	public void setService(EOTService service) {
		this.service = service;
	}

	
}
