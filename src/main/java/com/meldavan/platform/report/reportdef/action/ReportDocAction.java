/*
 * Server action for report definitions EOT_REPORT_DOC, reached as eotserver/reportDoc_<method>. It only holds the service
 * bean reportDocService; query, save and the other standard commands are the inherited
 * EOTServerAction methods.
 */
package com.meldavan.platform.report.reportdef.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：报表定义
 */
@Component
public class ReportDocAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ReportDocAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("reportDocService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
