package com.meldavan.platform.util.ftp;

import java.io.File;

/**
 * 服务端当前应用的目录：客户端更新用的jar文件放在工作目录下的lib目录中
 */
public class CurrentappHelper {

	public static File getLibrarydir() {
		return new File(System.getProperty("user.dir"), "lib");
	}
}
