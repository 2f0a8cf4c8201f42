/*
 * Server action for EfilesOpClass records that adds no operations of its own; it only holds the
 * service injected under the "efilesOpClassService" name and returns it from getService.
 */
package com.meldavan.platform.common.efilesOp.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EfilesOpClassAction extends EOTServerAction {
	private static final long		serialVersionUID = 1L;
	Logger	logger	= Logger.getLogger(EfilesOpClassAction.class);
	public EfilesOpClassAction() {
		super();
	}
	public EOTService	service;
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("efilesOpClassService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
}
