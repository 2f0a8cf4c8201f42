/*
 * Server action for job detail records; it has no methods of its own and routes all work through
 * the service Spring injects under the qualifier transControlDtlService.
 */
package com.meldavan.platform.trans.base.control.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransControlDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger=Logger.getLogger(TransControlDtlAction.class);
	public EOTService service;
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("transControlDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
