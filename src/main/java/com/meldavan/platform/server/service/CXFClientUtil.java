/*
 * Sets HTTP connect and receive timeouts on a CXF client proxy.
 */
package com.meldavan.platform.server.service;

import org.apache.cxf.endpoint.Client;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.transport.http.HTTPConduit;
import org.apache.cxf.transports.http.configuration.HTTPClientPolicy;

public class CXFClientUtil {

	/**
	 * Timeouts are in milliseconds: 5*60*1000 is 300000, and 20*60*1000 is 1200000.
	 */
	public static final int CXF_CLIENT_CONNECT_TIMEOUT = 5*60*1000;// 5分钟
	public static final int CXF_CLIENT_RECEIVE_TIMEOUT = 20*60*1000;// 20分钟
	
	/**
	 * service must be a CXF proxy on an HTTP transport, or getClient or the HTTPConduit cast
	 * fails. The new policy replaces the conduit's whole client policy.
	 */
	public static void configTimeout(Object service){
		Client proxy = ClientProxy.getClient(service);
		HTTPConduit conduit = (HTTPConduit)proxy.getConduit();
		HTTPClientPolicy policy = new HTTPClientPolicy();
		policy.setConnectionTimeout(CXF_CLIENT_CONNECT_TIMEOUT);
		policy.setReceiveTimeout(CXF_CLIENT_RECEIVE_TIMEOUT);
		conduit.setClient(policy);
	}
}
