package com.meldavan.platform.download.demo;

import java.io.File;

/**
 * 客户端的程序目录（当前工作目录）与其下的lib目录
 */
public class CurrentdirHelper {

	public static File getappDir() {
		return new File(System.getProperty("user.dir")).getAbsoluteFile();
	}

	public static File getLibdir() {
		return new File(getappDir(), "lib");
	}
}
