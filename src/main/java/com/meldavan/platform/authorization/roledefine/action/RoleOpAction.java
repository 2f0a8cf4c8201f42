/*
 * Server action that reads and saves the parameters of a role-operation link. It has the same
 * request and response pattern as RoleAction, but it works through the service injected under
 * "roleOpService", cast to RoleOpService. Inputs come from the request parameter map. The
 * subsystem-scoped calls take the subsystem id from the logged-in server user.
 */
package com.meldavan.platform.authorization.roledefine.action;

import com.meldavan.platform.authorization.roledefine.service.RoleOpService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class RoleOpAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Set once by Spring via setService with the "roleOpService" qualifier. Handlers cast it to
	 * RoleOpService.
	 */
	public EOTService service;

	@Override
	public EOTService getService() {
		return this.service;
	}

	@Autowired
	@Qualifier("roleOpService")
	public void setService(EOTService service) {
		this.service = service;
	}
	
	/**
	 * Expects a List under "entitys" and passes it to the service unchanged. No exception is
	 * caught here, so a failed save never writes "success".
	 */
	public void saveRoleOpParams() {
		List list = (List) this.getReqCourier().getParamMap().get("entitys");
		RoleOpService roleOpService = (RoleOpService) this.getService();
		roleOpService.saveRoleOpParams(list);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "设置成功！");
	}
	
	/**
	 * roleopid must be a Long. A null id is passed on to the service as it is.
	 */
	public void getRoleOpParams() {
		Long roleopid = (Long) this.getReqCourier().getParamMap().get("roleopid");
		List roleOpParams = ((RoleOpService) this.service)
				.getRoleOpParams(roleopid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");
	}
	
	public void saveSubsystemRoleOpParams(){
		List list = (List)this.getReqCourier().getParamMap().get("entitys");
		RoleOpService roleOpService =(RoleOpService)this.getService();
		roleOpService.saveSubsystemRoleOpParams(list);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "设置成功！");
	}
	
	public void getSubsystemRoleOpParams(){
		Long roleopid = (Long)this.getReqCourier().getParamMap().get("roleopid");
		// The subsystem comes from the server-side user, so the same roleopid can return different
		// lists for users of different subsystems.
		Long subsystemid = this.getServerUserinfo().getUser().getSubsystemid();
		List roleOpParams = ((RoleOpService)this.service).getSubsystemRoleOpParams(roleopid, subsystemid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");;
	}
	
	/**
	 * Like getSubsystemRoleOpParams, but asks the service for the final parameter list for the
	 * role-operation and the user's subsystem.
	 */
	public void getFinalRoleOpParams(){
		Long roleopid = (Long)this.getReqCourier().getParamMap().get("roleopid");
		Long subsystemid = this.getServerUserinfo().getUser().getSubsystemid();
		List roleOpParams = ((RoleOpService)this.service).getFinalRoleOpParams(roleopid, subsystemid);
		this.getRespCourier().addObject("entitys", roleOpParams);
		this.getRespCourier().addObject("result", "success");
		this.getRespCourier().addObject("message", "success");;
	}
}
