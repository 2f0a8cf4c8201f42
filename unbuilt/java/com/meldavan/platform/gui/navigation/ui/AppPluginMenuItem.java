/*
 * Menu item that, when clicked, builds a configured class by name through its public no-argument
 * constructor and shows it as a quick-action dialog, a main-window tab or a plain dialog,
 * depending on its type. Label and tooltip may come from i18n files through "file:key" strings.
 * setJars adds jar URLs to the class path as soon as it is called.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.net.URL;

import javax.swing.JDialog;

/**
 * Menu item for nav bar menu item.
 */
public class AppPluginMenuItem extends FreeMenuItem {
	private String clientUIClassName = null;
	private String[] jars = null;

	/**
	 * Ctr.
	 */
	public AppPluginMenuItem() {
		addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				launchClientUI();

			}
		});
	}

	public void setI18nTextKey(String key) {
		super.setText(resolveI18n(key));
	}

	public void setI18nTooltipKey(String key) {
		super.setToolTipText(resolveI18n(key));
	}

	/**
	 * Resolves a key of the form "file:key" through the i18n file; other keys
	 * are returned unchanged.
	 */
	private String resolveI18n(String key) {
		if (key.indexOf(":") == -1)
			return key;
		// Only the first two parts are used: "msgs:menu.open" reads key menu.open from file msgs,
		// and in "a:b:c" the c is ignored. A new helper is built per call, so no bundle cache is
		// shared.
		String[] splits = key.split(":");
		if (splits.length < 2)
			return key;
		String i18nFile = splits[0];
		String i18nKey = splits[1];
		AppI18nHelper i18n = new AppI18nHelper(i18nFile);
		return i18n.getString(i18nKey);
	}

	/**
	 * @return the clientUIClassName
	 */
	public String getClientUIClassName() {
		return clientUIClassName;
	}

	/**
	 * @param clientUIClassName the clientUIClassName to set
	 */
	public void setClientUIClassName(String clientUIClassName) {
		this.clientUIClassName = clientUIClassName;
	}

	public void setJars(String jarString) {
		if (jarString == null || jarString.trim().isEmpty())
			return;
		jars = jarString.split(";");
		try {
			// The first URL that fails stops the loop, leaving later jars unadded, and the error
			// goes to ClientUtil.showException.
			for (String jar : jars)
				ClientUtil.addJarToClassPath(new URL(jar));
		} catch (Exception ex) {
			ClientUtil.showException(this, ex);
		}
	}

	private void launchClientUI() {
		if (this.clientUIClassName == null)
			return;
		try {
			final Class clazz = Class.forName(this.clientUIClassName);
			Constructor con = clazz.getConstructor();
			Object ui = con.newInstance();
			// This check is separate from the if/else below, so an object that is both a pane and
			// a ClientUI or JDialog is handled twice.
			if (ui instanceof HomePageBaseSearchPane) {
				HomePageBaseSearchPane pane = (HomePageBaseSearchPane) ui;
				QuickActionUI dlg = new QuickActionUI(pane);
				dlg.setVisible();
			}
			if (ui instanceof ClientUI) {
				ClientUI clientUI = (ClientUI) ui;
				AbstractMainUI.getInstance().showTab(clientUI);
			} else if (ui instanceof JDialog) {
				JDialog dlg = (JDialog) ui;
				dlg.setVisible(true);
			}
		} catch (Exception ex) {
			ClientUtil.showException(this, ex);
		}
	}

}
