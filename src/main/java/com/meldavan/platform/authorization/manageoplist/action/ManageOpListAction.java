/*
 * Server-side action component whose public service field receives the Spring bean named
 * manageOpListService, so requests it handles reach that service; the getter returns the same
 * injected instance.
 */
package com.meldavan.platform.authorization.manageoplist.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ManageOpListAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	public EOTService service;

	public EOTService getService() {
        return service;
    }

	@Autowired
	@Qualifier("manageOpListService")
    public void setService(EOTService service) {
        this.service = service;
    }

}
