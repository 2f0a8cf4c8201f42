/*
 * Resets the client from the command line. It takes the server address from the saved login, or
 * asks the user for it, and stores it with a fixed server name in EOTParams. It then has
 * LauncherManager load the launcher jars. If a download is reported, it queues an ExitRestartProc
 * on SystemexitThread, tells the user and exits the JVM; otherwise main simply ends.
 */
package com.meldavan.platform.reset;

import com.meldavan.platform.authorization.login.ui.LoginInfo;
import com.meldavan.platform.download.demo.ExitRestartProc;
import com.meldavan.platform.download.demo.LauncherManager;
import com.meldavan.platform.download.demo.SystemexitThread;
import com.meldavan.platform.util.EOTParams;

import javax.swing.JOptionPane;

public class ResetSystem
{
   public static void main(String[] args)
   {
      // Registered before any other work, so the hook is already in place when resetClient calls
      // System.exit.
      Runtime.getRuntime().addShutdownHook(new SystemexitThread());
      LoginInfo loginInfo = LoginInfo.getLoginInfo();
      String serverIP = "";
      EOTParams.serverName = "erpServer";
      if (loginInfo != null)
      {
         serverIP = loginInfo.getServerAddress();
      }
      else
      {
         serverIP = JOptionPane.showInputDialog(null, "请录入服务器地址");
         if (serverIP == null)
         {
            return;
         }
      }

      EOTParams.serverIp = serverIP;

      ResetSystem reset = new ResetSystem();

      try
      {
         reset.resetClient();
      }
      catch (Exception e)
      {
         e.printStackTrace();
      }

   }

   public static String getServerName()
   {
      return "http://" + EOTParams.serverIp + "/" + EOTParams.serverName + "/";

   }



   public void resetClient() throws Exception
   {
      LauncherManager manger = new LauncherManager();
      manger.loadLuncherjars();
      // Runs after the jars have already been loaded once above.
      boolean success = downloadLauncherjar();
      if (success)
      {
         SystemexitThread.addExitproc(new ExitRestartProc());
         JOptionPane.showMessageDialog(null, "从服务器更新了运行环境,需要重新启动.");
         System.exit(0);
      }
   }



   boolean downloadLauncherjar() throws Exception
   {
      LauncherManager lm = LauncherManager.getInst();
      lm.loadLuncherjars();

      return lm.isHasdownload();
   }


}
