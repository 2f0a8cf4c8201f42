/*
 * Server action for system parameter details EOT_SYS_PARAM_DTL, reached as eotserver/eotSysParamDtl_<method>. It only holds the service
 * bean eotSysParamDtlService; query, save and the other standard commands are the inherited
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
 * 控制类，元数据：系统参数明细
 */
@Component
public class EotSysParamDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(EotSysParamDtlAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("eotSysParamDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
