/*
 * Handles dictionary lookups for combo boxes through the service bean qualified
 * "sysDdlAllService". Each handler fills a response courier's param map with "result" ("success"
 * or "failed") and "message". The multi-keyword handler checks the EOTCacheOnServer map before
 * calling the service and writes into the existing response courier. The other two handlers
 * install the courier that the service returns. All three then call afterExecute, printing and
 * swallowing whatever it throws.
 */
package com.meldavan.platform.gui.baseui.combobox.action;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.cache.EOTCacheOnServer;
import com.meldavan.platform.gui.baseui.combobox.service.SysDdlAllService;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class SysDdlAllAction extends EOTServerAction {

	private static final long serialVersionUID = 1L;

	@Autowired
	@Qualifier("sysDdlAllService")
	private EOTService service;

	@Override
	public EOTService getService() {
		return service;
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String findSysDdlAllByKeyWord() {
		Courier reqCourier = getReqCourier();
		// The cast comes before the try, so a bean of another type throws ClassCastException out
		// of the handler instead of producing "failed".
		SysDdlAllService sysDdlService = (SysDdlAllService)service;
		// When the service throws, this empty courier is the one that carries the "failed" result.
		Courier respCourier = new Courier();
		try {
		    respCourier = sysDdlService.findSysDdlAllByKeyWord(reqCourier, respCourier);
		    respCourier.getParamMap().put("result", "success");
		    respCourier.getParamMap().put("message", "获取" + reqCourier.getParamMap().get("keyWord") + "系统选项字典成功!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null in every case; the outcome travels only in the response courier.
		return null;
	}
	
	
	// 根据关键字数组（关键字不在cache，则更新cache），返回以关键字为key，其下拉列表为value的hashmap
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void findSysDdlAllByKeyWords() {
		SysDdlAllService sysDdlService = (SysDdlAllService)service;
		try {
			// Expects a List of String keywords; a missing "keyWords" entry throws inside the try
			// and ends as "failed".
			List list = (List)getReqCourier().getParamMap().get("keyWords");
			Map resultMap = new HashMap();
			// 在cache里查找，cache中不存在的查询数据库
			for (int i=0;i<list.size();i++) {
				String keyword = (String)list.get(i);
				List ddllist = (List) EOTCacheOnServer.getSysddlMap().get(keyword);
				// Only a miss calls the service: keyWords ["A","B"] with A already cached makes
				// one call, for B. A null service result is stored, but it still reads as a miss
				// on the next call.
				if (ddllist == null) {
					ddllist = sysDdlService.findSysDdlAllByKeyWord(keyword);
				
					EOTCacheOnServer.getSysddlMap().put(keyword,ddllist);
				}
				resultMap.put(keyword, ddllist);
			}
			getRespCourier().getParamMap().put("ddlsMap",resultMap);
			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "");
		} catch (Exception e) {
			e.printStackTrace();
			// Keywords cached before the failure stay cached, but "ddlsMap" is not set.
			getRespCourier().getParamMap().put("result", "failed");
			getRespCourier().getParamMap().put("message", e.getMessage());
		}
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String findSysDdlAllByKeyWordAndDdlid() {
		Courier reqCourier = getReqCourier();
		SysDdlAllService sysDdlService = (SysDdlAllService)service;
		Courier respCourier = new Courier();
		try {
		    respCourier = sysDdlService.findSysDdlAllByKeyWordAndDdlid(reqCourier, respCourier);
		    respCourier.getParamMap().put("result", "success");
		    respCourier.getParamMap().put("message", "根据关键词和下拉值获取系统选项字典对象成功!");
		} catch (Exception e) {
			e.printStackTrace();
			respCourier.getParamMap().put("result", "failed");
			respCourier.getParamMap().put("message", e.getMessage());
		}
		setRespCourier(respCourier);
		try {
			super.afterExecute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
