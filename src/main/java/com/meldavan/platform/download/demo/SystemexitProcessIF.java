/*
 * Callback contract for work run when SystemexitThread executes.
 */
package com.meldavan.platform.download.demo;

public interface SystemexitProcessIF {
	public void process();

}
