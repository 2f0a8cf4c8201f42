/*
 * Server action for help detail records that only holds its service: the opHelpDtlService bean is
 * injected through the setter and returned by getService, and request handling stays in
 * EOTServerAction.
 */
package com.meldavan.platform.common.ophelp.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OpHelpDtlAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	
	Logger logger = Logger.getLogger(OpHelpDtlAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("opHelpDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
