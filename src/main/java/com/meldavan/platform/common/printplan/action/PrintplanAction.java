/*
 * A server action for print plans that defines no handlers of its own. It only exposes the service
 * injected under the qualifier "printplanService", so the inherited EOTServerAction logic can
 * delegate to it.
 */
package com.meldavan.platform.common.printplan.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class PrintplanAction extends EOTServerAction {
	public EOTService service ;

	@Override
	public EOTService getService() {
		return this.service;
	}
	@Autowired
	@Qualifier("printplanService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
}
