/*
 * Server action that confirms a batch of ReportDefDoc entities through the injected
 * ReportDefDocService. confirm reads the "entitys" list from the request courier and confirms each
 * entry on its own. It records the outcome on each entity through eot_result and eot_message, then
 * passes the success count, the error count and the result list to setExecuteResult.
 */
package com.meldavan.platform.report.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.report.domain.ReportDefDoc;
import com.meldavan.platform.report.service.ReportDefDocService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class ReportDefDocAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ReportDefDocAction.class);

	public EOTService service;

	public EOTService getService() {
		return service;
	}

	/**
	 * The bean chosen by this qualifier must be a ReportDefDocService, because confirm casts the
	 * field to that type.
	 */
	@Autowired
	@Qualifier("reportDefDocService")
	public void setService(EOTService service) {
		this.service = service;
	}

	public void confirm() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		List<EOTEntity> list = (List<EOTEntity>) getReqCourier().getParamMap().get("entitys");
		ReportDefDoc reportDefDoc = null;
		ReportDefDoc newreportDefDoc = null;
		List resultList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			reportDefDoc = (ReportDefDoc)list.get(i);
			// Starts as the input entity so that, if the service call throws, the catch block
			// marks and returns the original entity.
			newreportDefDoc = reportDefDoc;
			try {
				newreportDefDoc = ((ReportDefDocService) service).confirm(reportDefDoc );
				// resetEOTParams is called with the request entity before the success result and
				// message are set on the returned object.
				newreportDefDoc.resetEOTParams(reportDefDoc);
				newreportDefDoc.setEot_result(0);
				newreportDefDoc.setEot_message("操作成功");
				okCount++;
				
			} catch (Exception e) {
				e.printStackTrace();
				// A failure never stops the loop: the exception is printed, counted and recorded
				// on the entity. An EOTException passes its own message through, while any other
				// exception gets a fixed failure message.
				errorMsg = "";
				errorCount++;
				newreportDefDoc.setEot_result(-1);
				if (e instanceof EOTException) {
					errorMsg = e.getMessage();
					newreportDefDoc.setEot_message(errorMsg);
				}else{
					newreportDefDoc.setEot_message("操作失败");
				}
			}finally{
				// Runs on success and failure alike, so resultList keeps one entry per input, in
				// input order. For example, three entities where the second fails give okCount 2,
				// errorCount 1 and results with eot_result 0, -1, 0.
				resultList.add(newreportDefDoc);
			}
		}
		setExecuteResult(okCount, errorCount,resultList);
	}
}
