/*
 * Implements the help-sync web operations. Each one turns JSON input into a collection, passes it
 * to OpHelpService and wraps the outcome in a JSON reply. The reply map carries returnCode "1" on
 * success or "-1" on any exception, plus returnMsg. If serialization fails, a fixed plain-text
 * reply that is not JSON comes back.
 */
package com.meldavan.platform.server.service;

import com.meldavan.platform.common.ophelp.service.OpHelpService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@WebService(endpointInterface="com.meldavan.platform.server.service.EOTWebService")
public class EOTWebServiceImp implements EOTWebService {

	private Logger logger = LoggerFactory.getLogger(EOTWebServiceImp.class);
	
	@Autowired
	private OpHelpService opHelpService;
	
	@Override
	public String syncOpHelpFromServer(String json) {
		ObjectMapper objectMapper = new ObjectMapper(); 
		Map resultMap = new HashMap();
		try {
			// Expects a JSON object. An array, invalid JSON or null input throws here and gives
			// returnCode "-1" with no syncData.
			Map dataMap = objectMapper.readValue(json, Map.class);
			List result = opHelpService.syncOpHelpFromServerWS(dataMap);
			resultMap.put("syncData", result);
			resultMap.put("returnCode", "1");
			resultMap.put("returnMsg", "同步帮助成功");
		} catch (Exception e) {
			logger.error(e.getMessage());
			resultMap.put("returnCode", "-1");
			// getMessage may be null, and then returnMsg is null in the reply.
			resultMap.put("returnMsg", e.getMessage());
		}
		try {
			return objectMapper.writeValueAsString(resultMap);
		} catch (JsonProcessingException e) {
			logger.error(e.getMessage());
		}
		return "返回值处理错误";
	}

	@Override
	public String syncOpHelpToServer(String json) {
		ObjectMapper objectMapper = new ObjectMapper(); 
		Map resultMap = new HashMap();
		try {
			// Expects a JSON array. The same list is echoed back as syncData after the service
			// call.
			List dataMap = objectMapper.readValue(json, List.class);
			opHelpService.syncOpHelpToServerWS(dataMap);
			resultMap.put("syncData", dataMap);
			resultMap.put("returnCode", "1");
			resultMap.put("returnMsg", "同步帮助成功");
		} catch (Exception e) {
			logger.error(e.getMessage());
			resultMap.put("returnCode", "-1");
			resultMap.put("returnMsg", e.getMessage());
		}
		try {
			return objectMapper.writeValueAsString(resultMap);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		return "返回值处理错误";
	}

}
