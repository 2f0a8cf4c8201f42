/*
 * Fixes the server address, then reloads the launcher jars and, if LauncherManager reports a new
 * download, tells the user and exits. The address comes from the saved LoginInfo or, failing that,
 * from a prompt, and is stored in EOTParams for getServerName.
 */
package com.meldavan.platform.reset;

import com.meldavan.platform.authorization.login.ui.LoginInfo;
import com.meldavan.platform.download.demo.ExitRestartProc;
import com.meldavan.platform.download.demo.LauncherManager;
import com.meldavan.platform.download.demo.SystemexitThread;
import com.meldavan.platform.util.EOTParams;

import javax.swing.JOptionPane;

public class ResetSystem {
	public ResetSystem() {
	}
	
	public static void main(String[]args)
	{
		
		// Installed first so that the ExitRestartProc added in resetClient runs when System.exit
		// fires the shutdown hooks.
		Runtime.getRuntime().addShutdownHook(new SystemexitThread());
		LoginInfo loginInfo = LoginInfo.getLoginInfo();
		String serverIP="";
		EOTParams.serverName = "erpServer";
		if(loginInfo!=null){
			serverIP = loginInfo.getServerAddress();
		}else{
			// Cancelling the prompt yields null, in which case nothing is reloaded.
			serverIP = JOptionPane.showInputDialog(null,"请录入服务器地址");
			if (serverIP == null) {
				return;
			}
		}
		EOTParams.serverIp = serverIP;
		ResetSystem reset = new ResetSystem();

		try {
			reset.resetClient();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getServerName() {
		return "http://" + EOTParams.serverIp + "/" + EOTParams.serverName +"/";
	}

	public void resetClient() throws Exception{

		LauncherManager manger = new LauncherManager();
		manger.loadLuncherjars();
		if (this.hasNewDownload()) {
			SystemexitThread.addExitproc(new ExitRestartProc());
			JOptionPane.showMessageDialog(null, "从服务器更新了运行环境,需要重新启动.");
			System.exit(0);
			return;

		}
	}
	boolean hasNewDownload() throws Exception{
		LauncherManager lm = LauncherManager.getInst();
		lm.loadLuncherjars();
		return lm.isHasdownload();
	}
}
