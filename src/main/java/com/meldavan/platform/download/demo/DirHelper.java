package com.meldavan.platform.download.demo;

import java.io.File;

/**
 * 更新文件名的拆分：模块名-版本号.扩展名，例如 meldavanClient-1.0.2.jar 的模块名为 meldavanClient，版本为 1.0.2
 */
public class DirHelper {

	/** 去掉扩展名与“-版本号”后的模块名 */
	public static String getPurename(String filename) {
		String name = stripExtension(filename);
		int index = versionIndex(name);
		return index < 0 ? name : name.substring(0, index);
	}

	/** 文件名中的版本号，没有版本号时为空串 */
	public static String getVersion(String filename) {
		String name = stripExtension(filename);
		int index = versionIndex(name);
		return index < 0 ? "" : name.substring(index + 1);
	}

	/** 删除文件（目录则连同其内容） */
	public static void clearFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		File[] children = file.listFiles();
		if (children != null) {
			for (int i = 0; i < children.length; i++) {
				clearFile(children[i]);
			}
		}
		file.delete();
	}

	private static String stripExtension(String filename) {
		int dot = filename.lastIndexOf('.');
		if (dot > 0 && (filename.endsWith(".jar") || filename.endsWith(".cmd"))) {
			return filename.substring(0, dot);
		}
		return filename;
	}

	/** 第一个后面紧跟数字的“-”的位置 */
	private static int versionIndex(String name) {
		for (int i = 0; i < name.length() - 1; i++) {
			if (name.charAt(i) == '-' && Character.isDigit(name.charAt(i + 1))) {
				return i;
			}
		}
		return -1;
	}
}
