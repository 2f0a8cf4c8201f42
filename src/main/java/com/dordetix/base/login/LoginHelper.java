/*
 * The platform's login step that LoginAction.loginVerification loads by name and calls through
 * doLogin (contract: LoginHelperInterface). It runs LoginService.loginVerification, which checks
 * the account and password, registers the user and fills the reply courier (checkResult,
 * authenticationStr, employee, roles, ops ...). It fails with an EOTException carrying the check
 * result when that is not "pass_verification", or carrying the service's "exception" text when the
 * login broke off after the check, so that LoginAction answers "failed".
 */
package com.dordetix.base.login;

import com.meldavan.platform.authorization.login.action.LoginHelperInterface;
import com.meldavan.platform.authorization.login.service.LoginService;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;

public class LoginHelper implements LoginHelperInterface {

	@Override
	public Courier doLogin(LoginService loginService, Courier reqCourier, Courier respCourier) {
		loginService.loginVerification(reqCourier, respCourier);
		String checkResult = (String) respCourier.getParamMap().get("checkResult");
		if (!"pass_verification".equals(checkResult)) {
			throw new EOTException(checkResult);
		}
		if (respCourier.getParamMap().containsKey("exception")) {
			String exception = (String) respCourier.getParamMap().get("exception");
			throw new EOTException(exception != null ? exception : "登录失败");
		}
		return respCourier;
	}
}
