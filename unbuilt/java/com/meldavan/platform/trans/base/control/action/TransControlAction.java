/*
 * Enables and disables job records in batches. jobStart and jobStop read the request's entity
 * list, ask the injected TransControlService to change each entity's status, and answer with
 * success and failure counts plus one result entity per input. The injected service must be a
 * TransControlService, because both methods cast to it.
 */
package com.meldavan.platform.trans.base.control.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.trans.base.control.service.TransControlService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class TransControlAction extends EOTServerAction {
	private static final long serialVersionUID = 1L;
	 Logger logger=Logger.getLogger(TransControlAction.class);
	 public EOTService service;
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("transControlService")
	public void setService(EOTService service) {
		this.service = service;
	}
	/**
	 * Status 1 goes with the enable messages. For example, three entities where the second throws
	 * give okCount 2, errorCount 1 and a three-item respList, because finally adds either the
	 * updated entity or the failed original.
	 */
	public void jobStart() {
		int okCount=0,errorCount=0;
		List entitys=(List)getParamFromReq("entitys");
		List<EOTEntity> respList=new ArrayList<EOTEntity>();
		for ( int i = 0; i < entitys.size(); i++) {
			EOTEntity entity=(EOTEntity)entitys.get(i);
			try{
				EOTEntity oldEntity=entity;
				entity=((TransControlService)service).changeStatus(oldEntity, 1L);
				entity.resetEOTParams(oldEntity);
				entity.setSuccessMsg("启用成功");
				okCount++;
			}catch(Exception e){
				errorCount++;
				// When the exception has a message, it is appended after the failure text;
				// otherwise only the plain failure text is set.
				if(e.getMessage() != null && e.getMessage().contains(""))
					entity.setFaildMsg("启用失败，原因："+e.getMessage());
				else
				    entity.setFaildMsg("启用失败");
				logger.error(e);
			}finally{
				respList.add(entity);
			}
		}
		
		this.setExecuteResult(okCount, errorCount, respList);
	}
	/**
	 * Follows the same flow as jobStart, with status 2 and the disable messages.
	 */
	public void jobStop() {
		int okCount=0,errorCount=0;
		List entitys=(List)getParamFromReq("entitys");
		List<EOTEntity> respList=new ArrayList<EOTEntity>();
		for ( int i = 0; i < entitys.size(); i++) {
			EOTEntity entity=(EOTEntity)entitys.get(i);
			try{
				EOTEntity oldEntity=entity;
				entity=((TransControlService)service).changeStatus(oldEntity, 2L);
				entity.resetEOTParams(oldEntity);
				entity.setSuccessMsg("停用成功");
				okCount++;
			}catch(Exception e){
				errorCount++;
				if(e.getMessage() != null && e.getMessage().contains(""))
					entity.setFaildMsg("停用失败，原因："+e.getMessage());
				else
				    entity.setFaildMsg("停用失败");
				logger.error(e);
			}finally{
				respList.add(entity);
			}
		}
		
		this.setExecuteResult(okCount, errorCount, respList);
	}
}
