/*
 * Hooks into the Spring Rich Client lifecycle. It runs an optional setupWizard bean before startup
 * and fires the loginCommand once the window's commands exist. Before the window closes it asks
 * for confirmation and logs out on confirm, and it supplies an EOTStatusBar.
 */
package com.meldavan.platform.richclient;

import com.meldavan.platform.authorization.login.logout.Logout;
import com.meldavan.platform.gui.navigation.ui.MainFrame;

import java.util.HashMap;
import java.util.Map;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.config.ApplicationWindowConfigurer;
import org.springframework.richclient.application.config.DefaultApplicationLifecycleAdvisor;
import org.springframework.richclient.application.setup.SetupWizard;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.application.statusbar.support.EOTStatusBar;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.ConfirmationDialog;

/*
 * ApplicationLifecycleAdvisor allows us to add additional actions and other 
 * manipulations to the application's usual process 
 */

public class EOTPlatformLifecycleAdvisor extends DefaultApplicationLifecycleAdvisor {
	
	@Override
	public void onPreStartup() {
//		Get the application configuration info from spring's applicationContext.xml
        if (getApplication().getApplicationContext().containsBean("setupWizard"))
        {
        	// Runs only when the application context defines a bean named setupWizard; otherwise
        	// startup goes on without it.
        	SetupWizard setupWizard = getApplication().getApplicationContext().getBean("setupWizard", SetupWizard.class);
        	setupWizard.execute();
        }
    }
    
    public void onPreWindowOpen(ApplicationWindowConfigurer configurer)
    {
        super.onPreWindowOpen(configurer);
        // Customize the window however you like.
    }

    public void onCommandsCreated(ApplicationWindow window)
    {
    	// The login command runs right after the window's commands are created.
    	ActionCommand  command = (ActionCommand) window.getCommandManager().getCommand("loginCommand",ActionCommand.class);    	
    	command.execute();
    	
    }

	 public boolean onPreWindowClose(ApplicationWindow window)
	 {
		// A final map is used because the anonymous dialog below can only reach captured final
		// locals; onConfirm stores flag 1 in it.
		final Map result=new HashMap();  //  存放结果
	 	 	 	ConfirmationDialog confirmDialog = new ConfirmationDialog("警告", "您确认要退出系统吗？") {

	 	 		@Override
	 	 		protected void onConfirm() {
	 	 			result.put("flag", "1");
	 	 		}
	 	 	};		 	 	
	 	 	confirmDialog.getDialog().setAlwaysOnTop(true);	 	 	
	 	 	confirmDialog.showDialog();	 	 	
	 	 	String flag = (String)result.get("flag");
	 	 	// flag stays null unless onConfirm ran, so any other way of leaving the dialog keeps
	 	 	// the window open.
	 	 	if(flag == null || !flag.equals("1")){    //用户点了取消按钮
	 	 		return false;
	 	 	}else{
	 	 		// Logout happens only after confirmation, before returning true lets the close go
	 	 		// ahead.
	 	 		MainFrame.getInstance().logout();
	 	 		Logout.destroy();
	 	 		return true;
	 	 	}
	 }
	 
	public void onShutdown()
    {
        super.onShutdown();
    }

    /**
     * 状态栏
     */
    public StatusBar getStatusBar()
    {
        // A new status bar is created on every call.
        return new EOTStatusBar();
    }

}
