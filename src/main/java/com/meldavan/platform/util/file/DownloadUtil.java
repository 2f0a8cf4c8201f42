package com.meldavan.platform.util.file;

import com.meldavan.platform.util.EOTParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从文件服务器下载文件的总call类。
 * 文件服务器与上传（UploadUtil）相同：EOTParams.fileServer，未设置时为EOTParams.serverIp；
 * 文件按 http://文件服务器/服务器路径/文件名 取得，保存到 本地目录/服务器路径/文件名。
 * 返回0为成功，-1为失败。
 */
public class DownloadUtil {
	static Logger log = LoggerFactory.getLogger(DownloadUtil.class);

	public static int downLoad(String localDir, String serverPath, String fileName) {
		File dir = new File(localDir + File.separator + serverPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File target = new File(dir, fileName);
		InputStream in = null;
		OutputStream out = null;
		File tmp = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(buildUrl(serverPath, fileName)).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(3600000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				log.error("下载文件失败:{} {}", conn.getURL(), conn.getResponseCode());
				conn.disconnect();
				return -1;
			}
			in = conn.getInputStream();
			// a temporary file of this download's own: the same file may be downloaded by two threads at once
			// (SystemInit's start-up sync)
			tmp = File.createTempFile("download", ".tmp", dir);
			out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			out = null;
			Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			tmp = null;
			return 0;
		} catch (IOException e) {
			log.error("下载文件失败", e);
			return -1;
		} finally {
			close(in);
			close(out);
			if (tmp != null) {
				tmp.delete();
			}
		}
	}

	/** 同一服务器路径下的多个文件，全部成功返回0 */
	public static int downLoad(String localDir, String serverPath, String[] fileNames) {
		int result = 0;
		for (int i = 0; i < fileNames.length; i++) {
			if (downLoad(localDir, serverPath, fileNames[i]) != 0) {
				result = -1;
			}
		}
		return result;
	}

	private static String buildUrl(String serverPath, String fileName) throws IOException {
		String domain = EOTParams.fileServer;
		if (domain == null || domain.trim().length() <= 0) {
			domain = EOTParams.serverIp;
		}
		StringBuilder url = new StringBuilder();
		if (!domain.toLowerCase().startsWith("http")) {
			url.append("http://");
		}
		url.append(domain);
		String[] segments = (serverPath == null ? "" : serverPath).split("[/\\\\]+");
		for (int i = 0; i < segments.length; i++) {
			if (segments[i].length() > 0) {
				url.append('/').append(encode(segments[i]));
			}
		}
		url.append('/').append(encode(fileName));
		return url.toString();
	}

	private static String encode(String segment) throws IOException {
		return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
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
