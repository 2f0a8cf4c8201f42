/*
 * A server action that enables (approve) or disables (stop) each PrintplanParams entity in the
 * request's "entitys" list, one item at a time, through PrintplanParamsService. A failing item
 * does not stop the batch: it is marked with result -1 and the exception message. The whole list,
 * with those marks, is sent back together with a message that counts successes and failures.
 */
package com.meldavan.platform.common.printplan.action;

import com.meldavan.platform.common.printplan.domain.PrintplanParams;
import com.meldavan.platform.common.printplan.service.PrintplanParamsService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 打印计划参数
 *
 */
@Component
public class PrintplanParamsAction extends EOTServerAction{
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(PrintplanParamsAction.class);

	public EOTService service; 

	@Override
	public EOTService getService(){
		return this.service;
	}
	@Autowired
	@Qualifier("printplanParamsService")
	public void setService(EOTService service) {
		this.service = service;
	}
	/**
	 * 启用。
	 */
	public void approve(){
		int okCount = 0,errorCount = 0;
		String errorMsg = "";
		// The request must carry an "entitys" list. The same objects are returned in the response,
		// so the per-item error marks reach the caller.
		List   list = (List)this.getReqCourier().getParamMap().get("entitys");
			for(int i =0 ;i<list.size() ;i++){
				PrintplanParams object = (PrintplanParams)list.get(i);
				try {
					// Exceptions are caught per item. For example, with 5 items where the third
					// throws, items 4 and 5 are still processed and the message reports 4
					// successes and 1 failure.
					this.getService(PrintplanParamsService.class).approve(object);
					okCount++;
				} catch (Exception e) {
					e.printStackTrace();
					errorCount++;
					object.setEot_result(-1);
					object.setEot_message(e.getMessage());
				}
			}
		String tips = "成功【"+okCount+"】条，失败【"+errorCount+"】条！";
		if(errorMsg!=null&&errorMsg.length()>0){
			tips += errorMsg;
		}
		// The result is always "success", even when every item failed, so callers have to read the
		// counts in the message or each item's eot_result.
		this.getRespCourier().getParamMap().put("result", "success");
		this.getRespCourier().getParamMap().put("message", tips);
		this.getRespCourier().addList("entitys", list,PrintplanParams.class);
	}
	/**
	 * 停用。
	 */
	public void stop(){
		int okCount = 0,errorCount = 0;
		String errorMsg = "";
		List   list = (List)this.getReqCourier().getParamMap().get("entitys");
			for(int i =0 ;i<list.size() ;i++){
				PrintplanParams object = (PrintplanParams)list.get(i);
				try {
					// Per-item handling is the same as in approve, except that it calls the
					// service's stop method.
					this.getService(PrintplanParamsService.class).stop(object);
					okCount++;
				} catch (Exception e) {
					e.printStackTrace();
					errorCount++;
					object.setEot_result(-1);
					object.setEot_message(e.getMessage());
				}
			}
		String tips = "成功【"+okCount+"】条，失败【"+errorCount+"】条！";
		if(errorMsg!=null&&errorMsg.length()>0){
			tips += errorMsg;
		}
		this.getRespCourier().getParamMap().put("result", "success");
		this.getRespCourier().getParamMap().put("message", tips);
		this.getRespCourier().addList("entitys", list,PrintplanParams.class);
	}
	
}
