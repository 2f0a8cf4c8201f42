/*
 * Spring-managed server action for serial numbers that hands the service bean named
 * serialNumberService to the EOTServerAction base through getService. The bean arrives by setter
 * injection, so getService returns null until the container has wired it.
 */
package com.meldavan.platform.common.serialnumber.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SerialNumberAction extends EOTServerAction {
    private static final long serialVersionUID = 1L;
    
    Logger logger = Logger.getLogger(SerialNumberAction.class);

	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("serialNumberService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
