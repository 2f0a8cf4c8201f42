/*
 * Runs login-time hooks by class name. When the class loads, a static list is filled. For each
 * listed class, init creates an instance with the no-arg constructor and invokes its public
 * init(EOTDao, ServerUserinfo) with the caller's arguments, in list order.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.authorization.login.domain.ServerUserinfo;
import com.meldavan.platform.server.dao.EOTDao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

//登录初始化
public class LoginInitOnServer {

	private static List initClassNames = new ArrayList();

	static {
		registInitClass();
	}

	/**
	 * Calling this again appends the same names, so each hook would then run twice per init.
	 */
	public static void registInitClass() {

		initClassNames.add("com.meldavan.scm.sysinit.ERPLoginInitOnServer");
		initClassNames.add("com.meldavan.scm.sysinit.WMSLoginInitOnServer");
	}

	public static void init(EOTDao dao, ServerUserinfo anUserInfo) {
		for (int i = 0; i < initClassNames.size(); i++) {
			try {
				String clazz = (String) initClassNames.get(i);
				Class<?> forName = Class.forName(clazz);
				Object newInstance = forName.newInstance();
				Method method = forName.getMethod("init", EOTDao.class,ServerUserinfo.class);
				method.invoke( newInstance,dao,anUserInfo);
			} catch (ClassNotFoundException e) {
				// a hook that is not installed is skipped quietly
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
