/*
 * Contract with the same parameter list as the doLogin method LoginAction calls by reflection: a
 * login service, then request and response couriers.
 */
package com.meldavan.platform.authorization.login.action;

import com.meldavan.platform.authorization.login.service.LoginService;
import com.meldavan.platform.base.communication.Courier;

public abstract interface LoginHelperInterface {

    Courier doLogin(LoginService paramLoginService, Courier paramCourier1,
                    Courier paramCourier2);

}
