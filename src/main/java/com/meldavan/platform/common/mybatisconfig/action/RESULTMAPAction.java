/*
 * Handles RESULTMAP records sent as a list under the request parameter entitys. generatorXml and
 * genSelect call the matching RESULTMAPService method on each entry in order, while getTables
 * handles only the first entry and returns the service's string as tables. Each handler puts the
 * list back under entitys and reports through success or failed; the service field must hold a
 * RESULTMAPService for the casts to work.
 */
package com.meldavan.platform.common.mybatisconfig.action;

import com.meldavan.platform.common.mybatisconfig.domain.RESULTMAP;
import com.meldavan.platform.common.mybatisconfig.service.RESULTMAPService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 
 * @功能：action
 * 
 */
@Component
public class RESULTMAPAction extends EOTServerAction {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	Logger logger = Logger.getLogger(RESULTMAPAction.class);
	public EOTService service;
	
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired()
	@Qualifier("rESULTMAPService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	/**
	 * 根据表genarator XMl
	 */
	public void generatorXml() {
		List<RESULTMAP> entitys = (List<RESULTMAP>) this.getReqCourier().getParamMap().get("entitys");
		try {
			String tableName = (String)getReqCourier().getParamMap().get("tableName");
			String type = (String)getReqCourier().getParamMap().get("type");
			String resultMap = (String)getReqCourier().getParamMap().get("resultMap");
			RESULTMAPService service = (RESULTMAPService) this.service;
			for (int i = 0; i < entitys.size(); i++) {
				RESULTMAP entity = entitys.get(i);
				// newEntity is the same object as entity, so resetEOTParams runs on the entity
				// itself and set writes the same reference back into its slot.
				RESULTMAP newEntity = entity;
				service.generatorXml(newEntity);
				newEntity.resetEOTParams(entity);
				entitys.set(i, newEntity);
			}
		} catch (Throwable e) {
			logger.error("发生异常", e);
			e.printStackTrace();
			failed(entitys, "插入失败");
			return;
		}
		this.getRespCourier().getParamMap().put("entitys", entitys);
		success(null, "成功！");
	}
	/**
	 * 获取表（只处理第一条记录）
	 */
	public void getTables() {
		List<RESULTMAP> entitys = (List<RESULTMAP>) this.getReqCourier().getParamMap().get("entitys");
		RESULTMAPService service = (RESULTMAPService) this.service;
		int i = 0;
		// This is an if, not a loop: with two or more entries only index 0 is handled, and with an
		// empty list no tables value is put, yet entitys and success are still sent.
		if (i < entitys.size()) {
			RESULTMAP entity = entitys.get(i);
			RESULTMAP newEntity = entity;
			String tables = service.getTables(newEntity);
			newEntity.resetEOTParams(entity);
			entitys.set(i, newEntity);
			this.getRespCourier().getParamMap().put("tables", tables);
		}
		this.getRespCourier().getParamMap().put("entitys", entitys);
		success(null, "成功！");
	}
	/**
	 * 生成Select
	 */
	public void genSelect() {
		List<RESULTMAP> entitys = (List<RESULTMAP>) this.getReqCourier().getParamMap().get("entitys");
		RESULTMAPService service = (RESULTMAPService) this.service;
		for (int i = 0; i < entitys.size(); i++) {
			RESULTMAP entity = entitys.get(i);
			RESULTMAP newEntity = entity;
			// The first failing entry stops the loop, so earlier entries have already gone through
			// the service and later ones have not.
			try {
				service.genSelect(newEntity);
			} catch (Exception e) {
				logger.error("发生异常", e);
				e.printStackTrace();
				failed(entitys, "生成Select失败");
				return;
			}
			newEntity.resetEOTParams(entity);
			entitys.set(i, newEntity);
		}
		this.getRespCourier().getParamMap().put("entitys", entitys);
		success(null, "成功！");
	}
}
