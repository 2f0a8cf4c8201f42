/*
 * Server-side action for jobs. Spring injects the bean named jobService through setService, and
 * getService hands that service to the EOTServerAction base, which performs its work through it.
 */
package com.meldavan.platform.trans.base.job.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class JobAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(JobAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("jobService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
