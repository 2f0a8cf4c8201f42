/*
 * Client-side helpers that each send one Courier request to the "eotserver" target and read a
 * single value back from the response's parameter map. Both return null when the response carries
 * no parameter map.
 */
package com.meldavan.platform.common.oproleutil;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.util.Map;

public class OpRoleutil {
	
	public static Long getOpId(String viewID){
		Courier courier = new Courier();
		courier.addObject("viewID", viewID);
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "opDefine_getOpId");
		Map paramMap = respCourier.getParamMap();
		if(paramMap!=null){
			// The cast expects a Long under "opid"; a missing key also yields null.
			Long opid = (Long)paramMap.get("opid");
			return opid;
		}
		
		return null;
	}
	
	public static Long getRoleOpid(Long opid,Long roleid){
		Courier courier = new Courier();
		courier.addObject("opid", opid);
		courier.addObject("roleid", roleid);
		
		EOTReqHelper reqHelper = new EOTReqHelper();
		Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "role_getRoleOpid");
		Map paramMap = respCourier.getParamMap();
		if(paramMap!=null){
			// The role-operation id comes back under the key "entitys" and is cast directly to
			// Long.
			Long roleopid = (Long)paramMap.get("entitys");
			return roleopid;
		}
		return null;
	}
	
	
}
