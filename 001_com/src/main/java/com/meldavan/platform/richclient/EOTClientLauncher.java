package com.meldavan.platform.richclient;

import com.meldavan.platform.authorization.login.ui.LoginInfo;
import com.meldavan.platform.util.EOTParams;
import com.jidesoft.plaf.LookAndFeelFactory;

import org.springframework.richclient.application.ApplicationLauncher;

/**
 * 客户端启动：服务器地址取上次登录保存的conf/loginInfo.json（没有时用EOTParams的缺省地址），
 * 安装界面风格，加载Spring Rich Client上下文并启动应用（先打开登录窗口，登录后打开主窗口）。
 * 工作目录下的system.properties为客户端设置（compressflag等）。
 */
public class EOTClientLauncher {

	public static void main(String[] args) {
		EOTParams.serverName = "erpServer";
		try {
			LoginInfo loginInfo = LoginInfo.getLoginInfo();
			if (loginInfo != null && loginInfo.getServerAddress() != null
					&& loginInfo.getServerAddress().length() > 0) {
				EOTParams.serverIp = loginInfo.getServerAddress();
			}
		} catch (Throwable e) {
			// 第一次运行还没有conf/loginInfo.json
		}
		LookAndFeelFactory.installDefaultLookAndFeelAndExtension();
		new ApplicationLauncher(new String[] { "ctx/richclient-application-context.xml" });
	}
}
