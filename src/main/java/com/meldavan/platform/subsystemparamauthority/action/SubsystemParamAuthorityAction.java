/*
 * Spring component for SubsystemParamAuthority server actions that hands its work to the
 * EOTService bean named subsystemParamAuthorityService. That bean is injected through setService
 * by qualifier. Because the service field is public, it can also be assigned directly.
 */
package com.meldavan.platform.subsystemparamauthority.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SubsystemParamAuthorityAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(SubsystemParamAuthorityAction.class);
	/**
	 * @return the service
	 */
	public EOTService getService() {
		return service;
	}
	/**
	 * @param service the service to set
	 */
	@Autowired
	@Qualifier("subsystemParamAuthorityService")
	public void setService(EOTService service) {
		this.service = service;
	}
	public EOTService service;


}
