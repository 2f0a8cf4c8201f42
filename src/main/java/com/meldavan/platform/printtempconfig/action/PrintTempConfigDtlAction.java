/*
 * Spring-managed server action for print template setting detail rows. It adds to EOTServerAction
 * only a logger and the EOTService that Spring injects through the qualified setter, which
 * getService returns.
 */
package com.meldavan.platform.printtempconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PrintTempConfigDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(PrintTempConfigDtlAction.class);
	public EOTService service;
	
    public EOTService getService() {
		return service;
	}

	
	/**
	 * Injection goes through this setter, so the context must hold a bean named
	 * printTempConfigDtlService. The public field can still be overwritten by other code after
	 * wiring.
	 */
	@Autowired
	@Qualifier("printTempConfigDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
