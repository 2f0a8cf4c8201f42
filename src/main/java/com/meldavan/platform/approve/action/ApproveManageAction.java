/*
 * Server action for approval-flow settings whose changeUsestatus handles a batch: it reads the
 * entitys list and a type from the request, passes each ApproveManage with that type to the
 * injected service, and marks every entity with a result code and message. All entities, succeeded
 * or failed, go back in the response together with the success and failure counts.
 */
package com.meldavan.platform.approve.action;

import com.meldavan.platform.approve.domain.ApproveManage;
import com.meldavan.platform.approve.service.ApproveManageService;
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
 * 元数据：审核流设置
 */
@Component
public class ApproveManageAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(ApproveManageAction.class);
	
	/**
	 * Filled with the approveManageService bean; changeUsestatus casts it to ApproveManageService,
	 * so the bean must be of that type.
	 */
	public EOTService service;

	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("approveManageService")
	public void setService(EOTService service) {
		this.service = service;
	}
	


	public void changeUsestatus() {
		int okCount = 0;
		int errorCount = 0;
		String errorMsg = "";
		
		List<EOTEntity> list = (List<EOTEntity>) this.getReqCourier().getParamMap()
				.get("entitys");//需前台传参
		String type = (String) this.getReqCourier().getParamMap().get("type");
		
		List resultList = new ArrayList();
		// 遍历每一个对象，并进行处理
		for (int i = 0; i < list.size(); i++) {
			
			ApproveManage approveManage = (ApproveManage)list.get(i);
			// Starts as the request entity so that a failed call still has an object to mark and
			// add to the results.
			ApproveManage newapproveManage = approveManage;
			 
			
			try {
				newapproveManage = ((ApproveManageService)this.service).changeUsestatus(approveManage,type);
				newapproveManage.resetEOTParams(approveManage);

				newapproveManage.setEot_result(0);// 成功状态
				newapproveManage.setEot_message("操作成功");

				okCount++;
			} catch (Exception e) {
				e.printStackTrace();
				errorCount++;

				newapproveManage.setEot_result(-1);// 失败状态
				// EOTException messages reach the client unchanged; any other exception shows only
				// a generic failure message.
				if (e instanceof EOTException) {
					newapproveManage.setEot_message(e.getMessage());
				} else {
					newapproveManage.setEot_message("操作失败");
				}
			} finally {
				resultList.add(newapproveManage);
			}
		}
		
		this.getRespCourier().addList("entitys", resultList, EOTEntity.class);
		this.getRespCourier().getParamMap().put("result", "success");
		// Three entities with one failure give counts 2 and 1; result is still success even when
		// every entity failed.
		String tips = "成功【" + okCount + "】条，失败【" + errorCount + "】条！";
		if (errorMsg != null && errorMsg.length() > 0) {
			tips += errorMsg;
		}
		this.getRespCourier().getParamMap().put("message", tips);
	}

	

	
}
