package com.meldavan.platform.richclient;

import com.meldavan.platform.authorization.login.ui.LoginInfo;
import com.meldavan.platform.util.EOTParams;
import com.alee.laf.WebLookAndFeel;
import com.alee.laf.menu.WebMenuUI;
import com.alee.utils.XmlUtils;
import com.jidesoft.plaf.LookAndFeelFactory;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicFormattedTextFieldUI;
import javax.swing.plaf.basic.BasicPasswordFieldUI;
import javax.swing.plaf.basic.BasicSpinnerUI;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTextFieldUI;

import org.springframework.richclient.application.ApplicationLauncher;

/**
 * 客户端启动：服务器地址取上次登录保存的conf/loginInfo.json（没有时用EOTParams的缺省地址），
 * 安装界面风格（WebLaF，文本框与JIDE组件另作设置），加载Spring Rich Client上下文并启动应用（先打开登录窗口，登录后打开主窗口）。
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
		installLookAndFeel();
		new ApplicationLauncher(new String[] { "ctx/richclient-application-context.xml" });
	}

	/**
	 * 安装客户端的界面风格
	 */
	public static void installLookAndFeel() {
		// 界面风格用WebLaF：平台的下拉框等是WebLaF组件（EOTComboBox等），只能在WebLaF下使用
		// （类路径上的XStream从1.4.18起只读白名单中的类，WebLaF自己的配置类须放行）
		XmlUtils.getXStream().allowTypesByWildcard(new String[] { "com.alee.**" });
		WebLookAndFeel.install();
		// 文本框用Metal的界面：SwingX给文本框加提示与按钮（PickerField、JXSearchField等）时包装其界面，
		// WebLaF的文本框界面不能被包装
		UIManager.put("TextFieldUI", MetalTextFieldUI.class.getName());
		UIManager.put("FormattedTextFieldUI", BasicFormattedTextFieldUI.class.getName());
		UIManager.put("PasswordFieldUI", BasicPasswordFieldUI.class.getName());
		// 数字框用Basic的界面：WebLaF的数字框界面在此版本下不能创建（打印对话框等用到）
		UIManager.put("SpinnerUI", BasicSpinnerUI.class.getName());
		// JIDE组件（EOTTabbedPane等）的扩展按Metal系列装入（JIDE对其他界面风格走Windows风格的分支，
		// Linux的JDK没有Windows风格的类）
		LookAndFeelFactory.installJideExtension(UIManager.getLookAndFeelDefaults(), new MetalLookAndFeel(),
				LookAndFeelFactory.VSNET_STYLE_WITHOUT_MENU);
		// JideSplitButton是JMenu：其下拉菜单用WebLaF的界面，要求所属菜单也是WebLaF的界面（首页的审批任务列表）
		UIManager.put("JideSplitButtonUI", WebMenuUI.class.getName());
	}
}
