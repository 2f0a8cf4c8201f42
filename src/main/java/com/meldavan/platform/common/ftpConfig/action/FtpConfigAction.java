/*
 * Exposes the FtpConfig service to the EOTServerAction base: Spring injects the bean qualified
 * "ftpConfigService" through setService, and getService returns that instance, or null until
 * injection has run.
 */
package com.meldavan.platform.common.ftpConfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class FtpConfigAction extends EOTServerAction {

	public EOTService service;	
	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("ftpConfigService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
