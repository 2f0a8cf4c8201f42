/*
 * Server action bound to the transControlDtlService bean that declares no operations of its own,
 * so its behaviour comes from EOTServerAction working with this service.
 */
package com.meldavan.platform.trans.base.control.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransControlDtlAction extends EOTServerAction{
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(TransControlDtlAction.class);


	public EOTService service;

	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("transControlDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}


}
