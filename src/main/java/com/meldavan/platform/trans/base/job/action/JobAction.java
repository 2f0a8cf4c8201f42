/*
 * Server-side action for jobs that holds the EOTService Spring injects under the name jobService
 * and exposes it through getService, with its own log4j logger per instance.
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

	public JobAction() {
	}

	public EOTService getService() {
		return this.service;
	}

    /**
     * The qualifier selects jobService, which keeps it apart from jobDtlService, the service
     * JobDtlAction receives.
     */
    @Autowired
    @Qualifier("jobService")
	public void setService(EOTService service) {
		this.service = service;
	}


}
