/*
 * Spring MVC controller for workflow records under /app/wfrecord. Its service is the
 * wfRecordService bean, handed to the EOTServerAction base through getService.
 */
package com.meldavan.platform.wf.record.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/** (访问流程入口控制器) */
@Controller
@RequestMapping("/app/wfrecord")
public class WfRecordAction extends EOTServerAction {
	private final static long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(WfRecordAction.class);
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Setter injection by qualifier picks the bean named wfRecordService; service stays null until
	 * Spring calls this.
	 */
	@Autowired
	@Qualifier("wfRecordService")
	public void setService(EOTService aService) {
		this.service = aService;
	}
	
	/**
	 * Served at /app/wfrecord/queryWfRecordList.mvc with the string written as the response body.
	 * json is a required request parameter, so Spring rejects a request that lacks it.
	 */
	@RequestMapping("/queryWfRecordList.mvc")
	@ResponseBody
	public String queryWfRecordList(HttpServletResponse response,HttpServletRequest request, @RequestParam String json) {
		return "{}";
	}
	

}
