/*
 * Server action for EfilesOp records, backed by the service injected under the "efilesOpService"
 * name. saveEfilesOp takes the "entitys" list from the request parameters, saves each element
 * through that service in list order and then reports success with the same list.
 */
package com.meldavan.platform.common.efilesOp.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class EfilesOpAction extends EOTServerAction {
	private static final long		serialVersionUID = 1L;
	Logger	logger	= Logger.getLogger(EfilesOpAction.class);
	public EfilesOpAction() {
		super();
	}
	public EOTService	service;
	@Override
	public EOTService getService() {
		return service;
	}
	@Autowired
	@Qualifier("efilesOpService")
	public void setService(EOTService service) {
		this.service = service;
	}
	public void saveEfilesOp(){
		List entitys = (List)this.getReqCourier().getParamMap().get("entitys");
		// When one save throws, its error is logged and a failed reply is sent, so the loop stops
		// and no success message is sent.
		for (int i = 0; i < entitys.size(); i++) {
			EOTEntity entity = (EOTEntity)entitys.get(i);
			try {
				getService().save(entity);
			} catch (Exception e) {
				logger.error("saveEfilesOp failed", e);
				failed(entitys, "操作失败！");
				return;
			}
		}
		success(entitys, "操作成功！");
	
	}
	
}
