/*
 * Serves an update client and a few settings screens: it builds the list of client jars to update,
 * streams jar files from the library directory in blocks, holds helpers for saving and merging
 * uploaded file blocks, and passes other requests through to SystemService. Each public handler
 * reads its inputs from the request courier's param map and reports back through the response
 * courier, either by setting result and message itself or through the base class's success and
 * failed helpers. getUpdateList joins three sources: the fixed catalog from getJarList, the module
 * names stored in the database from getJarListFromDB, and the files actually present in the
 * library directory, using compareVersion to pick among them. downLoadJar returns one block per
 * call, so a client fetches a whole jar by calling it again with startpos advanced by the returned
 * length until finished is true.
 */
package com.meldavan.platform.server.action;

import com.meldavan.platform.authorization.opdefine.gencode.EOTPageInfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.download.demo.DirHelper;
import com.meldavan.platform.download.demo.MD5Helper;
import com.meldavan.platform.download.demo.ModuleInfo;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.server.service.SystemService;
import com.meldavan.platform.util.DBColumn;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ftp.CurrentappHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Handlers return nothing. Each one writes its outcome into the response courier, so a caller must
 * read the param map, not a return value, to learn whether the call worked.
 */
@Component
public class SystemAction extends EOTServerAction {
	private Logger logger = LoggerFactory.getLogger(SystemAction.class);
	/**
	 * Holds the bean passed to setService. Several handlers cast it to SystemService, so the bean
	 * qualified as systemService must be of that type or those casts throw ClassCastException.
	 */
	public EOTService service;

	/**
	 * Returns the field as set by setService. It stays null until Spring has injected the bean.
	 */
	@Override
	public EOTService getService() {
		return service;
	}

	/**
	 * Spring calls this with the bean qualified as systemService. It is the only place in this
	 * class that assigns the service field.
	 */
	@Autowired
	@Qualifier("systemService")
	public void setService(EOTService service) {
		this.service = service;
	}

	/**
	 * Builds the response list of modules the client should hold. For each catalog entry it finds
	 * the newest matching .jar or .cmd file in the library directory, records that file name and
	 * its MD5 on the ModuleInfo, and adds it to updateList. Entries with no matching file are left
	 * out of the result.
	 */
	public void getUpdateList() {
		List result = new ArrayList();
		List jarList = getJarList();
		List jarListFromDB = getJarListFromDB();

		// When the database lists modules, catalog entries whose name matches none of them,
		// compared without case, are dropped. A null or empty database list means no filtering.
		// Walking from the end lets remove(i) run without shifting entries that have not been
		// visited yet.
		if (jarListFromDB != null && jarListFromDB.size() > 0) {// 过滤掉数据库中未登记的模块
			for (int i = jarList.size() - 1; i >= 0; i--) {
				ModuleInfo info = (ModuleInfo) jarList.get(i);
				boolean flag = false;
				for (int j = 0; j < jarListFromDB.size(); j++) {
					EOTMap map = (EOTMap) jarListFromDB.get(j);
					String Modulename = map.getString("Modulename");
					if (Modulename.equalsIgnoreCase(info.getModulename())) {
						flag = true;
						break;
					}
				}
				if (!flag) {
					jarList.remove(i);
				}
			}

		}

		try {
			for (int index = 0; index < jarList.size(); index++) {
				ModuleInfo info = (ModuleInfo) jarList.get(index);

				String jarName = info.getClientjar();
				info.setClientjar(jarName);

				// The library directory is looked up and listed again for every module, so files
				// removed in an earlier iteration are no longer seen in later ones.
				File libdir = CurrentappHelper.getLibrarydir();
				String libpath = libdir.getAbsolutePath();

				logger.info("===========================================" + jarName);

				// listFiles returns null when the directory cannot be read. The method then
				// reports success with whatever modules were already collected, which is an empty
				// list on the first pass.
				File[] fs = libdir.listFiles();
				if (fs == null) {
					getRespCourier().addObject("updateList", result);
					getRespCourier().getParamMap().put("result", "success");
					getRespCourier().getParamMap().put("message", "success");
					return;
				}
				// First pass: keep only files whose purename, as DirHelper.getPurename derives it,
				// equals the module name exactly. This way a module whose name is a prefix of
				// another, such as swingx and swingx-core, prefers its own files.
				List ar = new ArrayList();
				for (int i = 0; i < fs.length; i++) {
					File f = fs[i];
					if (f.isDirectory()) {
						continue;
					}
					if (f.getName().startsWith(info.getModulename())
							&& (f.getName().endsWith(".jar") || f.getName().endsWith(".cmd"))) {
						String purename = DirHelper.getPurename(f.getName());
						logger.error("jar name===" + purename);
						if (purename.equals(info.getModulename())) {
							logger.error(info.getModulename() + "=jar name===" + purename);
							ar.add(f.getName());
						}
					}
				}
				// Fallback when no exact purename match exists: accept any .jar or .cmd file whose
				// name merely starts with the module name.
				if (ar.size() == 0) {
					for (int i = 0; i < fs.length; i++) {
						File f = fs[i];
						if (f.isDirectory()) {
							continue;
						}
						if (f.getName().startsWith(info.getModulename())
								&& (f.getName().endsWith(".jar") || f.getName().endsWith(".cmd"))) {
							ar.add(f.getName());
						}
					}
				}
				// A module with no file on disk is skipped and does not appear in updateList.
				if (ar.size() == 0) {
					continue;
				}

				// Linear scan for the highest version. For example, with candidates x-1.2.jar and
				// x-1.10.jar, compareVersion finds the second newer, so maxindex moves to 1 and
				// maxversion becomes that file's version.
				int maxindex = 0;
				String maxversion = DirHelper.getVersion((String) ar.get(0));
				for (int i = 1; i < ar.size(); i++) {
					String version = DirHelper.getVersion((String) ar.get(i));
					if (compareVersion(version, maxversion) > 0) {
						// Whenever a newer candidate replaces the current maximum, the file that
						// was the maximum is passed to DirHelper.clearFile before the index moves
						// on.
						File delfile = new File(libdir, (String) ar.get(maxindex));
						DirHelper.clearFile(delfile);
						maxindex = i;
						maxversion = version;
					}
				}

				// Replaces the catalog's default jar name with the file actually chosen, and
				// hashes that file, so the client can compare its own copy by name and MD5.
				info.setClientjar((String) ar.get(maxindex));
				File jarfile = new File(libdir, info.getClientjar());
				info.setClientjarmd5(MD5Helper.MD5(jarfile));
				result.add(info);

			}
		} catch (Exception e) {
			// Any exception while scanning aborts the whole list. The response then carries failed
			// and the exception message, and no updateList object is added.
			e.printStackTrace();
			logger.error("获取更新列表失败", e);
			getRespCourier().getParamMap().put("result", "failed");
			getRespCourier().getParamMap().put("message", e.getMessage());
			return;
		}
		getRespCourier().addObject("updateList", result);
		getRespCourier().getParamMap().put("result", "success");
		getRespCourier().getParamMap().put("message", "success");

	}

