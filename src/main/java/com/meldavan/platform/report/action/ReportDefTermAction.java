/*
 * Spring component that holds an EOTService for report definition terms. The setter is autowired
 * with the "reportDefTermService" bean, and the field is public, so it can also be read or set
 * directly. The class declares no action methods of its own.
 */
package com.meldavan.platform.report.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ReportDefTermAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ReportDefTermAction.class);

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("reportDefTermService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
