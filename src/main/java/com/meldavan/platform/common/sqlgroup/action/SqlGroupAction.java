/*
 * Spring component extending EOTServerAction whose only own state is the EOTService handed to the
 * setter, picked by the qualifier sqlGroupService. The getter returns that same instance, so work
 * routed through this action reaches that service.
 */
package com.meldavan.platform.common.sqlgroup.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SqlGroupAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger=Logger.getLogger(SqlGroupAction.class);
	
	
	
	
	public EOTService service;
	
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("sqlGroupService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	
}