	/**
	 * Compares two version strings by their digit runs. It splits on non-digit text, strips
	 * leading zeros, and orders runs first by length, then by character. This compares numbers of
	 * any size without parsing them. Example: 3.0.10 against 3.0.9 gives runs [3,0,10] and
	 * [3,0,9]; the third pair has lengths 2 and 1, so the result is positive.
	 */
	private static int compareVersion(String a, String b) {
		String[] pa = a.split("\\D+");
		String[] pb = b.split("\\D+");
		for (int k = 0; k < Math.min(pa.length, pb.length); k++) {
			String x = pa[k].replaceFirst("^0+", "");
			String y = pb[k].replaceFirst("^0+", "");
			// After zeros are stripped, a longer run of digits is a larger number, so the length
			// difference decides. Equal-length runs compare correctly as plain strings. A run of
			// only zeros becomes empty on both sides and counts as equal.
			if (x.length() != y.length()) {
				return x.length() - y.length();
			}
			int c = x.compareTo(y);
			if (c != 0) {
				return c;
			}
		}
		// When all shared runs are equal, the string with more runs is newer; for example, 1.2.1
		// beats 1.2. Only if the run counts also match does the whole string decide, which keeps
		// the order total.
		if (pa.length != pb.length) {
			return pa.length - pb.length;
		}
		return a.compareTo(b);
	}

