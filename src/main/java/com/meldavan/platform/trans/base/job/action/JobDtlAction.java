/*
 * Server-side action for job details that holds the EOTService Spring injects under the name
 * jobDtlService and exposes it through getService, with its own log4j logger per instance.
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

	public JobDtlAction() {
	}

	public EOTService getService() {
		return this.service;
	}

    /**
     * The qualifier selects jobDtlService, which keeps it apart from jobService, the service
     * JobAction receives.
     */
    @Autowired
    @Qualifier("jobDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}


}
