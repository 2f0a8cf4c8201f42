/*
 * Ends the current client login: it reads the stored authentication string and, when
 * ObjectHelper.isNULL does not flag it, has the server user manager remove the login held under
 * it.
 */
package com.meldavan.platform.authorization.login.logout;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.login.domain.ServerUserManger;
import com.meldavan.platform.util.ObjectHelper;

public class Logout {

	public static void destroy(){
		String authenticationStr = ClientUserinfo.getInstance().getAuthenticationStr();
		if(!ObjectHelper.isNULL(authenticationStr)){
			ServerUserManger.getInstance().removeCurrentLoginUser(authenticationStr);
		}
	}
	

}
