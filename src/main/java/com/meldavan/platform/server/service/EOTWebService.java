/*
 * Declares a JAX-WS endpoint with two string-in, string-out operations that sync help data, each
 * exposing its parameter as arg0.
 */
package com.meldavan.platform.server.service;

import javax.jws.WebParam;
import javax.jws.WebService;

@WebService
public interface EOTWebService {

	/**
	 * 同步服务器的帮助信息到本地
	 */
	public String syncOpHelpFromServer(@WebParam(name="arg0")String json);
	
	/**
	 * 同步本地的帮助信息到服务器
	 */
	public String syncOpHelpToServer(@WebParam(name="arg0")String json);
	
}
