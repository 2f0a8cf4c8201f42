/*
 * Server action bound to the opParamService bean that defines no request handlers of its own;
 * whatever EOTServerAction does through getService runs against that injected service.
 */
package com.meldavan.platform.authorization.opdefine.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OpParamAction extends EOTServerAction {
 
	private static final long serialVersionUID = 1L;
	Logger logger=Logger.getLogger(OpParamAction.class);
	public  EOTService service;
	
	

	@Override
	public  EOTService getService() {
		return  service;
	}

	/**
	 * Spring injects the bean qualified opParamService here; before that, getService returns null.
	 */
	@Autowired
	@Qualifier("opParamService")
	public void setService(EOTService service) {
		this.service = service;
	}


	 

}
