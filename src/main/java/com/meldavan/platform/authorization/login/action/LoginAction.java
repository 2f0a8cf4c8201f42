/*
 * Server-side login endpoints that call the injected LoginService and report back through Courier
 * objects. Most methods put a result of success or failed and a message into the response courier.
 * Login is handed to a helper class loaded by name and called through reflection, and the UDP
 * server port is added to the reply afterwards. Role and system-parameter lookups build a fresh
 * response Courier and store it with setRespCourier. The password methods write into the existing
 * response courier. Logout and IM friend registration only print failures and always send a
 * success reply.
 */
package com.meldavan.platform.authorization.login.action;

import com.dordetix.base.classloader.EgspClassLoad;
import com.meldavan.platform.authorization.login.domain.PasswordCheckResult;
import com.meldavan.platform.authorization.login.service.LoginService;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.im.EOTIMUtil;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.server.socket.DatagramSocketThread;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 用户登录的ACTION
 **/
@Component
public class LoginAction extends EOTServerAction {


    private static final long serialVersionUID = 1L;

    // LOG
    private Logger logger = LoggerFactory.getLogger(LoginAction.class);

    /**
     * Filled with the bean named loginService. Most action methods cast it to LoginService, so
     * anything passed to setService must also be a LoginService or those casts throw
     * ClassCastException.
     */
    @Autowired
    @Qualifier("loginService")
    private EOTService service;


    @Override
    public EOTService getService() {
        return service;
    }

    public void setService(EOTService service) {
        this.service = service;

    }


    /**
     * The response becomes whatever loginService.getRole returns, and the result flag and message
     * are then added to it. If getRole throws, that assignment never happens and the failure flags
     * go into the Courier created here. The method always returns null.
     */
    public String getRole() {
        logger.error("进入获取角色方法===========================");
        Courier reqCourier = this.getReqCourier();

        LoginService loginService = (LoginService) service; // 获得接口对象
        // 返回报文
        Courier respCourier = new Courier();
        try {
            respCourier = loginService.getRole(this.getReqCourier(), respCourier);
            respCourier.getParamMap().put("result", "success");
            respCourier.getParamMap().put("message", "获取人员对应角色成功!");

        } catch (Exception e) {
            e.printStackTrace();

            logger.error("取得角色失败", e);
            respCourier.getParamMap().put("result", "failed");
            respCourier.getParamMap().put("message", e.getMessage());
        }

        logger.debug("获取角色方法结束===========================");
        this.setRespCourier(respCourier);
        return null;
    }


    /**
     * 功能描述: 用户登陆
     */

    public String loginVerification() {


        String pid = ManagementFactory.getRuntimeMXBean().getName();
        int indexOf = pid.indexOf('@');
        if (indexOf > 0) {
            pid = pid.substring(0, indexOf);
        }

        final EgspClassLoad load = new EgspClassLoad(
                "login/LoginHelper.class");
        // Login writes into the action's existing response courier. doLogin receives that same
        // object, so whatever it fills in is kept next to the flags added below.
        Courier respCourier = this.getRespCourier(); // 获取返回报文
        try {
            // The helper class is found by name at runtime. A missing class, a failed
            // instantiation or a missing doLogin(LoginService, Courier, Courier) method lands in
            // the outer Throwable catch, which reports that exception's own message.
            Class<?> loadClass = Class
                    .forName("com.dordetix.base.login.LoginHelper");
            Object newInstance = loadClass.newInstance();
            Method method = loadClass.getMethod("doLogin", LoginService.class,
                    Courier.class, Courier.class);

            LoginService loginService = (LoginService) this.getService(); // 获得接口对象
            try {
                // An exception thrown inside doLogin arrives wrapped in InvocationTargetException,
                // so the catch below reports the cause's message when there is one.
                method.invoke(newInstance, loginService, this.getReqCourier(),
                        this.getRespCourier());

                // The server port is added only after doLogin returns normally, so a failed login
                // reply has no serverPort entry.
                int serverPort = DatagramSocketThread.getServerPort();

                respCourier.getParamMap().put("serverPort", serverPort);
                respCourier.getParamMap().put("result", "success");
                respCourier.getParamMap().put("message", "登录验证成功!");

            } catch (Exception e) {
                e.printStackTrace();
                respCourier.getParamMap().put("result", "failed");
                respCourier.getParamMap().put("message", e.getCause() != null ? e.getCause().getMessage() : e.getMessage());// 登录异常（doLogin的异常由反射包装）
            }
        } catch (Throwable e) {
            e.printStackTrace();
            respCourier.getParamMap().put("result", "failed");
            respCourier.getParamMap().put("message", e.getMessage());
        }
        this.setRespCourier(respCourier);
        return null;

    }

