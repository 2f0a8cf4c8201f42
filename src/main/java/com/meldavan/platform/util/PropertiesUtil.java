package com.meldavan.platform.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * 客户端本地属性文件的读写工具。
 * 文件位于客户端当前工作目录（或调用方给出的目录）下，未指定文件名时为system.properties
 * （compressflag、defaultOps、syncProjectFilesTime等）。文件或键不存在时读出null，写入时自动建文件。
 */
public class PropertiesUtil {

	/** 默认属性文件 */
	public static final String DEFAULT_FILE = "system.properties";

	public static String getProperties(String key) {
		return getProperties(null, DEFAULT_FILE, key);
	}

	public static String getProperties(String fileName, String key) {
		return getProperties(null, fileName, key);
	}

	public static String getProperties(String dir, String fileName, String key) {
		File file = getFile(dir, fileName);
		if (!file.exists()) {
			return null;
		}
		return load(file).getProperty(key);
	}

	public static void setProperties(String fileName, String key, String value) {
		setProperties(null, fileName, key, value);
	}

	public static synchronized void setProperties(String dir, String fileName, String key, String value) {
		File file = getFile(dir, fileName);
		Properties properties = file.exists() ? load(file) : new Properties();
		if (value == null) {
			properties.remove(key);
		} else {
			properties.setProperty(key, value);
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file);
			properties.store(out, null);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	private static File getFile(String dir, String fileName) {
		if (fileName == null || fileName.trim().length() == 0) {
			fileName = DEFAULT_FILE;
		}
		if (dir == null || dir.trim().length() == 0) {
			return new File(fileName);
		}
		return new File(dir, fileName);
	}

	private static Properties load(File file) {
		Properties properties = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(in);
		}
		return properties;
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}
}
