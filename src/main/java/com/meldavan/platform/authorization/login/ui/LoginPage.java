/*
 * Finds the window a login dialog should belong to and creates that dialog once, caching both so
 * later calls reuse them.
 */
package com.meldavan.platform.authorization.login.ui;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;

public class LoginPage extends ApplicationServicesAccessor {
	
	private Component parentComponent;
	private Window parentWindow;
	private JDialog dialog;

	
	/**
	 * Resolved once and cached. With no parent component, the application's active window is used;
	 * otherwise the component's enclosing Frame or Dialog is used, and later focus changes are not
	 * picked up.
	 */
	public Window getParentWindow() {
		if (parentWindow == null) {
			if (parentComponent == null && getActiveWindow() != null) {
				parentWindow = getActiveWindow().getControl();
			} else {
				parentWindow = getWindowForComponent(parentComponent);
			}
		}
		return parentWindow;
	}
	
	/**
	 * Walks up getParent() until it finds a Frame or Dialog; a null at any step yields
	 * JOptionPane's shared root frame.
	 */
	public static Window getWindowForComponent(Component parentComponent)
    throws HeadlessException {
		if (parentComponent == null) {
			return JOptionPane.getRootFrame();
		}
		if (parentComponent instanceof Frame
				|| parentComponent instanceof Dialog) {
			return (Window) parentComponent;
		}
		return getWindowForComponent(parentComponent.getParent());
	} 
	
	public JDialog getDialog(){
		if (dialog == null) {
			dialog = new LoginDialog(getParentWindow());
		}
		return dialog;
	}
	
}
