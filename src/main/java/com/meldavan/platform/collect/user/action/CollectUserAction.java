/*
 * Spring-managed server action whose only state is the EOTService it exposes through getService.
 */
package com.meldavan.platform.collect.user.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CollectUserAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger=Logger.getLogger(CollectUserAction.class);
	public EOTService service;
	public EOTService getService() {
		return service;
	}
	/**
	 * Spring injects the bean named collectUserService here; until that happens, getService
	 * returns null.
	 */
	@Autowired
	@Qualifier("collectUserService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
