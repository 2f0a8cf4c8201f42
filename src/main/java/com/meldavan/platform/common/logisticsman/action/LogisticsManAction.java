/*
 * Server action for logistics men whose work goes to the service bean named "logisticsManService",
 * injected through the setter.
 */
package com.meldavan.platform.common.logisticsman.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LogisticsManAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(LogisticsManAction.class);

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	/**
	 * The qualifier picks that one bean when several EOTService beans exist.
	 */
	@Autowired
	@Qualifier("logisticsManService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
