/*
 * Server-side action for job detail rows. Spring injects the bean named jobDtlService through
 * setService, and getService hands that service to the EOTServerAction base, which performs its
 * work through it.
 */
package com.meldavan.platform.trans.base.job.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class JobDtlAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	Logger logger = Logger.getLogger(JobDtlAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("jobDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}

	}