    /**
     * 功能描述: 用户登出
     */
    public void logout() {
        // A failure in LoginService.logout is only printed. The client always gets a success reply
        // with an empty list.
        try {
            ((LoginService) this.getService()).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.success(new ArrayList<Object>(), "记录成功", false);
    }

    /**
     * 功能描述: 将当前用户添加为IM好友
     */
    public void addFriendToServer() {
        try {
            // A missing server user or a null employee id throws here or on the next line. That
            // exception is only printed, and the success reply below is still sent.
            Long employeeId = this.getServerUserinfo().getUser().getEmployeeId();

            EOTIMUtil.getInstance().addFriends(employeeId.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.success(new ArrayList<Object>(), "成功", true);
    }

    /**
     * 功能描述: 重置密码
     */
    public void resetpassword() {
        try {
            String password = (String) this.getReqCourier().getParamMap()
                    .get("password"); // 密码

            EmployeeOfPlat inputMan = (EmployeeOfPlat) this.getReqCourier()
                    .getParamMap().get("employee"); // 人员信息

            LoginService empService = (LoginService) this.service;

            PasswordCheckResult resetpassword = empService.resetpassword(
                    inputMan, password);

            // Only a result equal to PasswordCheckResult.passwdlevel counts as failure, and every
            // other result is reported as success. In both cases the check result's message is
            // passed back. A null result makes equals throw, and the catch then reports failed.
            if (resetpassword.getResult().equals(
                    PasswordCheckResult.passwdlevel)) {
                this.getRespCourier().getParamMap().put("result", "failed");
                this.getRespCourier().getParamMap()
                        .put("message", resetpassword.getMessage());
            } else {
                this.getRespCourier().getParamMap().put("result", "success");
                this.getRespCourier().getParamMap()
                        .put("message", resetpassword.getMessage());
            }
            return;
        } catch (Exception e) {
            logger.error("重置密码失败", e);
            this.getRespCourier().getParamMap().put("result", "failed");
            this.getRespCourier().getParamMap().put("message", e.getMessage());
        } finally {
        }

    }

    /**
     * 功能描述: 获取密码规则
     */
    public void getPasswdRules() {
        try {
            EmployeeOfPlat inputMan = (EmployeeOfPlat) this.getReqCourier()
                    .getParamMap().get("employee"); // 人员信息

            LoginService empService = (LoginService) this.service;

            // A null employee in the request throws NullPointerException here, and the catch
            // reports failed.
            Map passwdRules = empService.getPasswdRules(inputMan
                    .getEmployeeid());

            this.getRespCourier().getParamMap().put("result", "success");
            this.getRespCourier().getParamMap().put("message", "查询成功");
            // putAll runs after the two flags, so a rules map that has result or message keys
            // replaces those values.
            this.getRespCourier().getParamMap().putAll(passwdRules);

            return;
        } catch (Exception e) {
            logger.error("查询密码策略失败", e);
            this.getRespCourier().getParamMap().put("result", "failed");
            this.getRespCourier().getParamMap().put("message", e.getMessage());// 查询密码策略异常
        } finally {
        }

    }

    /**
     * Same flow as getRole, but through loginService.getSystemParams. The returned Courier
     * replaces the fresh one, and on failure the flags go into the fresh one.
     */
    public void getSystemParams() {
        logger.error("进入获取角色方法===========================");
        Courier reqCourier = this.getReqCourier();

        LoginService loginService = (LoginService) service; // 获得接口对象
        // 返回报文
        Courier respCourier = new Courier();
        try {
            respCourier = loginService.getSystemParams(this.getReqCourier(),
                    respCourier);
            respCourier.getParamMap().put("result", "success");
            respCourier.getParamMap().put("message", "获取人员对应角色成功!");

        } catch (Exception e) {
            e.printStackTrace();

            logger.error("取得角色失败", e);
            respCourier.getParamMap().put("result", "failed");
            respCourier.getParamMap().put("message", e.getMessage());
        }

        logger.debug("获取角色方法结束===========================");
        this.setRespCourier(respCourier);
    }


}
