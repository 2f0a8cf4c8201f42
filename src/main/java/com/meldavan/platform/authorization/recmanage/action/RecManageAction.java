/*
 * A server action registered as a Spring component; its service is injected through the setter
 * with the bean named recManageService, and getService returns null until that injection has run.
 */
package com.meldavan.platform.authorization.recmanage.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class RecManageAction extends EOTServerAction{

	private static final long serialVersionUID = 1L;
	
	public EOTService service;
	
	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("recManageService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
