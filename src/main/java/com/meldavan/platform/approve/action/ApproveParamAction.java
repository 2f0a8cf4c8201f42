/*
 * Server action for approval parameter settings that adds no commands of its own; it only receives
 * the approveParamService bean by setter injection and exposes it.
 */
package com.meldavan.platform.approve.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，执行最终表现信息以及一些命令按钮。
 * 元数据：审核参数设置
 */
@Component
public class ApproveParamAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ApproveParamAction.class);
	
	/**
	 * Public, so the service can also be assigned directly without the setter.
	 */
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("approveParamService")
	public void setService(EOTService service) {
		this.service = service;
	}

	
}
