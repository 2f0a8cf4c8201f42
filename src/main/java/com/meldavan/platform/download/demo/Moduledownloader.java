package com.meldavan.platform.download.demo;

import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 从服务端分块下载更新文件（system_downLoadJar，每块32K，服务端只提供其lib目录下的文件）。
 * 失败时返回null，原因由getErrormessage取得。
 */
public class Moduledownloader {

	private Logger logger = LoggerFactory.getLogger(Moduledownloader.class);

	private static final int BLOCK_SIZE = 32 * 1024;

	private String errormessage;

	/**
	 * @param moduletype 模块类别（如launcher）
	 * @param modulename 文件名
	 * @param overwrite  true时先删除已下载的同名文件
	 * @param tocache    true时放在lib/cache/模块名/下，否则放在lib下
	 * @return 下载好的文件
	 */
	public File downloadModule(String moduletype, String modulename, boolean overwrite, boolean tocache) {
		File dir = CurrentdirHelper.getLibdir();
		if (tocache) {
			dir = new File(new File(dir, "cache"), modulename.split("\\.jar")[0]);
		}
		dir.mkdirs();
		File target = new File(dir, modulename);
		if (overwrite && target.exists()) {
			target.delete();
		}
		File part = new File(dir, modulename + ".part");
		OutputStream out = null;
		try {
			out = new FileOutputStream(part);
			int startpos = 0;
			while (true) {
				Map<String, Object> otherparamcmd = new HashMap<String, Object>();
				otherparamcmd.put("moduletype", moduletype);
				otherparamcmd.put("modulename", modulename);
				Courier courier = new Courier();
				courier.addObject("otherparamcmd", otherparamcmd);
				courier.addObject("startpos", Integer.valueOf(startpos));
				courier.addObject("blockSize", Integer.valueOf(BLOCK_SIZE));
				Courier respCourier = new EOTReqHelper().sendRequest(courier, "eotserver", "system_downLoadJar");
				if (respCourier == null || !"success".equals(respCourier.getParamMap().get("result"))) {
					errormessage = respCourier == null ? "连接服务器失败" : (String) respCourier.getParamMap().get("message");
					return null;
				}
				byte[] buf = (byte[]) respCourier.getParamMap().get("buf");
				Integer length = (Integer) respCourier.getParamMap().get("length");
				if (buf != null && length != null && length.intValue() > 0) {
					out.write(buf, 0, length.intValue());
					startpos += length.intValue();
				}
				if (Boolean.TRUE.equals(respCourier.getParamMap().get("finished")) || length == null
						|| length.intValue() <= 0) {
					break;
				}
			}
			out.close();
			out = null;
			if (target.exists()) {
				target.delete();
			}
			if (!part.renameTo(target)) {
				errormessage = "保存文件失败:" + target;
				return null;
			}
			logger.info("{}下载完成", modulename);
			return target;
		} catch (IOException e) {
			logger.error("下载失败", e);
			errormessage = e.getMessage();
			return null;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public String getErrormessage() {
		return errormessage;
	}
}
