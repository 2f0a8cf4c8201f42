/*
 * Spring component that serves operation-log requests through the EOTServerAction base, adding
 * only the wiring of the service bean named operationlogService.
 */
package com.meldavan.platform.operationlog.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OperationlogAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(OperationlogAction.class);

	public OperationlogAction() {
	}

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	/**
	 * The qualifier chooses OperationlogService, which registers under this bean name, from among
	 * the EOTService implementations.
	 */
	@Autowired
	@Qualifier("operationlogService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
