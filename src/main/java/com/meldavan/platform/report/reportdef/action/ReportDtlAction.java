/*
 * Server action for report columns eot_report_dtl, reached as eotserver/reportDtl_<method>. It only holds the service
 * bean reportDtlService; query, save and the other standard commands are the inherited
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
 * 控制类，元数据：报表定义明细
 */
@Component
public class ReportDtlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ReportDtlAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("reportDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
}
