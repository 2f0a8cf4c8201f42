/*
 * Opens the login dialog from a window-aware command, each time as a modal, borderless window with
 * the previous password cleared.
 */
package com.meldavan.platform.authorization.login.ui;

import javax.swing.JDialog;

import org.apache.log4j.Logger;
import org.springframework.richclient.command.support.ApplicationWindowAwareCommand;

public class LoginCommand extends ApplicationWindowAwareCommand{
    @SuppressWarnings("unused")
	private Logger logger = Logger.getLogger(LoginCommand.class);
    
    LoginPage loginPage = new LoginPage();
    
    private static final String commandId = "loginCommand";

    public LoginCommand() {
        super(commandId);
    }

    @Override
    protected void doExecuteCommand() {
        JDialog dialog = loginPage.getDialog();
        dialog.setModal(true);
        // Decoration can only be changed before the dialog is displayable, so only the first
        // showing removes it and later runs reuse that state.
        if(!dialog.isDisplayable()) dialog.setUndecorated(true);
        LoginDialog dia = (LoginDialog)dialog;
        LoginDialog.isclick = false;
        ((LoginDialog)dialog).clearPassword();  
        // Since the dialog is modal, this call blocks until it is closed.
        dialog.setVisible(true);
    }
}
