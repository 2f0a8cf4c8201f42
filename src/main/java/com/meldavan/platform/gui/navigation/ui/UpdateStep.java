/*
 * Callbacks a step implements so its host can ask whether it may finish, cancel, leave or show
 * help.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface UpdateStep {

	public boolean isFinishable();

	public boolean isCancelable();

	public void afterActive();

	/**
	 * @return (true continue, false stop)
	 */
	public boolean beforeLeave();

	public boolean beforeFinish();

	public void doHelp();
}
