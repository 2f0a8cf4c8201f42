/*
 * Server action for operation definitions. Each public method reads values from the request
 * courier's parameter map, casts the injected service to OpDefineService, calls it and writes the
 * outcome into the response courier. getOpId looks up an operation by view id, getOpParams returns
 * the parameters of one operation, and saveOpParams stores a list of them. setService must have
 * run before any of these, or the casts and calls meet null.
 */
package com.meldavan.platform.authorization.opdefine.action;

import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.authorization.opdefine.service.OpDefineService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OpDefineAction extends EOTServerAction {
 
	private static final long serialVersionUID = 1L;
	
	public  EOTService service;
	
	

	@Override
	public  EOTService getService() {
		return  service;
	}

	@Autowired
	@Qualifier("opDefineService")
	public void setService(EOTService service) {
		this.service = service;
	}




	public void getOpId()
	{
		Map paraMap = getReqCourier().getParamMap();
		String viewID=(String) paraMap.get("viewID");
		OpDefineService serv=(OpDefineService) this.service;
		OpDefine opByViewName = serv.getOpByViewName(viewID);
		// When no operation matches the view id, opid is left out of the response but result and
		// message still report success.
		if(opByViewName!=null)
		{
			getRespCourier().addObject("opid", opByViewName.getOpid());
		}
		getRespCourier().addObject("result", "success");
		getRespCourier().addObject("message", "success");
	}
	
	public void saveOpParams()
	{
		Map paraMap = getReqCourier().getParamMap();
		// The entitys value must be a List; it is passed whole to saveOpParams, and success is
		// reported only if that call does not throw.
		List  params=(List) paraMap.get("entitys");
		OpDefineService opDefineSerive=(OpDefineService)getService();
		opDefineSerive.saveOpParams(params);
		getRespCourier().addObject("result", "success");
		getRespCourier().addObject("message", "设置成功！");
	}
	
	
	public void getOpParams(){
		Map paraMap = getReqCourier().getParamMap();
		// The opid value must arrive in the map as a Long; any other type fails the cast with a
		// ClassCastException.
		Long opid=(Long) paraMap.get("opid");
		
		OpDefineService opDefineService=	(OpDefineService)this.service;
		
		List params=opDefineService.getOpParams(opid);
		getRespCourier().addObject("entitys", params);
		getRespCourier().addObject("result", "success");
		getRespCourier().addObject("message", "success");
		
		
	}


}
