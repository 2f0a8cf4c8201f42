/*
 * Contract for login-time hooks, matching the method LoginInitOnServer invokes by reflection.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.server.dao.EOTDao;

/**
 * 
 * <p>Title: LoginServiceInterface</p>
 * <p>Description:登录初始化接口 </p>
 */
public interface LoginServiceInterface {
	public void init(EOTDao dao, ServerUserinfo anUserInfo);
}
