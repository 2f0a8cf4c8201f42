/*
 * Spring-managed server action for serial number details that hands the service bean named
 * serialNumberDtlService to the EOTServerAction base through getService. The bean arrives by
 * setter injection, so getService returns null until the container has wired it.
 */
package com.meldavan.platform.common.serialnumber.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SerialNumberDtlAction extends EOTServerAction {
    private static final long serialVersionUID = 1L;
    
    Logger logger = Logger.getLogger(SerialNumberDtlAction.class);

	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("serialNumberDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
