/*
 * Struts2 interceptor that lets an action run only when a platform user can be found for the
 * request, except for four exempt action types. The user is looked up by the authenticationStr
 * parameter of the request courier. A blacklisted token is refused. Otherwise the cached
 * ServerUserinfo is tried first, then the eot_user session attribute, and a user found in the
 * session is cached under that token. With no user, a byte-serialized courier carrying
 * illegalUserTips is written straight to the response. Otherwise the action chain runs, followed
 * by the action's afterExecute hook.
 */
package com.meldavan.platform.server.interceptor;

import com.meldavan.platform.authorization.login.action.LoginAction;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.base.communication.ByteCourierAnalyzer;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.jasper.action.EOTJasperUtilAction;
import com.meldavan.platform.common.ophelp.action.OpHelpAction;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.action.SystemAction;
import com.meldavan.platform.util.ObjectHelper;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

import java.util.Enumeration;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <p>Description: 登录过滤器</p>
 */
public class LoginInterceptor extends AbstractInterceptor {
    static Logger logger = LoggerFactory.getLogger(LoginInterceptor.class);
	private static final long serialVersionUID = 1L;

	@Override
	public void destroy() {
	}

	@Override
	public void init() {
	}

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		String result = null;
		// The cast assumes every intercepted action is an EOTServerAction; any other action type
		// throws ClassCastException here, before any check.
		EOTServerAction action = (EOTServerAction) invocation.getAction();
		logger.info("进入过滤器======================================="+action.getClass()+";"+invocation.getProxy().getMethod()+";"+invocation.getProxy().getActionName());
		boolean loginCheckNeeded = true;//是否需要登录校验
		// Login, system, help and Jasper actions run without a user, so the login action itself
		// stays reachable.
		if(action instanceof LoginAction
				||action instanceof SystemAction
				||action instanceof OpHelpAction
				||action instanceof EOTJasperUtilAction
				){
			loginCheckNeeded = false;
		}
		// If the courier is null while a check is needed, currentUser stays null and the request
		// gets the illegal-user response.
		Courier reqCourier = action.getReqCourier();
        EmployeeOfPlat currentUser = null;
        if(loginCheckNeeded){
        	if(reqCourier!=null){
        		 //获取到authenticationStr并验证
         		String authenticationStr = (String)reqCourier.getParamMap().get("authenticationStr");
         		ServerUserManger instance = ServerUserManger
    					.getInstance();
         		// With no token there is no cache or session lookup at all, so the request is
         		// rejected.
         		if(!ObjectHelper.isNULL(authenticationStr)){
         			//判断用户是否在黑名单中
         			boolean contains = instance.getBlackUserinfoList().contains(authenticationStr);
         			if(!contains){
         				ServerUserinfo serverUserinfo = instance.getServerUserinfo(authenticationStr);
             			if(!ObjectHelper.isNULL(serverUserinfo)){
             				currentUser = serverUserinfo.getUser();
             			}
             			// Reached on a cache miss or when the cached entry has no user.
             			if(currentUser==null){//从session中获取信息
             				HttpSession session = ServletActionContext.getRequest().getSession();
        					Enumeration<String> attributeNames = session.getAttributeNames();
        					try {
								while(attributeNames.hasMoreElements())    
								{
								   String s = attributeNames.nextElement();
								}
        					} catch (Exception e) {
        						e.printStackTrace();
        					}
        					currentUser = (EmployeeOfPlat)session.getAttribute("eot_user");
        					logger.error("从Session 中获取信息=====================user"+currentUser+":"+session.getId());
                            logger.error("进入session信息获取======================================="+action.getClass()+";"+invocation.getProxy().getMethod()+";"+invocation.getProxy().getActionName());
        					try {
        						attributeNames = ServletActionContext.getRequest().getAttributeNames();
								while(attributeNames.hasMoreElements())    
								{
								   String s = attributeNames.nextElement();
								   logger.error(s+"========93===========");
								}
        					} catch (Exception e) {
        						e.printStackTrace();
        					}
        					currentUser = (EmployeeOfPlat)session.getAttribute("eot_user");
        					// 取不到时改用RequestContextHolder中的session
        					if(currentUser==null){
        						ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes)RequestContextHolder.getRequestAttributes();
        						session = servletRequestAttributes.getRequest().getSession();
        						currentUser = (EmployeeOfPlat)session.getAttribute("eot_user");
        						logger.error("从Session 中获取信息=====================user"+currentUser+":"+session.getId());
        	                    logger.error("进入session信息获取======================================="+action.getClass()+";"+invocation.getProxy().getMethod()+";"+invocation.getProxy().getActionName());
        	                    try {
        							attributeNames = ServletActionContext.getRequest().getAttributeNames();
        							while(attributeNames.hasMoreElements())    
        							{
        							   String s = attributeNames.nextElement();
        							   logger.error(s+"========93===========");
        							}
        	                    } catch (Exception e) {
        							e.printStackTrace();
        						}
        					}
        					// Caching the session user under this token lets later requests
        					// carrying the same authenticationStr be resolved by the cache lookup
        					// above, without touching the session.
        					if(currentUser!=null){
        						serverUserinfo = instance.addServerUserinfo(currentUser,null,authenticationStr);
         	        			logger.error("#####################缓存用户信息111");
             				}
        				}
         				
         			}
         		}
        	}
        }
	
		//非法用户
		if(currentUser==null&&loginCheckNeeded){
			logger.info("非法用户");
			Courier respCourier = new Courier();
			respCourier.addObject("illegalUserTips", "illegal user,please login");
            byte[] courierStr = null;
            HttpServletResponse response = ServletActionContext
                    .getResponse();
            try {
                // The courier is serialized to bytes and written directly, so the client gets a
                // normal courier payload that it can read instead of an HTTP error.
                courierStr = new ByteCourierAnalyzer().analyzeCourierToByte(
                        respCourier);
                response.setCharacterEncoding("UTF-8");
                ServletOutputStream out = response.getOutputStream();
                out.write(courierStr);
                out.flush();
                logger.info("非法用户反馈完成");
                // Returning null tells Struts2 that no result should be rendered, since the
                // response body is already written.
                return null;
            } catch (Exception e) {
            	logger.error("非法用户反馈失败",e);
                e.printStackTrace();
                // result is still null here, so a failed write also ends without rendering a
                // result.
                return result;
            }
		}else{
			logger.info("准备进入Action");
			// invoke runs the remaining interceptors and the action; if it throws, afterExecute
			// and the closing log are skipped.
			result = invocation.invoke();
			logger.info("Action 执行完毕");
			action.afterExecute();
			logger.info("后续处理执行完毕");
		}
		logger.info("执行完毕======================================="+action.getClass()+";"+invocation.getProxy().getMethod()+";"+invocation.getProxy().getActionName());
		// Only the allowed path reaches here, returning the result code produced by the action
		// chain.
		return result;
	}

}
