/*
 * Server action for approval condition settings whose changeUsestatus applies one type to a batch
 * of ApproveTerm entities taken from the request. Each entity goes to the injected service
 * separately, so one failure does not stop the rest; every entity is returned with result 0 and a
 * success message or -1 and an error message, and the response carries the overall counts.
 */
package com.meldavan.platform.approve.action;

import com.meldavan.platform.approve.domain.ApproveTerm;
import com.meldavan.platform.approve.service.ApproveTermService;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 控制类，执行最终表现信息以及一些命令按钮。
 * 元数据：审核条件设置
 */
@Component
public class ApproveTermAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ApproveTermAction.class);
	
	/**
	 * Filled with the approveTermService bean; it is cast to ApproveTermService when used, so that
	 * bean must be of that type.
	 */
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("approveTermService")
	public void setService(EOTService service) {
		this.service = service;
	}
	


	public void changeUsestatus() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		
		List<EOTEntity> list = (List<EOTEntity>) this.getReqCourier().getParamMap()
				.get("entitys");//需前台传参
		// The same type value is passed unchanged to the service call for every entity.
		String type = (String) this.getReqCourier().getParamMap().get("type");
		
		List resultList = new ArrayList();
		// 遍历每一个对象，并进行处理
		for (int i = 0; i < list.size(); i++) {
			
			ApproveTerm approveTerm = (ApproveTerm)list.get(i);
			// Kept as the request entity until the service returns, so the catch block can still
			// mark and return it.
			ApproveTerm newapproveTerm = approveTerm;
			 
			
			try {
				newapproveTerm = ((ApproveTermService)this.service).changeUsestatus(approveTerm,type);
				newapproveTerm.resetEOTParams(approveTerm);

				newapproveTerm.setEot_result(0);// 成功状态
				newapproveTerm.setEot_message("操作成功");

				okCount++;
			} catch (Exception e) {
				e.printStackTrace();
				errorCount++;

				newapproveTerm.setEot_result(-1);// 失败状态
				// Only EOTException messages are shown to the client; other failures get a generic
				// message, and the stack trace is printed.
				if (e instanceof EOTException) {
					newapproveTerm.setEot_message(e.getMessage());
				} else {
					newapproveTerm.setEot_message("操作失败");
				}
			} finally {
				resultList.add(newapproveTerm);
			}
		}
		
		this.getRespCourier().addList("entitys", resultList, EOTEntity.class);
		this.getRespCourier().getParamMap().put("result", "success");
		// For example, five entities with two failures give counts 3 and 2, while result stays
		// success regardless of failures.
		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg != null && errorMsg.length() > 0) {
			tips += errorMsg;
		}
		this.getRespCourier().getParamMap().put("message", tips);
	}

	

	
}
