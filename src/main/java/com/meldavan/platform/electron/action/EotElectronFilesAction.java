/*
 * Spring component that exposes an EOTService through EOTServerAction, with the
 * eotElectronFilesService bean injected by name.
 */
package com.meldavan.platform.electron.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EotElectronFilesAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EotElectronFilesAction.class);
	
	
	public EOTService service;
	public EOTService getService() {
		return service;
	}
	/**
	 * Injection goes through this setter; without a bean named eotElectronFilesService, Spring
	 * fails to wire this component at startup.
	 */
	@Autowired @Qualifier("eotElectronFilesService")
	public void setService(EOTService service) {
		this.service = service;
	} 
		
	

}
