/*
 * Spring component that gives the inherited EOTServerAction behaviour its service: the bean named
 * efilesLinkService is injected through setService and stored, and getService returns that same
 * instance.
 */
package com.meldavan.platform.common.efilesLink.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EfilesLinkAction extends EOTServerAction{
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EfilesLinkAction.class);//日志

	public EOTService service;

	@Override
	public EOTService getService(){
		return service;
	}
	

	/**
	 * The qualifier picks the bean by name, so renaming the service bean breaks this wiring.
	 */
	@Autowired
    @Qualifier("efilesLinkService")
    public  void setService(EOTService service){
		this.service = service;
	}

}
