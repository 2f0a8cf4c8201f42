/*
 * Spring component that extends EOTServerAction and holds one EOTService, the bean named
 * collectSaInfoService, which Spring injects through setService; getService returns that same
 * instance.
 */
package com.meldavan.platform.collect.data.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class CollectSaInfoAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(CollectSaInfoAction.class);
	
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}
	
	/**
	 * The qualifier picks the bean by name, so renaming the service bean means changing this
	 * string too.
	 */
	@Autowired
	@Qualifier("collectSaInfoService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
