/*
 * Server action for SysDdlDtl that adds batch enable and disable operations. Both read the entity
 * list named entitys from the request courier and call SysDdlDtlService once per entity. Each
 * entity is marked with its own result and message, and the success and failure counts are
 * reported together with the list through setExecuteResult.
 */
package com.meldavan.platform.common.sysddl.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.sysddl.domain.SysDdlDtl;
import com.meldavan.platform.common.sysddl.service.SysDdlDtlService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SysDdlDtlAction extends EOTServerAction {
	
	private static final long serialVersionUID = 1L;
	
	Logger  logger = Logger.getLogger(SysDdlDtlAction.class);
	
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	
	@Autowired
	@Qualifier("sysDdlDtlService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	
	/**
	 * A failure on one entity does not stop the loop. For example, with three entities where the
	 * second throws, okCount ends at 2, errorCount at 1, and all three are returned with their own
	 * results.
	 */
	public void enable(){
		int okCount = 0;
		int errorCount = 0;
		List<EOTEntity> entitys = (List<EOTEntity>)this.getReqCourier().getParamMap().get("entitys");
		for(int i =0; i < entitys.size(); i++){
			// The cast sits outside the try, so an element that is not a SysDdlDtl aborts the
			// whole batch instead of being counted as an error.
			SysDdlDtl entity = (SysDdlDtl)entitys.get(i);
			try{
				this.getService(SysDdlDtlService.class).enable(entity);
				// The use status is set to 1 on the returned entity only after the service call
				// returned without throwing. A result of 0 marks success.
				entity.setUsestatus(1l);
				entity.setEot_result(0);
				entity.setEot_message("\u542f\u7528\u6210\u529f");
				++okCount;
			}catch(Exception e){
				++errorCount;
				entity.setEot_result(-1);
				// A result of -1 marks failure, and the exception message is appended to the fixed
				// text.
				entity.setEot_message("\u542f\u7528\u5931\u8d25" + e.getMessage());
			}
			
		}
		this.setExecuteResult(okCount, errorCount , entitys);
	}
	
	/**
	 * Works like enable, except that it never changes the entity's use status itself.
	 */
	public void disable(){
		int okCount = 0;
		int errorCount = 0;
		List<EOTEntity> entitys = (List<EOTEntity>)this.getReqCourier().getParamMap().get("entitys");
		for(int i =0; i < entitys.size(); i++){
			SysDdlDtl entity = (SysDdlDtl)entitys.get(i);
			try{
				this.getService(SysDdlDtlService.class).disable(entity);
				entity.setEot_result(0);
				entity.setEot_message("\u505c\u7528\u6210\u529f");
				++okCount;
			}catch(Exception e){
				++errorCount;
				entity.setEot_result(-1);
				entity.setEot_message("\u505c\u7528\u5931\u8d25" + e.getMessage());
			}
			
		}
		this.setExecuteResult(okCount, errorCount , entitys);
	}

}
