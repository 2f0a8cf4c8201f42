/*
 * Server action for workflow definitions EOT_WF_DEF, reached as eotserver/wfconfig_<method>.
 * Besides the inherited standard commands it answers the two commands of WfconfigTableForm:
 * checkWf (look for running workflows whose business record is gone and list them in
 * EOT_WF_WARN_DATA) and cleanByPkid (remove the workflow instance of one business key, request
 * parameters "pkid" and "wfname"). The table form reads "result" as a Boolean.
 */
package com.meldavan.platform.wfconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.wfconfig.service.WfconfigService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：流程定义
 */
@Component
public class WfconfigAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(WfconfigAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("wfconfigService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 检查流程
	 */
	public void checkWf() {
		try {
			((WfconfigService) this.service).checkWf();
			this.getRespCourier().getParamMap().put("result", true);
			this.getRespCourier().getParamMap().put("message", "检查完成");
		} catch (Exception e) {
			logger.error("检查流程失败", e);
			this.getRespCourier().getParamMap().put("result", false);
			this.getRespCourier().getParamMap().put("message", e.getMessage());
		}
	}

	/**
	 * 按单号清除流程
	 */
	public void cleanByPkid() {
		try {
			Long pkid = (Long) this.getParamFromReq("pkid");
			String wfname = (String) this.getParamFromReq("wfname");
			((WfconfigService) this.service).cleanByPkid(wfname, pkid);
			this.getRespCourier().getParamMap().put("result", true);
			this.getRespCourier().getParamMap().put("message", "成功");
		} catch (Exception e) {
			logger.error("清除流程失败", e);
			this.getRespCourier().getParamMap().put("result", false);
			this.getRespCourier().getParamMap().put("message", e.getMessage());
		}
	}
}
