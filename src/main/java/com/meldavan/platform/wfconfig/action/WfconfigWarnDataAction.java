/*
 * Server action for stuck-workflow warnings EOT_WF_WARN_DATA, reached as
 * eotserver/wfconfigWarnData_<method>. cleanWf clears the workflow instance of every warning in the
 * request's "entitys" and deletes the warning, one by one; "result" (read as a Boolean by
 * WfconfigWarnDataTableForm) is true when none failed, and the message counts successes and
 * failures.
 */
package com.meldavan.platform.wfconfig.action;

import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.wfconfig.domain.WfconfigWarnData;
import com.meldavan.platform.wfconfig.service.WfconfigWarnDataService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，元数据：流程预警数据
 */
@Component
public class WfconfigWarnDataAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(WfconfigWarnDataAction.class);
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("wfconfigWarnDataService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 清除预警流程
	 */
	public void cleanWf() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		List list = (List) this.getParamFromReq("entitys");
		for (int i = 0; i < list.size(); i++) {
			WfconfigWarnData warnData = (WfconfigWarnData) list.get(i);
			try {
				((WfconfigWarnDataService) this.service).cleanWf(warnData);
				okCount++;
			} catch (Exception e) {
				logger.error("清除流程失败", e);
				errorCount++;
				errorMsg = "失败原因：\n" + e.getMessage();
			}
		}
		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg.length() > 0) {
			tips += errorMsg;
		}
		this.getRespCourier().getParamMap().put("result", errorCount == 0);
		this.getRespCourier().getParamMap().put("message", tips);
	}
}