	/**
	 * Sends one block of a library file per call. Inputs are otherparamcmd.modulename (the file
	 * name relative to the library directory), startpos, and an optional blockSize. The outputs
	 * are the bytes in buf plus length, totallength and finished.
	 */
	public void downLoadJar() {
		Courier reqCourier = getReqCourier();
		reqCourier.getParamMap();
		Map otherparamcmd = (HashMap<String, Object>) reqCourier.getParamMap().get("otherparamcmd");
		String jarFileName = (String) otherparamcmd.get("modulename");
		// startpos must arrive as an Integer. The cast unboxes it, and any other type or a missing
		// value throws before the try blocks, so no result is written.
		Long startPos = new Long((int) reqCourier.getParamMap().get("startpos"));
		// Defaults to 32768 bytes. A missing or non-Integer blockSize throws inside the empty
		// catch, which leaves this default in place.
		Long blockSize = 32 * 1024l;
		try {
			Object object = reqCourier.getParamMap().get("blockSize");
			if (object == null)
				System.out.println("blockSize is null");
			blockSize = new Long((int) object);
		} catch (Exception e) {
		}

		File libdir = CurrentappHelper.getLibrarydir();
		File downloadfile = new File(libdir, jarFileName);
		try {
			// 只允许下载lib目录下的文件
			if (!downloadfile.getCanonicalFile().toPath().startsWith(libdir.getCanonicalFile().toPath())) {
				throw new IOException("invalid file name: " + jarFileName);
			}
			// A negative size is rejected here. Otherwise Math.min below would give a negative
			// array length.
			if (blockSize < 0) {
				throw new IOException("invalid block size: " + blockSize);
			}
			// The buffer is capped at the bytes left after startpos. For example, a 100000-byte
			// file with startpos 98304 and a block size of 32768 gives remaining 1696 and a
			// 1696-byte buffer. A startpos at or beyond the end gives an empty buffer.
			Long totallength = downloadfile.length();
			long remaining = Math.max(totallength - startPos, 0L);
			byte[] buf = new byte[(int) Math.min(blockSize.longValue(), remaining)];
			RandomAccessFile randomAccessFile = new RandomAccessFile(downloadfile, "r");

			// 开始传送文件
			int readed;
			// The file is closed in finally, so the handle is released even when seek or read
			// throws.
			try {
				randomAccessFile.seek(startPos);
				readed = randomAccessFile.read(buf);
			} finally {
				randomAccessFile.close();
			}
			// finished becomes true once this block reaches the end of the file. In the example
			// above, 98304 + 1696 = 100000 is the total length, so finished is true and the client
			// stops asking.
			boolean finished = startPos + readed >= totallength;
			getRespCourier().getParamMap().put("jarFileName", jarFileName);
			// length carries the count returned by read. The client should take that many bytes
			// from buf and add the same count to its next startpos.
			getRespCourier().getParamMap().put("length", readed);
			getRespCourier().getParamMap().put("totallength", totallength);
			getRespCourier().getParamMap().put("finished", finished);

			getRespCourier().addObject("buf", buf);
			getRespCourier().getParamMap().put("result", "success");
			getRespCourier().getParamMap().put("message", "success");
			System.out.println(jarFileName + ":" + startPos + ":" + totallength + ":" + readed);
		} catch (Exception e) {

			logger.error("下载jar失败", e);

			e.printStackTrace();
			getRespCourier().getParamMap().put("result", "failed");
			getRespCourier().getParamMap().put("message", e.getMessage());
		}

	}

