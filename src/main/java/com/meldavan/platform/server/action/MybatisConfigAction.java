/*
 * Spring component that supplies the mybatisConfigService bean to the EOTServerAction base class
 * through getService. The bean is injected through the setter, and the field is public, so other
 * code can also read or replace it directly.
 */
package com.meldavan.platform.server.action;

import com.meldavan.platform.server.service.EOTService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class MybatisConfigAction extends EOTServerAction {
	private Logger logger = LoggerFactory.getLogger(MybatisConfigAction.class);
	
	public EOTService service;
	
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
	@Autowired
	@Qualifier("mybatisConfigService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
