/*
 * Timer task that pings the server. Each run fetches the server time, seeds BB2TimeFactory with it
 * and shows it on an optional label, then compares the server and client version strings and tells
 * the user once when they differ. Any failure during a run is swallowed, so the connected message
 * on the main status bar appears only after both checks succeed. Swing work coming from the task
 * thread is posted to the event thread with invokeLater.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 *
 * <p>Title: PingTask</p>
 *
 * <p>Description: Use for keep ping with server </p>
 *
 *
 */
public class PingTask extends MainTimerTask {
	/**
	 * One formatter shared by all instances, used only by formatDateWithZone.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	private JLabel display = null;

	/**
	 * Guards the version dialog so that each instance shows it at most once.
	 */
	private boolean updateNotified = false;

	private JOptionPane messagePane = new JOptionPane();

	private JDialog warningDialog = null;

	private String warningHtml = "<html><b><font color=red>"
			+ GeneralUtil.getString("PingTask.Warning");

	public PingTask() {
		this(null);
	}

	public PingTask(JLabel display) {
		this.display = display;

		messagePane.setMessage(warningHtml + ":"
				+ GeneralUtil.getString("PingTask.NotConnectServer"));

		messagePane.setMessageType(JOptionPane.WARNING_MESSAGE);
		// Built once here for the connection warning; its title is the warning HTML converted to
		// plain text.
		warningDialog = messagePane.createDialog(null, ClientUtil
				.htmlToText(warningHtml));

		// Without a label, the constructor skips the first time sync and leaves it to runTask.
		if (display == null) {
			return;
		}

		try {
			syncServerTime();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void syncServerTime() throws Exception {
		final Date time = new Date(FacadeWrapper.getInstance().getServerTime());
		BB2TimeFactory.initServerTime(time.getTime());

		if (display != null) {
			// The label is updated on the event thread because this method may run on the timer
			// thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					display.setText(ClientUtil.getTimeLocalString(time));
				}
			});
		}
	}

	public void setDisplay(JLabel display) {
		this.display = display;
	}

	public void runTask() {
		try {
			checkServer();

			// Reached only when checkServer threw nothing.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					if (AbstractMainUI.isInstanced()
							&& (AbstractMainUI.getInstance() != null)) {
						AbstractMainUI.getInstance()
								.getStatusBar()
								.showMessage(
										GeneralUtil
												.getString("PingTask.Serverisconnected"));
					}
				}
			});
		} catch (Exception ex) {
		}
	}

	private void checkServer() throws Exception {
		syncServerTime();

		checkVersion();
	}

	private void checkVersion() throws ServerActionException {
		String serverInfo = FacadeWrapper.getInstance().getVersionInfo();

		// Expects "@"-separated tokens in this order: server version, mandatory flag, optional
		// what's-new text, client version. For example, "A@true@notes@B" gives server A, mandatory
		// true and client B.
		StringTokenizer token = new StringTokenizer(serverInfo, "@");
		final String sVersion = token.nextToken();
		final boolean sMandatory = Boolean.valueOf(token.nextToken());
		String sWhatsnew = "";

		if (token.countTokens() > 1) {
			sWhatsnew = token.nextToken();
		}

		final String cVersion = token.nextToken();

		// Versions are compared case-insensitively, and nothing is shown before the main UI
		// exists.
		if (!sVersion.equalsIgnoreCase(cVersion)
				&& (AbstractMainUI.getInstance() != null)) {
			String[] args = { ClientContext.getServer(), sVersion, cVersion };
			String message = GeneralUtil.getString("PingTask.VersionUpdated",
					args);

			// The flag only decides which closing sentence is appended.
			if (sMandatory) {
				message += GeneralUtil.getString("PingTask.Message1");
			} else {
				message += GeneralUtil.getString("PingTask.Message2");
			}

			message += GeneralUtil.getString("PingTask.Message3");

			if (!isUpdateNotified()) {
				setUpdateNotified(true);

				// The dialog is shown directly when already on the event thread and posted there
				// otherwise; the message is copied into a final local for the inner class.
				if (SwingUtilities.isEventDispatchThread()) {
					JOptionPane.showMessageDialog(ClientUtil
							.getWindowForComponent(AbstractMainUI.getInstance()),
							message,
							GeneralUtil
									.getString("PingTask.Anewversionavailable"),
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					final String messageEx = message;
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							JOptionPane.showMessageDialog(ClientUtil
									.getWindowForComponent(AbstractMainUI
											.getInstance()),
									messageEx,
									GeneralUtil
											.getString("PingTask.Anewversionavailable"),
									JOptionPane.INFORMATION_MESSAGE);
						}
					});
				}
			}
		}
	}

	private synchronized void setUpdateNotified(boolean value) {
		updateNotified = value;
	}

	private synchronized boolean isUpdateNotified() {
		return updateNotified;
	}

	private static String formatDate(Date date) {
		return null;
	}

	private static String formatDateWithZone(Date date, boolean isCompanyZone) {
		// A null date formats as an empty string.
		if (date == null) {
			return "";
		}

		String result = dateFormat.format(date);

		// Appends the company time zone after the formatted date and time.
		if (isCompanyZone) {
			result += (" " + ClientUtil.getTimeZoneString(ClientUtil
					.getCompanyTimeZone(), true));
		}

		return result;
	}

}
