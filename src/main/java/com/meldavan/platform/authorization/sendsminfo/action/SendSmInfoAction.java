/*
 * Resends a batch of entities taken from the request through the injected service and reports a
 * per-item outcome. againHandle calls the service once per entity and counts successes and
 * failures. It then passes both counts, plus one result entity per input, to setExecuteResult. The
 * service is injected by qualifier and cast to SendSmInfoService at call time.
 */
package com.meldavan.platform.authorization.sendsminfo.action;

import com.meldavan.platform.authorization.sendsminfo.service.SendSmInfoService;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/** 
 * @ClassName: SendSmInfoAction 
 * @Description: 重发action
 * 
 */
@Component
public class SendSmInfoAction extends EOTServerAction{

	
	private static final long serialVersionUID = 1L;
	
	Logger logger = LoggerFactory.getLogger(SendSmInfoAction.class);
	
	public EOTService service;
	
	public EOTService getService() {
		return service;
	}

	@Autowired
	@Qualifier("sendSmInfoService")
	public void setService(EOTService service) {
		this.service = service;
	}

	public void againHandle() {
		int okCount = 0; //成功的数量
		int errorCount = 0; //失败的数量
		// A missing entitys parameter makes the size call throw before any counting starts.
		List entitys = (List) getParamFromReq("entitys");//从请求中取出数据集合
		List<EOTEntity> respList = new ArrayList<EOTEntity>(); //返回给页面的结果
		
		for (int i = 0; i < entitys.size(); i++) {
			EOTEntity entity = (EOTEntity) entitys.get(i);
			try {
				EOTEntity oldEntity = entity;
				entity = ((SendSmInfoService)service).againHandle(oldEntity);
				// Carries the EOT params of the input entity over to the entity the service
				// returned.
				entity.resetEOTParams(oldEntity);
				entity.setSuccessMsg("处理成功");
				okCount++;
			} catch (Throwable e) {
				// If the service threw, entity still refers to the input object, so the failure
				// message is set on it.
				errorCount++;
				if (e.getMessage() != null && e.getMessage().contains(""))
				{
					entity.setFaildMsg("处理失败，原因：" + e.getMessage());
				}
				else
				{
					entity.setFaildMsg("处理失败" + e.getMessage());
				}
				logger.error(e.getMessage());
			} finally {
				// Runs on both paths, so the response has one entry per input, in input order.
				respList.add(entity);
			}
		}
		setExecuteResult(okCount,errorCount,respList);
	}

}
