/*
 * Server action that approves a batch of Mac requests. Each entity from the request's "entityArr"
 * is passed with the shared "approveEntity" to MacService, and the per-entity outcomes plus a
 * summary message go back on the response courier.
 */
package com.meldavan.platform.authorization.mac.action;

import com.meldavan.platform.authorization.mac.domain.Mac;
import com.meldavan.platform.authorization.mac.service.MacService;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.approve.domain.ApproveEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class MacAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	public EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Spring injects the bean named macService; doApprove casts this field to MacService, so it
	 * must be that type.
	 */
	@Autowired
	@Qualifier("macService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	public void doApprove(){
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		EOTEntity[] entityArr = (EOTEntity[]) this.getReqCourier().getParamMap().get("entityArr");
		ApproveEntity approveEntity = (ApproveEntity)this.getReqCourier().getParamMap().get("approveEntity");
		List<EOTEntity> retEntityList = new ArrayList<EOTEntity>();
		EOTEntity retEntity = null;
		// Each entity is handled on its own, so a failure is counted and reported but does not
		// stop the remaining approvals.
		for(int i = 0; i<entityArr.length;i++){
			Mac mac = (Mac)entityArr[i];
			try{
				retEntity = ((MacService)service).doApprove(mac,approveEntity);
				retEntity.setEot_result(0);
				retEntity.setEot_message("approve_success");
				okCount++;
			}catch(Exception e){
				errorCount++;
				// mark the entity that failed, not a previous result
				retEntity = mac;
				retEntity.setEot_result(-1);
				retEntity.setEot_message("approve_failed");
				// Overwritten on each failure, so the message holds only the latest exception
				// text.
				errorMsg = "失败原因：\n"+e.getMessage();
			}
			retEntityList.add(retEntity);
		}
		this.getRespCourier().addObject("entitys", retEntityList);
		// Set to success however many entities failed; the counts are carried in the message.
		this.getRespCourier().getParamMap().put("result", "success");
		// Example: three entities with one failure give a tally of 2 successes and 1 failure,
		// followed by that failure's reason.
		String tips = "成功【"+okCount+"】条，失败【"+errorCount+"】条！";
		if(errorMsg!=null&&errorMsg.length()>0){
			tips+=errorMsg;
		}
		this.getRespCourier().getParamMap().put("message", tips);
    }

}
