/*
 * Gives static access to the servlet request that Spring's RequestContextHolder has bound to the
 * calling thread, for code that has no request parameter.
 */
package com.meldavan.platform.server.action;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 用于从当前的线程上下文中获取所需的信息。 
 * 
 */


public class CurrentContextUtils {
	
	 /** 
     * 从当前请求中获取请求信息。
     * @return  请求信息
     */
    public static HttpServletRequest getCurrentRequestInfo(){
    	// Must run on a thread with a bound request: otherwise getRequestAttributes yields null
    	// and getRequest on the next line fails with NullPointerException.
    	ServletRequestAttributes attrs = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();  
        HttpServletRequest rci = attrs.getRequest();  
        return rci;
    }

}