	/**
	 * Returns the module list that SystemService.getUpdateModelList provides. On any exception it
	 * prints the trace and returns null, which getUpdateList treats the same as an empty list,
	 * meaning no filtering.
	 */
	public List getJarListFromDB() {
		try {
			return ((SystemService) this.getService()).getUpdateModelList();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a new list of module names paired with default client jar names on every call, in a
	 * fixed order. getUpdateList walks it in this order, and a module name that appears more than
	 * once is processed once per entry. The jar names here only seed each entry; getUpdateList
	 * overwrites them with the file found on disk.
	 */
	public static List getJarList() {
		List list = new ArrayList();

		ModuleInfo info = new ModuleInfo();
		info.setModulename("eot");
		info.setClientjar("eot-3.0.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("egsp_pub");
		info.setClientjar("egsp_pub-3.0.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("FMS");
		info.setClientjar("FMS-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("TMS");
		info.setClientjar("TMS-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("ETMS");
		info.setClientjar("ETMS-3.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("PUB");
		info.setClientjar("PUB-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("WMS");
		info.setClientjar("WMS-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("TPL");
		info.setClientjar("TPL-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("PUB_ERP");
		info.setClientjar("PUB_ERP-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("WMSGSP");
		info.setClientjar("WMSGSP-3.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("meldavanClient");
		info.setClientjar("meldavanClient-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("erpClient");
		info.setClientjar("erpClient-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("RETAIL");
		info.setClientjar("RETAIL-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("GSP");
		info.setClientjar("GSP-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("SU");
		info.setClientjar("SU-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("SA");
		info.setClientjar("SA-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("TR");
		info.setClientjar("TR-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("ST");
		info.setClientjar("ST-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("PRICE");
		info.setClientjar("PRICE-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("ZW");
		info.setClientjar("ZW-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("systemupdate");
		info.setClientjar("systemupdate-0.0.1-SNAPSHOT.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("activiti-engine");
		info.setClientjar("activiti-engine-5.19.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("httpclient");
		info.setClientjar("httpclient-4.4.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("httpcore");
		info.setClientjar("httpcore-4.4.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("httpmime");
		info.setClientjar("httpmime-4.4.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("spring-security-core");
		info.setClientjar("spring-security-core-3.2.3.RELEASE.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("metastore");
		info.setClientjar("metastore-6.0.1.0-386.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jxl");
		info.setClientjar("jxl-2.6.12.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("commons-vfs2");
		info.setClientjar("commons-vfs2-2.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("spring-richclient-sandbox");
		info.setClientjar("spring-richclient-sandbox-1.0.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("itext");
		info.setClientjar("itext-1.3.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("barbecue");
		info.setClientjar("itext-1.5-beta1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("commons-digester");
		info.setClientjar("commons-digester-2.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("weblaf");
		info.setClientjar("weblaf-1.27.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("rsyntaxtextarea");
		info.setClientjar("rsyntaxtextarea-2.5.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("xstream");
		info.setClientjar("xstream-1.4.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jericho-html");
		info.setClientjar("jericho-html-3.3.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("java-image-scaling");
		info.setClientjar("java-image-scaling-0.8.5.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("guava");
		info.setClientjar("guava-17.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jai_core");
		info.setClientjar("jai_core-1.1.3.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jai_codec");
		info.setClientjar("jai_codec-1.1.3.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jai-imageio-core");
		info.setClientjar("jai-imageio-core-1.3.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jacob");
		info.setClientjar("jacob-1.14.3.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("pdfbox");
		info.setClientjar("pdfbox-1.8.9.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("DJNativeSwing");
		info.setClientjar("DJNativeSwing-1.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("DJNativeSwing-SWT");
		info.setClientjar("DJNativeSwing-SWT-1.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("swingx-core");
		info.setClientjar("swingx-core-1.6.5-1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("swingx");
		info.setClientjar("swingx-1.6.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("barbecue");
		info.setClientjar("barbecue-1.5-beta1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("barcode4j");
		info.setClientjar("barcode4j-2.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-anim");
		info.setClientjar("batik-anim-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-awt-util");
		info.setClientjar("batik-awt-util-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-bridge");
		info.setClientjar("batik-bridge-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-css");
		info.setClientjar("batik-css-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-dom");
		info.setClientjar("batik-dom-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-ext");
		info.setClientjar("batik-ext-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-gvt");
		info.setClientjar("batik-gvt-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-parser");
		info.setClientjar("batik-parser-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-script");
		info.setClientjar("batik-script-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-svg-dom");
		info.setClientjar("batik-svg-dom-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-svggen");
		info.setClientjar("batik-svggen-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-transcoder");
		info.setClientjar("batik-transcoder-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-util");
		info.setClientjar("batik-util-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("batik-xml");
		info.setClientjar("batik-xml-1.7.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("xml-apis");
		info.setClientjar("xml-apis-1.3.04.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("xml-apis-ext");
		info.setClientjar("xml-apis-ext-1.3.04.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack");
		info.setClientjar("smack-3.2.1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-java7");
		info.setClientjar("smack-java7-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-tcp");
		info.setClientjar("smack-tcp-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-resolver-javax");
		info.setClientjar("smack-resolver-javax-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-sasl-javax");
		info.setClientjar("smack-sasl-javax-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-extensions");
		info.setClientjar("smack-extensions-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-im");
		info.setClientjar("smack-im-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("smack-core");
		info.setClientjar("smack-core-4.2.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jxmpp-core");
		info.setClientjar("jxmpp-core-0.5.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jxmpp-jid");
		info.setClientjar("jxmpp-jid-0.5.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("jxmpp-util-cache");
		info.setClientjar("jxmpp-util-cache-0.5.0-alpha1.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("xpp3");
		info.setClientjar("xpp3-1.1.4c.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("cxf-rt-bindings-soap");
		info.setClientjar("cxf-rt-bindings-soap-3.1.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("cxf-core");
		info.setClientjar("cxf-core-3.1.0.jar");
		list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-databinding-jaxb");
                info.setClientjar("cxf-rt-databinding-jaxb-3.1.0.jar");
                list.add(info);

		info = new ModuleInfo();
		info.setModulename("cxf-rt-frontend-jaxws");
		info.setClientjar("cxf-rt-frontend-jaxws-3.1.0.jar");
		list.add(info);

		info = new ModuleInfo();
		info.setModulename("cxf-rt-frontend-simple");
		info.setClientjar("cxf-rt-frontend-simple-3.1.0.jar");
		list.add(info);

                info = new ModuleInfo();
                info.setModulename("neethi");
                info.setClientjar("neethi-3.0.3.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("stax2-api");
                info.setClientjar("stax2-api-3.1.4.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("woodstox-core-asl");
                info.setClientjar("woodstox-core-asl-4.4.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("wsdl4j");
                info.setClientjar("wsdl4j-1.6.3.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("xmlschema-core");
                info.setClientjar("xmlschema-core-2.2.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-wsdl");
                info.setClientjar("cxf-rt-wsdl-3.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-bindings-xml");
                info.setClientjar("cxf-rt-bindings-xml-3.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-transports-http");
                info.setClientjar("cxf-rt-transports-http-3.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-ws-addr");
                info.setClientjar("cxf-rt-ws-addr-3.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("cxf-rt-ws-policy");
                info.setClientjar("cxf-rt-ws-policy-3.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("commons-dbcp");
                info.setClientjar("commons-dbcp-1.4.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("jtds");
                info.setClientjar("jtds-1.3.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("poi");
                info.setClientjar("poi-4.1.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("Java-WebSocket");
                info.setClientjar("Java-WebSocket-1.3.8.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("fastjson");
                info.setClientjar("fastjson-1.2.48.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("sf-csim-waybill-api");
                info.setClientjar("sf-csim-waybill-api_3-3.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("commons-codec");
                info.setClientjar("commons-codec-1.9.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("slf4j-api");
                info.setClientjar("slf4j-api-1.7.9.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("log4j");
                info.setClientjar("log4j-1.2.9.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spring-aop");
                info.setClientjar("spring-aop-4.3.29.RELEASE.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spring-beans");
                info.setClientjar("spring-beans-4.3.29.RELEASE.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spring-context");
                info.setClientjar("spring-context-4.3.29.RELEASE.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spring-core");
                info.setClientjar("spring-core-4.3.29.RELEASE.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spring-expression");
                info.setClientjar("spring-expression-4.3.29.RELEASE.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("commons-logging");
                info.setClientjar("commons-logging-1.2.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("commons-collections");
                info.setClientjar("commons-collections-3.2.2.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("log4j-api");
                info.setClientjar("log4j-api-2.12.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("dom4j");
                info.setClientjar("dom4j-1.6.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("thumbnailator");
                info.setClientjar("thumbnailator-0.4.8.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("commons-beanutils-core");
                info.setClientjar("commons-beanutils-core-1.7.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("aviator");
                info.setClientjar("aviator-2.3.4.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("kie-api");
                info.setClientjar("kie-api-7.29.0.Final.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("drools-compiler");
                info.setClientjar("drools-compiler-7.29.0.Final.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("kie-internal");
                info.setClientjar("kie-internal-7.29.0.Final.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("drools-core");
                info.setClientjar("drools-core-7.29.0.Final.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("core");
                info.setClientjar("core-3.3.0-v_771.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("xstream");
                info.setClientjar("xstream-1.4.11.1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("mvel2");
                info.setClientjar("mvel2-2.2.8.Final.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("protobuf-java");
                info.setClientjar("protobuf-java-2.6.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("antlr-runtime");
                info.setClientjar("antlr-runtime-3.5.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("open-api-sdk");
                info.setClientjar("open-api-sdk-2.0-2021-06-10.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("log4j-1.2-api");
                info.setClientjar("log4j-1.2-api-2.15.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("log4j-core");
                info.setClientjar("log4j-core-2.15.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("swingx-painters");
                info.setClientjar("swingx-painters-1.6.5-1.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("fontbox");
                info.setClientjar("fontbox-1.8.9.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("itextpdf");
                info.setClientjar("itextpdf-5.5.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("itext-pdfa");
                info.setClientjar("itext-pdfa-5.5.0.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("itext-rups");
                info.setClientjar("itext-rups-2.1.7.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("spire.pdf");
                info.setClientjar("spire.pdf-3.11.6.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("thumbnailator");
                info.setClientjar("thumbnailator-0.4.8.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("jackson-core");
                info.setClientjar("jackson-core-2.9.10.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("jackson-annotations");
                info.setClientjar("jackson-annotations-2.9.10.jar");
                list.add(info);

                info = new ModuleInfo();
                info.setModulename("jackson-databind");
                info.setClientjar("jackson-databind-2.9.10.7.jar");
                list.add(info);

		return list;
	}

	// 上传文件块
	public void uploadFile() {
		// 从Request中取出块的信息
		try {
			// The cast needs Struts to have wrapped the request as multipart; a plain request
			// throws ClassCastException, which the NumberFormatException catch below does not
			// handle.
			MultiPartRequestWrapper request = (MultiPartRequestWrapper) this.getRequest();
			File[] files = request.getFiles("file");
			request.getParameterMap();
			request.getParameter("blockIndex");
			request.getAttributeNames();
			// The block's content and index are read from request attributes, while uuid comes
			// from the request parameters.
			MultipartFile multipartFile = (MultipartFile) request.getAttribute("file");
			String blockIndex = (String) request.getAttribute("blockIndex");
			String uuid = request.getParameter("uuid");

			// A missing file raises EOTException. This is not a NumberFormatException, so it
			// propagates out of the method.
			if (multipartFile == null)
				throw new EOTException("上传文件不存在！");
			// uuid and blockIndex must be decimal integers. A non-numeric or missing value throws
			// NumberFormatException, which is caught at the end and only printed.
			Long uuidLong = Long.valueOf(Long.parseLong(uuid));
			Integer blockIndexInt = Integer.valueOf(Integer.parseInt(blockIndex));
			String fileAbsulutePath = null;
			try {
				// An IOException from opening the upload stream is turned into the same
				// EOTException used for a missing file.
				fileAbsulutePath = this.saveUploadedStream(multipartFile.getInputStream(),
						multipartFile.getOriginalFilename());
			} catch (IOException ioe) {
				ioe.printStackTrace();
				throw new EOTException("上传文件不存在！");
			}
		} catch (NumberFormatException e) {
			// Only number parsing failures are caught here. EOTException and other runtime
			// exceptions reach the caller.
			e.printStackTrace();
		}
	}

	/**
	 * Returns the current time in milliseconds as a decimal string, so two calls within the same
	 * millisecond return the same value.
	 */
	public static String getRandomFileName() {
		return String.valueOf(System.currentTimeMillis());
	}

	/**
	 * Copies the stream to a new file and returns the generated name. The name is a random UUID
	 * plus the original extension, and the saved file carries a test prefix in the working
	 * directory.
	 */
	private String saveUploadedStream(InputStream inputStream, String fileName) {
		OutputStream outputStream = null;
		String tempFileName = null;

		// The extension starts at the last dot. For example, a.b.jar keeps .jar, and a name
		// without a dot gets the bare UUID.
		int pointPosition = fileName.lastIndexOf(".");
		if (pointPosition < 0) {
			tempFileName = UUID.randomUUID().toString();
		} else {
			tempFileName = UUID.randomUUID() + fileName.substring(pointPosition);
		}

		try {
			// The path is relative, so the file lands in the process's working directory under the
			// name test followed by the UUID name. The returned value leaves out that prefix.
			outputStream = new FileOutputStream("test" + tempFileName);

			int readBytes = 0;
			byte[] buffer = new byte[10000];
			// Copies in chunks of up to 10000 bytes until read signals end of stream with -1.
			while ((readBytes = inputStream.read(buffer, 0, 10000)) != -1) {
				outputStream.write(buffer, 0, readBytes);
			}
		} catch (IOException ioe) {
			// A failure while creating or writing the file becomes an EOTException. The finally
			// block still runs first and closes both streams.
			throw new EOTException("上传文件不存在");
		} finally {
			// Both streams are closed here whether the copy succeeded or not. Errors from close
			// are ignored, so they cannot hide the original exception.
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
				}
			}
		}
		// The caller gets the UUID name without the test prefix used on disk.
		return tempFileName;
	}

	/*
	 * 方法: 文件块合并 参数：dirPath目录绝对路径
	 */
	private void mergeBlockFiles(String dirPath) {

		String uploadedUrl = null;

		int fileNum = 0;
		// dirPath must name an existing directory; otherwise list returns null and the array
		// allocation below throws NullPointerException. dirPath must also end with a separator,
		// because child paths are built by plain string concatenation.
		File file = new File(dirPath);
		String[] separatedFiles = file.list();
		String[][] separatedFilesAndSize = new String[separatedFiles.length][2];

		// Block order comes from sorting names as strings. The four-digit padding from
		// formatBlockIndex makes part0002 sort before part0010, so the blocks join in index order.
		Arrays.sort(separatedFiles);

		fileNum = separatedFiles.length;

		for (int i = 0; i < fileNum; i++) {
			separatedFilesAndSize[i][0] = separatedFiles[i];
			// Records each block's size before writing. The sizes drive the write offset in the
			// merge loop.
			String fileName = dirPath + separatedFiles[i];
			File tmpFile = new File(fileName);
			long fileSize = tmpFile.length();
			separatedFilesAndSize[i][1] = String.valueOf(fileSize);
		}

		RandomAccessFile fileReader = null;
		RandomAccessFile fileWrite = null;

		// 已经写到文件的长度
		long alreadyWrite = 0;
		int len = 0;
		byte[] buf = new byte[1024];// 读写文件的缓冲区

		try {
			// 创建一个合成文件 到这个文件往里写

			uploadedUrl = "test";
			// The merged output goes to a file named test in the working directory, opened for
			// reading and writing.
			fileWrite = new RandomAccessFile(uploadedUrl, "rw");

			// Each block is written at the sum of the sizes of the blocks before it. For example,
			// blocks of 1024 and 500 bytes start at offsets 0 and 1024.
			for (int i = 0; i < fileNum; i++) {
				// 跳到文件写的开始位置
				fileWrite.seek(alreadyWrite);

				// 读一块儿文件 存到缓冲区 写到合成文件中
				fileReader = new RandomAccessFile(dirPath + separatedFilesAndSize[i][0], "r");
				// Copies the block in 1024-byte reads until end of file. Each reader is closed
				// before the next block is opened.
				while ((len = fileReader.read(buf)) != -1) {
					fileWrite.write(buf, 0, len);
				}
				fileReader.close();

				// 累加已写的长度
				alreadyWrite += Long.parseLong(separatedFilesAndSize[i][1]);
			}

			// Reached only when every block was copied. On an IOException, the catch below closes
			// whichever handles are still open and swallows the error, so the caller cannot tell
			// that the merge failed.
			fileWrite.close();
		} catch (IOException e) {
			try {
				if (fileReader != null) {
					fileReader.close();
				}
				if (fileWrite != null) {
					fileWrite.close();

				}
			} catch (IOException e1) {
			}
		}
	}

	// 将分散文件存储到临时文件件中,若临时文件夹不存在 先在临时文件夹下创建文件夹
	private void moveBlocksToNewDir(BlockPreuploadFileInfo preUpload) {
		// The block-path array is sized by the announced block count and filled in the order the
		// blocks are processed.
		String[] s3BlockUrl = new String[preUpload.getBlockNumber()];
		String[] localBlockUrl = new String[preUpload.getBlockNumber()];

		List<BlockUploadInfo> blocks = new ArrayList();

		// The directory name is built by concatenating the uuid, the uid and the uuid again, with
		// no separators, relative to the working directory.
		String tempDirName = (String) preUpload.getUuid();
		String parentPath = (String) preUpload.getUuid() + String.valueOf(preUpload.getUid());
		String dirPath = parentPath + tempDirName;

		// mkdirs also creates missing parents. It does nothing when the directory already exists.
		new File(dirPath).mkdirs();

		// 将分散的文件移至新建文件夹下,改名字并保存其本地路径的名字
		int j = 0;
		for (BlockUploadInfo info : blocks) {
			try {
				// Each block is renamed to the uuid followed by .part and its zero-padded index,
				// so that sorting in mergeBlockFiles restores the block order.
				String strBlockIndex = formatBlockIndex(info.getBlockIndex());
				String suffixPath = preUpload.getUuid() + ".part" + strBlockIndex;
				String tempFilePath = info.getTempFile();
				File tempFile = new File(tempFilePath);
				// An existing file at the target is removed first so that moveFile, which refuses
				// to overwrite, can succeed on a retried block.
				File tmpFile = new File(dirPath + suffixPath);
				if (tmpFile.exists())
					FileUtils.deleteQuietly(tmpFile);

				FileUtils.moveFile(tempFile, tmpFile);

				localBlockUrl[j] = (dirPath + suffixPath);
				j++;

				info.setStatus("MOVED_TO_NEWDIR");

			} catch (IOException e) {
				// The first failed move stops the loop with EOTException. Blocks already moved
				// stay where they are, and the preUpload paths and status are not updated.
				throw new EOTException("file not found");
			}

		}

		// These fields are set only after every block has moved. Their status matches the status
		// set on each block.
		preUpload.setLocalBlockUrl(localBlockUrl);
		preUpload.setDirPath(dirPath);
		preUpload.setStatus("MOVED_TO_NEWDIR");

	}

	// 格式化BlockIndex
	private String formatBlockIndex(int blockIndex) {
		// Left-pads to four digits, so 7 becomes 0007, 42 becomes 0042 and 123 becomes 0123.
		// Values of 1000 and up are used as they are. The padding keeps string order equal to
		// number order only for indexes 0 through 9999.
		String strBlockIndex = "";
		if (blockIndex < 10) {
			strBlockIndex = "000" + blockIndex;
		} else if (10 <= blockIndex && blockIndex < 100) {
			strBlockIndex = "00" + blockIndex;
		} else if (100 <= blockIndex && blockIndex < 1000) {
			strBlockIndex = "0" + blockIndex;
		} else {
			strBlockIndex = "" + blockIndex;
		}
		return strBlockIndex;

	}

	// 获取服务器Date
	public void getServerDate() {
		// The date comes from the service, so clients can read the server's clock rather than
		// their own. Exceptions from the service are not caught here.
		Date serverDate = this.getService().getServerDate();
		this.getRespCourier().getParamMap().put("serverDate", serverDate);
		this.getRespCourier().getParamMap().put("result", "success");
		this.getRespCourier().getParamMap().put("message", "success");
	}

	public void test() {
	}

	/**
	 * Returns the operations granted to the role found under the request key role. A missing role
	 * makes role.getRoleid() throw inside the try, so the caller gets the failure response.
	 */
	public void reloadOps(){
		Role role=(Role)this.getReqCourier().getParamMap().get("role");
		try {
			List findOpsByRole = ((SystemService)this.getService()).getOpsByRole(role.getRoleid());
			this.getRespCourier().addObject("ops", findOpsByRole);
			success(null, "成功");
		} catch (Exception e) {
			e.printStackTrace();
			failed(null, "失败");
		}
	}
	/**
	 * Saves each picker definition in entitys through the service. The list must be present and
	 * hold only EOTPickerDef objects; a null list throws before any response is set.
	 */
	public void savePickerToDB() {
		List<EOTEntity> list = (List) this.getReqCourier().getParamMap().get("entitys");

		// Saves one entity at a time. The first failure reports failed and returns, and this
		// method does not undo the entities already saved.
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			EOTPickerDef eotEntity = (EOTPickerDef) iterator.next();
			try {
				((SystemService) this.getService()).savePickerToDB(eotEntity);
			} catch (Exception e) {
				e.printStackTrace();
				this.failed(null, "失败");
				return;
			}
		}
		// On success the same list that arrived is sent back.
		this.success(list, "成功");
	}

	/**
	 * Stores one screen setting, given as a JSON string, under its uniqueId.
	 */
	public void saveOpSettingToDB() {
		String uniqueId = (String) this.getReqCourier().getParamMap().get("uniqueId");
		// type and developflag must arrive as Long values. An Integer here throws
		// ClassCastException outside the try, so no failed response is written.
		Long type = (Long) this.getReqCourier().getParamMap().get("type");
		String json = (String) this.getReqCourier().getParamMap().get("json");
		Long develogflag = (Long) this.getReqCourier().getParamMap().get("developflag");
		try {
			((SystemService) this.getService()).saveOpSettingToDB(uniqueId, type, json, develogflag);
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "失败");
			return;
		}

		this.success(new ArrayList(), "成功");
	}

	// 获取界面配置从DB中
	public void getOpSettingFromDB() {
		// Copies every entry of the setting map from the service into the response param map, next
		// to the result keys set by success or failed.
		String uniqueId = (String) this.getReqCourier().getParamMap().get("uniqueId");
		try {
			Map map = ((SystemService) this.getService()).getOpSettingFromDB(uniqueId);
			this.getRespCourier().getParamMap().putAll(map);
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "失败");
			return;
		}

		this.success(new ArrayList(), "成功");
	}

	/**
	 * Runs the service's column lookup for each EOTPageInfo in entitys and returns the same list.
	 * Any changes the service makes to those objects in place therefore reach the caller.
	 */
	public void getTableCols() {
		List entitys = (List) this.getReqCourier().getParamMap().get("entitys");
		for (int i = 0; i < entitys.size(); i++) {
			EOTPageInfo entity = (EOTPageInfo) entitys.get(i);
			DBColumn pkCol = entity.getPkCol();
			List<DBColumn> cols = entity.getCols();
			// An exception here is not caught, so one failing entity ends the request without a
			// success or failed response.
			this.getService(SystemService.class).getTableCols(entity, pkCol, cols);
		}

		this.success(entitys, "操作成功！");
	}

	// 获取数据库连接
	public Connection getConnection() throws ClassNotFoundException, SQLException {
		// 创建连接

		String driverClassName = "oracle.jdbc.driver.OracleDriver";
		// URL, user and password come from jdbc.properties on the classpath. The driver class name
		// is fixed in code.
		Properties properties = getProperties();
		String jdbcUrl = (String) properties.get("jdbc.url");
		String jdbcUserName = (String) properties.get("jdbc.username");
		String jdbcPassWd = (String) properties.get("jdbc.password");

		// Loading the driver class by name throws ClassNotFoundException when it is not on the
		// classpath. The caller receives that exception, together with any SQLException.
		Class.forName(driverClassName);
		Connection con = DriverManager.getConnection(jdbcUrl, jdbcUserName, jdbcPassWd);

		// Each call opens a new connection. The caller owns it and must close it.
		return con;
	}

	// 加载jdbc的配置文件
	public Properties getProperties() {
		// Looks up jdbc.properties through this class's loader. If the resource is absent, in is
		// null and load throws NullPointerException, which the IOException catch does not handle.
		InputStream in = this.getClass().getClassLoader().getResourceAsStream("jdbc.properties");
		Properties config = new Properties();
		try {
			config.load(in);

			in.close();
		} catch (IOException e) {
			// On a read error the exception is printed and the Properties object is returned as it
			// is, empty or partly loaded.
			e.printStackTrace();
		}

		return config;
	}

	/**
	 * Asks the service to refuse a video call request from the user given by friendId, then
	 * reports the outcome.
	 */
	public void refuseFriendVideoReq() {
		final Long friendId = (Long) this.getReqCourier().getParamMap().get("friendId");
		List friendIds = new ArrayList();
		friendIds.add(friendId + "");
		SystemService sysService = this.getService(SystemService.class);
		try {
			sysService.refuseFriendVideoReq(friendId);
			this.success(new ArrayList(), "执行拒绝通话事件成功", true);
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "执行失败");
		}

	}
	
	/**
	 * Looks up the window id stored for the uniqueId. It puts the id into the response under
	 * windowid before calling success, so the id is there only when the lookup did not throw.
	 */
	public void getWindowID() {
		
		String uniqueId = (String) this.getReqCourier().getParamMap().get("uniqueId");
		Long windowid;
		try {
			windowid = this.getService(SystemService.class).getWindowID(uniqueId);
			this.getRespCourier().getParamMap().put("windowid", windowid);
			this.success(new ArrayList(), "获取窗口ID成功");
		} catch (Exception e) {
			e.printStackTrace();
			this.failed(new ArrayList(), "获取窗口ID失败");
		}
		
	} 
}
