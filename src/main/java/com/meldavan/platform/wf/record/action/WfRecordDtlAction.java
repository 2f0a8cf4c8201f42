/*
 * Spring component for workflow record details that only wires the wfRecordDtlService bean and
 * exposes it to the EOTServerAction base; it declares no request mappings.
 */
package com.meldavan.platform.wf.record.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/** (访问流程description表控制器) */
@Component
public class WfRecordDtlAction extends EOTServerAction {
	private final static long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(WfRecordDtlAction.class);
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Injected by qualifier through this setter, so service is null until Spring calls it.
	 */
	@Autowired
	@Qualifier("wfRecordDtlService")
	public void setService(EOTService aService) {
		this.service = aService;
	}
	
}
