/*
 * Server-side action that holds the EOTService Spring injects under the bean name
 * dataSourceService and exposes it through getService.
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

    public EOTService service ;

	public DataSourceAction() {
	}

	public EOTService getService() {
		return this.service;
	}

    /**
     * The qualifier picks dataSourceService by name, so other EOTService beans in the context
     * cannot be wired in here.
     */
    @Autowired
    @Qualifier("dataSourceService")
	public void setService(EOTService service) {
		this.service = service;
	}


}
