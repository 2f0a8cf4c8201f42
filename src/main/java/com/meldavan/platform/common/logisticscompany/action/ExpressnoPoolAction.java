/*
 * Server action for the express-number pool. It declares no handler methods of its own and only
 * holds the EOTService bean qualified as expressnoPoolService, which Spring injects through the
 * setter.
 */
package com.meldavan.platform.common.logisticscompany.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ExpressnoPoolAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ExpressnoPoolAction.class);
	
	
	public EOTService service;

	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("expressnoPoolService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
}
