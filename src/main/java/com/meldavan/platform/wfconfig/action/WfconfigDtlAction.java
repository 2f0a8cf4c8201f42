/*
 * Server action for workflow definition details EOT_WF_DEF_DTL, reached as eotserver/wfconfigDtl_<method>. It only holds the service
 * bean wfconfigDtlService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.wfconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：流程定义明细
 */
@Component
public class WfconfigDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(WfconfigDtlAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("wfconfigDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
