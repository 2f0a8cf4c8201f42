package com.meldavan.platform.util.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取属性文件中的值（如conf/client.properties的homeview）
 */
public class PropertiesHelper {

	/** 文件不存在时返回null */
	public static String getValue(File file, String key) throws IOException {
		if (!file.exists()) {
			return null;
		}
		Properties properties = new Properties();
		InputStream in = new FileInputStream(file);
		try {
			properties.load(in);
		} finally {
			in.close();
		}
		return properties.getProperty(key);
	}
}
