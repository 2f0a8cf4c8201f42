/*
 * A Spring-managed server action whose only state is the service it delegates to. Spring injects
 * the bean named collectPlanService, so the plan-specific behaviour sits in that service and in
 * the EOTServerAction base class rather than here.
 */
package com.meldavan.collect.plan.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * CollectPlanAction
 * 
 */
@Component
public class CollectPlanAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(CollectPlanAction.class);

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	/**
	 * Spring calls this setter at startup. The qualifier chooses the collectPlanService bean among
	 * the EOTService implementations, so renaming that bean breaks wiring here.
	 */
	@Autowired
	@Qualifier("collectPlanService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
