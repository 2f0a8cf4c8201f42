/*
 * Spring component that serves transform actions by giving the base action class the service bean
 * named transformService, injected through the setter.
 */
package com.meldavan.platform.trans.base.transform.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransformAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	/**
	 * Because the field is public, code outside the class can replace the service without the
	 * setter. getService returns the last value assigned.
	 */
	public EOTService service;

    @Override
    public EOTService getService() {
        return this.service;
    }

    @Autowired
    @Qualifier("transformService")
    public void setService(EOTService service) {
        this.service = service;
    }
    
}
