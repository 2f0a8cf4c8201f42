/*
 * Server action that answers client requests about roles and the operations tied to them. Each
 * handler reads its inputs from the request courier's parameter map, calls the role service
 * injected under "roleService", and writes the entities plus "result" and "message" into a
 * response courier. The service is set once by Spring before any handler runs, and every handler
 * casts it to RoleService.
 */
package com.meldavan.platform.authorization.roledefine.action;

import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.authorization.roledefine.service.RoleService;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class RoleAction extends EOTServerAction{

	Logger logger = Logger.getLogger(RoleAction.class);
	private static final long serialVersionUID = 1L;
	
	/**
	 * Filled in by Spring through setService. Every handler casts it to RoleService, so a bean of
	 * any other type would fail at the first call.
	 */
	public EOTService service;

	@Override
	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("roleService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * Looks up the role-operation link for an opid and roleid pair and returns the id of the first
	 * match only. If nothing matches, "entitys" is left out but the result is still "success". The
	 * response courier is built here and installed by setRespCourier, so it replaces any earlier
	 * one. The method always returns null.
	 */
	public String getRoleOpid(){
		Courier respCourier = new Courier();
		try {
			Courier reqCourier = getReqCourier();
			// Both ids must arrive as Long. Any other type throws ClassCastException, which lands
			// in the catch and is reported as "failed".
			Long opid = (Long)reqCourier.getParamMap().get("opid");
			Long roleid= (Long)reqCourier.getParamMap().get("roleid");
			List<RoleOp> list = ((RoleService) this.service).findByOpRole(opid, roleid);
			if(list!= null && list.size()>0){
				Long roleopid = list.get(0).getRoleopid();
				respCourier.addObject("entitys", roleopid);
			}
			respCourier.getParamMap().put("result", "success");
			respCourier.getParamMap().put("message", "完成!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		setRespCourier(respCourier);
		return null;
	}
	
	public void reloadOps(){
		// The role is read before the try, so only the service call and the response writes are
		// covered by the success or failure reporting.
		Role role = (Role)this.getReqCourier().getParamMap().get("role");
		try {
			List findOpsByRole = ((RoleService)this.getService()).getOpsByRole(role.getRoleid());
			this.getRespCourier().addObject("ops", findOpsByRole);
			this.success(null, "成功");
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(null, "失败");
		}
	}
	
	/**
	 * Has no try block, so an exception from the service leaves this method. Result and message
	 * are added as objects, not put in the parameter map as in getRoleOpid.
	 */
	public void saveRoleOpParams() {
		List list = (List) this.getReqCourier().getParamMap().get("entitys");
		RoleService roleOpService = (RoleService) this.getService();
		roleOpService.saveRoleOpParams(list);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "设置成功！");
	}
	
	public void getRoleOpParams() {
		Long roleopid = (Long) this.getReqCourier().getParamMap().get("roleopid");
		List roleOpParams = ((RoleService) this.service)
				.getRoleOpParams(roleopid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");
	}
	
	public void saveSubsystemRoleOpParams(){
		List list = (List)this.getReqCourier().getParamMap().get("entitys");
		RoleService roleOpService =(RoleService)this.getService();
		roleOpService.saveSubsystemRoleOpParams(list);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "设置成功！");
	}
	
	public void getSubsystemRoleOpParams(){
		Long roleopid = (Long)this.getReqCourier().getParamMap().get("roleopid");
		// The subsystem id comes from the server-side user info, not from the request, so results
		// are scoped to the caller's own subsystem.
		Long subsystemid = this.getServerUserinfo().getUser().getSubsystemid();
		List roleOpParams = ((RoleService)this.service).getSubsystemRoleOpParams(roleopid, subsystemid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");;
	}
	
	/**
	 * Same inputs as getSubsystemRoleOpParams, but asks the service for the final parameter list
	 * for that role-operation and subsystem.
	 */
	public void getFinalRoleOpParams(){
		Long roleopid = (Long)this.getReqCourier().getParamMap().get("roleopid");
		Long subsystemid = this.getServerUserinfo().getUser().getSubsystemid();
		List roleOpParams = ((RoleService)this.service).getFinalRoleOpParams(roleopid, subsystemid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");;
	}
}
