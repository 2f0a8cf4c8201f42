/*
 * Server action for screen jump links EOT_OP_HYPERLINK, reached as eotserver/opHyperlink_<method>. It only holds the service
 * bean opHyperlinkService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.common.ophyperlink.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：功能超链接
 */
@Component
public class OpHyperlinkAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(OpHyperlinkAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("opHyperlinkService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
