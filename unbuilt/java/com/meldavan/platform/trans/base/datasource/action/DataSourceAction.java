/*
 * Server-side action for data sources. Spring injects the bean named dataSourceService through
 * setService, and getService hands that service to the EOTServerAction base, which does its work
 * through it.
 */
package com.meldavan.platform.trans.base.datasource.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class DataSourceAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("dataSourceService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
