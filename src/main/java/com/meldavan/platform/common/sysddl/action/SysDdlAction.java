/*
 * Server action for SysDdl requests that adds no operations of its own. It only supplies the
 * service injected under the qualifier sysDdlService through getService.
 */
package com.meldavan.platform.common.sysddl.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SysDdlAction extends EOTServerAction {
	
	private static final long serialVersionUID = 1L;
	
	Logger  logger = Logger.getLogger(SysDdlAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	
	/**
	 * Spring injects the bean registered as sysDdlService here, which is what getService then
	 * returns.
	 */
	@Autowired
	@Qualifier("sysDdlService")
	public void setService(EOTService service) {
		this.service = service;
	}

}
