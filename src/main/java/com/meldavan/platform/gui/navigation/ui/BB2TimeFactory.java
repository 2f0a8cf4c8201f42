/*
 * Keeps one process-wide time correction in static fields, with every method synchronized on the
 * class. getBB2Time shifts a date by serverTimeOffset plus clockSkew minus the current local time,
 * but while serverTimeOffset is 0, as it is after clearServerTime, dates come back unchanged.
 * initServerTime stores the server time, cancels any running timer, resets clockSkew and starts a
 * new timer that adds one second to clockSkew every second, so the corrected time keeps running;
 * clearServerTime cancels the timer and resets both values.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class BB2TimeFactory {
	private static long serverTimeOffset = 0;
	private static Timer timer = null;
	private static long clockSkew = 0;

	public static synchronized void initServerTime(long initServerTime) {
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		serverTimeOffset = initServerTime;
		clockSkew = 0;
		timer.schedule(new TimerTask() {
			public void run() {
				synchronized (BB2TimeFactory.class) {
					clockSkew += 1000;
				}
			}

		}, 1000, 1000);
	}

	public static synchronized void clearServerTime() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		serverTimeOffset = 0;
		clockSkew = 0;
	}

	private static synchronized long getClockSkew() {
		return clockSkew;
	}

	public static synchronized Date getBB2Time() {
		return getBB2Time(new Date());
	}

	public static synchronized Date getBB2Time(Date date) {
		// without a server time the local date is used unchanged
		if (serverTimeOffset == 0)
			return date;
		// For example, with serverTimeOffset at 10,000, skew at 0 and a local clock of 9,000 ms,
		// offset is 1,000, so the date comes back one second later.
		long offset = serverTimeOffset + BB2TimeFactory.getClockSkew()
				- System.currentTimeMillis();
		long time = date.getTime() + offset;
		return new Date(time);
	}
}
