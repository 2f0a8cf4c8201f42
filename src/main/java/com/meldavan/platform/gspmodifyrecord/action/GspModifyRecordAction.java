/*
 * Runs batch status actions on quality modification records: each action takes the "entitys" list
 * from the request courier and passes every record to one service call (blankOut, agree or
 * songshen). It returns the processed list and a count of successes and failures through the
 * response courier. Each record has its own try block, so one failure marks only that record
 * (eot_result -1 plus a message) and the loop goes on. The finally block adds every record to the
 * result list whether it succeeded or failed. The response "result" is always "success", so each
 * record's outcome is carried only by its eot fields and by the message.
 */
package com.meldavan.platform.gspmodifyrecord.action;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.gspmodifyrecord.domain.GspModifyRecord;
import com.meldavan.platform.gspmodifyrecord.service.GspModifyRecordService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class GspModifyRecordAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(GspModifyRecordAction.class);
	/**
	 * Set by setter injection with the bean named gspModifyRecordService. Every action casts it to
	 * GspModifyRecordService, so a bean of any other type fails with ClassCastException on first
	 * use.
	 */
	public EOTService service;

	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("gspModifyRecordService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * 终止
	 */
	public void blankOut() {

		int okCount = 0;
		int errorCount = 0;
		// Holds only the most recent failure's reason, because each failure overwrites it. With
		// three failures, only the third reason reaches the message.
		String errorMsg = "";

		// 以下代码是针对多实体批处理的代码：
		List<EOTEntity> list = (List<EOTEntity>) getReqCourier().getParamMap().get("entitys");

		List<GspModifyRecord> resList = new ArrayList<GspModifyRecord>();
		// The request must carry an "entitys" list. The cast on the next line is outside the try,
		// so an element that is not a GspModifyRecord aborts the whole batch instead of being
		// counted as a failure.
		for (int i = 0; i < list.size(); i++) {
			GspModifyRecord gspModifyRecord = (GspModifyRecord) list.get(i);
			// Keeps the request entity. resetEOTParams can then copy its request-side parameters
			// onto the object the service returns, and the catch block still has this object to
			// mark if the service throws before the reassignment.
			GspModifyRecord oldGspModifyRecord = gspModifyRecord;
			try {

				gspModifyRecord = ((GspModifyRecordService) service).blankOut(oldGspModifyRecord);

				// Marks the returned entity as saved so the client treats it as persisted after
				// the status update.
				gspModifyRecord.setDbStatus(EOTConstant.DBSTATUS_SAVED);
				gspModifyRecord.setEot_result(0);
				gspModifyRecord.setEot_message("终止成功");
				gspModifyRecord.resetEOTParams(oldGspModifyRecord);

				okCount++;

			} catch (Exception e) {
				errorCount++;
				e.printStackTrace();
				gspModifyRecord.setEot_result(-1);
				gspModifyRecord.setEot_message("终止失败");
				// The reason comes from the service's EOTException. When the status check fails,
				// this is the "not temporary status" text.
				errorMsg = "失败原因：\n" + e.getMessage();
			} finally {
				// Runs after both the success and the failure path, so the result list always has
				// as many entries as the request list, in the same order.
				resList.add(gspModifyRecord);
			}
		}

		getRespCourier().addList("entitys", resList, EOTEntity.class);

		getRespCourier().getParamMap().put("result", "success");

		// For example, 2 successes and 1 failure give "成功【2】条，失败【1】条！" followed by the last
		// failure reason.
		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg != null && errorMsg.length() > 0)
			tips += errorMsg;

		getRespCourier().getParamMap().put("message", tips);
	}

	/**
	 * 同意
	 */
	public void agree() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";

		// 以下代码是针对多实体批处理的代码：
		List<EOTEntity> list = (List<EOTEntity>) getReqCourier().getParamMap().get("entitys");

		List<GspModifyRecord> resList = new ArrayList<GspModifyRecord>();
		// Follows blankOut step for step; only the service call and the message texts differ.
		for (int i = 0; i < list.size(); i++) {
			GspModifyRecord gspModifyRecord = (GspModifyRecord) list.get(i);
			GspModifyRecord oldGspModifyRecord = gspModifyRecord;
			try {

				gspModifyRecord = ((GspModifyRecordService) service).agree(oldGspModifyRecord);

				gspModifyRecord.setDbStatus(EOTConstant.DBSTATUS_SAVED);
				gspModifyRecord.setEot_result(0);
				gspModifyRecord.setEot_message("通过成功");
				gspModifyRecord.resetEOTParams(oldGspModifyRecord);

				okCount++;

			} catch (Exception e) {
				errorCount++;
				e.printStackTrace();
				gspModifyRecord.setEot_result(-1);
				gspModifyRecord.setEot_message("通过失败");
				errorMsg = "失败原因：\n" + e.getMessage();
			} finally {
				resList.add(gspModifyRecord);
			}
		}

		getRespCourier().addList("entitys", resList, EOTEntity.class);

		getRespCourier().getParamMap().put("result", "success");

		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg != null && errorMsg.length() > 0)
			tips += errorMsg;

		getRespCourier().getParamMap().put("message", tips);
	}

	/**
	 * 送审
	 */
	public void songshen() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";

		// 以下代码是针对多实体批处理的代码：
		List<EOTEntity> list = (List<EOTEntity>) getReqCourier().getParamMap().get("entitys");

		List resultList = new ArrayList();
		for (int i = 0; i < list.size(); i++) {
			GspModifyRecord gspModifyRecord = (GspModifyRecord) list.get(i);
			// Unlike the other two actions, this one keeps the request entity in gspModifyRecord
			// and the service result in newgspModifyRecord. It sets no dbStatus.
			GspModifyRecord newgspModifyRecord = gspModifyRecord;
			try {

				newgspModifyRecord = ((GspModifyRecordService) service).songshen(gspModifyRecord);

				// Request parameters are copied back before the result fields are set, so
				// eot_result and eot_message always end with this method's values.
				newgspModifyRecord.resetEOTParams(gspModifyRecord);
				newgspModifyRecord.setEot_result(0);
				newgspModifyRecord.setEot_message("操作成功");

				okCount++;

			} catch (Exception e) {
				e.printStackTrace();
				errorCount++;
				newgspModifyRecord.setEot_result(-1);

				// Business-rule messages, such as "already submitted" or "not temporary", go to
				// the client as they are. Any other exception is replaced with a generic text.
				if (e instanceof EOTException) {
					newgspModifyRecord.setEot_message(e.getMessage());
				} else {

					newgspModifyRecord.setEot_message("操作失败");
					
				}
			} finally {

				resultList.add(newgspModifyRecord);
				}
		}

		getRespCourier().addList("entitys", resultList, EOTEntity.class);

		getRespCourier().getParamMap().put("result", "success");

		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg != null && errorMsg.length() > 0)
			tips += errorMsg;

		getRespCourier().getParamMap().put("message", tips);
	}
}
