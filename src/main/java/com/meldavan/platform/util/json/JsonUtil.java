package com.meldavan.platform.util.json;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON文本与本地文件、对象之间的转换工具（文件按UTF-8读写）。
 */
public class JsonUtil {

	private static final ObjectMapper mapper = new ObjectMapper();

	/**
	 * 读取JSON文件的全部内容，文件不存在或读取失败时返回null
	 */
	public static String readJson(String filePath) {
		File file = new File(filePath);
		if (!file.exists()) {
			return null;
		}
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 把JSON文本写入文件（覆盖），需要时建立上级目录
	 */
	public static void writeJson(String filePath, String json) {
		File file = new File(filePath);
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			Files.write(file.toPath(), (json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 对象按其getter属性转成JSON文本
	 */
	public static String toJson(Object obj) {
		try {
			return mapper.writeValueAsString(obj);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
