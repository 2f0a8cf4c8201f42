/*
 * Thread subclass with a tip-window field and no run logic of its own, so starting it does
 * nothing.
 */
package com.meldavan.platform.message;

import com.meldavan.platform.gui.baseui.EOTTipWindow;

public class EOTNoticeThread extends Thread {

	EOTTipWindow tipWindow = null;

	public EOTNoticeThread(EOTTipWindow tipWindow) {
	}

}
