/*
 * When run, logs once and then calls process() on each registered callback in the order added; the
 * list is static, so every instance shares it.
 */
package com.meldavan.platform.download.demo;

import java.util.Enumeration;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemexitThread extends Thread {
	Logger logger = LoggerFactory.getLogger(SystemexitThread.class);
	/**
	 * Each construction adds another ExitcopyfileProc to the shared list, so creating two
	 * instances registers it twice.
	 */
	public SystemexitThread() {
		addExitproc(new ExitcopyfileProc());

	}

	static Vector<SystemexitProcessIF> exitProcs = new Vector<SystemexitProcessIF>();

	@Override
	public void run() {
		logger.info("System exit,process clean....");
		SystemexitProcessIF proc;
		for (Enumeration<SystemexitProcessIF> en = exitProcs.elements(); en.hasMoreElements();) {
			proc = en.nextElement();
			proc.process();
		}
	}

	public static void addExitproc(SystemexitProcessIF proc) {
		exitProcs.add(proc);
	}

}
