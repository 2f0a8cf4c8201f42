/*
 * Server action registered as a Spring component, whose EOTService is injected through the setter.
 * The qualifier picks the bean named "eotOpLogService" when several EOTService beans exist.
 */
package com.meldavan.platform.common.oplog.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EotOpLogAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	
	Logger logger = Logger.getLogger(EotOpLogAction.class);


	public EOTService service;

	public EOTService getService() {
		return service;
	}

	
	@Autowired
	@Qualifier("eotOpLogService")
	public void setService(EOTService service) {
		this.service = service;
	}	

}
