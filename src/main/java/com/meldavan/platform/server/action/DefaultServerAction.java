/*
 * Spring controller that plugs the defaultEOTService bean into the EOTServerAction base class,
 * which reads it through getService. execute calls getReqCourier, then runs the service's test
 * method cast to DefaultEOTService, then lets the base class finish through afterExecute. login
 * only calls afterExecute.
 */
package com.meldavan.platform.server.action;

import com.meldavan.platform.server.service.DefaultEOTService;
import com.meldavan.platform.server.service.EOTService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;

@Controller
public class DefaultServerAction extends EOTServerAction{
	
	@Autowired
	@Qualifier("defaultEOTService")
	private EOTService service;
	
	public String execute() throws Exception {
		getReqCourier();
		try {
			((DefaultEOTService)service).test() ;
			// afterExecute runs only when test succeeds; on any exception the trace is printed and
			// failed is called with a null first argument and a failure message, and execute still
			// returns null.
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
			failed(null, "失败");
		}
		return null;
	}
	
	public String login() throws Exception {
		super.afterExecute();
		return null;
	}

	/* (non-Javadoc)
	 * @see com.meldavan.platform.server.action.EOTServerAction#getService()
	 */
	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * {@link #service}.
	 * @param service the service to set
	 */
	public void setService(EOTService service) {
		this.service = service;
	}
	
	
}
