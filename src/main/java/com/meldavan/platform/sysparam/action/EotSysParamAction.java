/*
 * Server action for system parameters EOT_SYS_PARAM, reached as eotserver/eotSysParam_<method>. It only holds the service
 * bean eotSysParamService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.sysparam.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：系统参数
 */
@Component
public class EotSysParamAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EotSysParamAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("eotSysParamService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
