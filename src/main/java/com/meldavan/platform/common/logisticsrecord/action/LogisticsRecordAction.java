/*
 * Server action for logistics records that reads parameters from the request courier, passes each
 * request to LogisticsRecordService and reports results through success, failed, setExecuteResult
 * or the response courier. Spring injects the service as logisticsRecordService, and each method
 * casts it to that type. Batch methods go record by record, so one failing record does not stop
 * the rest.
 */
package com.meldavan.platform.common.logisticsrecord.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.common.logisticscompany.domain.LogisticsCompany;
import com.meldavan.platform.common.logisticsman.domain.LogisticsMan;
import com.meldavan.platform.common.logisticsrecord.domain.LogisticsRecord;
import com.meldavan.platform.common.logisticsrecord.service.LogisticsRecordService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class LogisticsRecordAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger=Logger.getLogger(LogisticsRecordAction.class);
	/**
	 * Declared as EOTService, so each method casts it to LogisticsRecordService; another injected
	 * type would fail with a ClassCastException.
	 */
	public EOTService service;
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("logisticsRecordService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	public void fillOutTrackingNo() {
		// Each map in the list is passed to the service in turn and is then returned whole as the
		// success result.
		List<Map> list = (List<Map>) this.getReqCourier().getParamMap().get(
				"list");
		for (int i = 0; i < list.size(); i++) {
			Map map = list.get(i);
			((LogisticsRecordService)getService()).fillOutTrackingNo(map);
		}
		success(list, "成功");
	}
	
	public void bandingManToCompany() {
		// Both ids are cast straight to Long, so a parameter of another numeric type fails with a
		// ClassCastException here.
		Long manid=(Long)this.getReqCourier().getParamMap().get("manid");
		Long companyid=(Long)this.getReqCourier().getParamMap().get("companyid");
		// Any Throwable from the service is printed and sent as failed with its message, and
		// success is only reported when the call returns.
		try{
		 ((LogisticsRecordService)getService()).bandingManToCompany(manid, companyid);
		 success(new ArrayList<EOTEntity>(), "绑定成功！");}
		catch(Throwable e)
		{
			e.printStackTrace();
			failed(new ArrayList<EOTEntity>(), e.getMessage());
		}
	}
	public void invalidTrackingNo() {
		String barcode = (String) this.getReqCourier().getParamMap().get("barcode");
		Long logisticscompanyid = (Long) this.getReqCourier().getParamMap().get("logisticscompanyid");
		try {
			((LogisticsRecordService)getService()).invalidTrackingNo(barcode, logisticscompanyid);
			// Success is only sent when the service call returns; any exception sends failed with
			// its message instead.
			success(new ArrayList<EOTEntity>(), "成功");
		} catch (Exception e) {
			e.printStackTrace();
			failed(new ArrayList<EOTEntity>(), e.getMessage());
		}
	}
	/**
	 * 审核
	 */
	public void confirm() {
		// okCount and errorCount sum to the list size, since every record goes to exactly one of
		// the two branches.
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		List<LogisticsRecord> list = (List<LogisticsRecord>) this.getReqCourier().getParamMap().get(
				"entitys");
		List<EOTEntity> resultList=new ArrayList<EOTEntity>();
		for (int i = 0; i < list.size(); i++) {
			LogisticsRecord logisticsRecord = list.get(i);
			// Starts as the incoming record, so if confirm throws, the error is written onto the
			// original record.
			LogisticsRecord newlogisticsRecord = logisticsRecord;
			try {
				newlogisticsRecord = ((LogisticsRecordService) this.service).confirm(logisticsRecord);				
				// Copies the request parameters of the incoming record onto the record returned by
				// the service.
				newlogisticsRecord.resetEOTParams(logisticsRecord);
				newlogisticsRecord.setEot_result(0);
				newlogisticsRecord.setEot_message("操作成功");
				okCount++;
			} catch (Exception e) {
				e.printStackTrace();
				errorCount++;
				newlogisticsRecord.setEot_result(-1);
				// EOTException messages are passed on as they are; any other exception gets a
				// generic failure message.
				if(e instanceof EOTException) {
					newlogisticsRecord.setEot_message(e.getMessage());
				} else {
					newlogisticsRecord.setEot_message("操作失败");
				}
			}
			finally{
				// Each record is added whether it passed or failed, so results stay in input
				// order, one for each input.
				resultList.add(newlogisticsRecord);
			}
		}
		// For example, three records with one failure report 2 ok, 1 error and three result
		// records.
		setExecuteResult(okCount, errorCount, resultList);
	}
	
	public void copyLogisticsRecord() {
		List<LogisticsRecord> list = (List<LogisticsRecord>) this.getReqCourier().getParamMap().get(
				"entitys");
		// Only the first entity is copied; any others in the list are ignored, and an empty list
		// throws before the try.
		LogisticsRecord logisticsRecord = list.get(0);
		// Same object as the input, so every status set below lands on the record that was sent
		// in.
		LogisticsRecord newlogisticsRecord = logisticsRecord;
		try {
			LogisticsRecord copylogisticsRecord = new LogisticsRecord();
			// Company, sender and recipient are read before the copy call and set again on the
			// input record after it.
			LogisticsCompany logisticsCompany = logisticsRecord.getLogisticsCompany();
			LogisticsMan sender = logisticsRecord.getSender();
			LogisticsMan recipient = logisticsRecord.getRecipient();
			
			// The copy is returned under copylogisticsRecord, while the input record is returned
			// under newlogisticsRecord.
			copylogisticsRecord = ((LogisticsRecordService) this.service).copyLogisticsRecord(logisticsRecord);
			newlogisticsRecord.resetEOTParams(logisticsRecord);
			newlogisticsRecord.setLogisticsCompany(logisticsCompany);
			newlogisticsRecord.setSender(sender);
			newlogisticsRecord.setRecipient(recipient);
			newlogisticsRecord.setEot_result(0);
			newlogisticsRecord.setEot_message("操作成功");
			this.getRespCourier().getParamMap().put("copylogisticsRecord", copylogisticsRecord);
			this.getRespCourier().getParamMap().put("result", "success");
			this.getRespCourier().getParamMap().put("message", "操作成功");
		}
			catch (Exception e) {
			e.printStackTrace();
			newlogisticsRecord.setEot_result(-1);
			if(e instanceof EOTException) {
				newlogisticsRecord.setEot_message(e.getMessage());
			} else {
				newlogisticsRecord.setEot_message("操作失败");
			}
			this.getRespCourier().getParamMap().put("result", "failed");
			this.getRespCourier().getParamMap().put("message", "操作失败");
		}
		finally{
			// Put in the response on success and on failure, so the caller always gets the record
			// with its result and message.
			this.getRespCourier().getParamMap().put("newlogisticsRecord", newlogisticsRecord);
		}
	}
}
