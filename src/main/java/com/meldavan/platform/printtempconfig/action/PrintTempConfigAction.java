/*
 * Spring-managed server action for print template settings. It adds to EOTServerAction only a
 * logger and the EOTService that Spring injects through the qualified setter, which getService
 * then returns.
 */
package com.meldavan.platform.printtempconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PrintTempConfigAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(PrintTempConfigAction.class);
	public EOTService service;
	
    public EOTService getService() {
		return service;
	}

	
	/**
	 * Injection goes through this setter, so a bean named printTempConfigService must exist in the
	 * context. The field is public, so other code can also replace the service directly.
	 */
	@Autowired
	@Qualifier("printTempConfigService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
