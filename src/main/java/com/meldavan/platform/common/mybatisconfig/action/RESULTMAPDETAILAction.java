/*
 * Spring component whose only job is to keep the EOTService qualified as rESULTMAPDETAILService
 * and return it from the getService override.
 */
package com.meldavan.platform.common.mybatisconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 
 * @功能：action
 * 
 */
@Component
public class RESULTMAPDETAILAction extends EOTServerAction {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(RESULTMAPDETAILAction.class);
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	/**
	 * Qualifier picks this bean among several EOTService implementations.
	 */
	@Autowired()
	@Qualifier("rESULTMAPDETAILService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
