package com.meldavan.platform.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取类路径上jdbc.properties中的配置项（jdbc.driverClassName、jdbc.url、jdbc.username、jdbc.password）
 */
public class ReadJdbcPropertiesUtil {

	public static String readValue(String key) {
		Properties properties = new Properties();
		InputStream in = ReadJdbcPropertiesUtil.class.getResourceAsStream("/jdbc.properties");
		if (in == null) {
			return null;
		}
		try {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		return properties.getProperty(key);
	}
}
