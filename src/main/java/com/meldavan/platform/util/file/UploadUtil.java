/*
 * Uploads a local file to the file server. Each uploadFile variant builds a map of request fields
 * describing the file, its owner and its server folder. uploadBlocks then adds the block count and
 * a block index of 1 and builds the target URL, and restPost sends the fields and the whole file
 * in one multipart POST. The raw map is changed along the way, so after an upload it also holds
 * blockNumber and blockIndex. Every public upload returns true only when the server answers
 * "success"; a failure in restPost (logged there) or any other answer gives false.
 */
package com.meldavan.platform.util.file;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

/**
 * 上传文件的总call类。
 * 
 * 所有的上传功能都从这里走。
 * 
 */
public class UploadUtil {
	static Logger log = LoggerFactory.getLogger(UploadUtil.class);

	/**
	 * Sends each non-null, non-empty map value as a UTF-8 text part in case-insensitive key order,
	 * then attaches the file as part "file" if it exists. Returns the trimmed response body, or an
	 * empty string on any failure.
	 */
	public static String restPost(String serverURL, File targetFile, Map mediaInfoMap) {
		String content = "";
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(serverURL + "?");
		try {
			// Socket timeout is 3600000 ms, one hour, to allow large uploads.
			httpClient.getParams().setParameter("http.socket.timeout", 3600000);
			httpClient.getParams().setParameter("http.protocol.content-charset", "UTF-8");
			MultipartEntity mpEntity = new MultipartEntity();
			List<String> keys = new ArrayList<String>(mediaInfoMap.keySet());
			Collections.sort(keys, String.CASE_INSENSITIVE_ORDER);
			for (Iterator<String> iterator = keys.iterator(); iterator.hasNext();) {
				String key = iterator.next();
				Object object = mediaInfoMap.get(key);
				if (object != null && !StringUtils.isEmpty(object.toString()))
					mpEntity.addPart(key, new StringBody((object.toString()),
							Charset.forName("UTF-8")));
			}
			// Both keys must be present: a missing one throws a NullPointerException here, which
			// the catch turns into an empty result with nothing sent.
			mediaInfoMap.get("blockNumber").toString();
			mediaInfoMap.get("blockIndex").toString();
			if (targetFile != null && targetFile.exists()) {
				ContentBody contentBody = new FileBody(targetFile);
				mpEntity.addPart("file", contentBody);
			}
			post.setEntity(mpEntity);

			HttpResponse response = httpClient.execute(post);
			content = EntityUtils.toString(response.getEntity());

			// The connection is released and the fields nulled on success, so the finally block
			// only cleans up after a failure.
			post.releaseConnection();
			post = null;
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		} catch (Exception e) {
			log.error("上传文件失败", e);
			e.printStackTrace();
		} finally {
			if (post != null) {
				post.releaseConnection();
				post = null;
			}
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
				httpClient = null;
			}
			
		}
		return content.trim();
	}

	/**
	 * 根据tableForm得到服务器路径并上传文件
	 * 
	 * @param file
	 * @param tableForm
	 * @param employeeId
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	public static boolean uploadFile(File file, EOTTableForm tableForm,
			Long employeeId) {
		// Without a form, classname is null and the default server path is used.
		String classname = tableForm != null ? tableForm.getEFileClassName() : null;
		String serverPath = resolveServerPath(tableForm, classname);
		Map params = new HashMap();
		params.put("fileName", file.getName());
		params.put("inputmanid", employeeId.toString());
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		
		// for debug
		System.out.println(tableForm);
		System.out.println(file.getName());
		// openname is the form's EFilePath when that is non-empty, else the form id. pkid needs a
		// non-null primary key value, and is -1 without a form.
		if (tableForm != null) {
			if (tableForm.getEFilePath() != null
					&& !"".equals(tableForm.getEFilePath())) {
				params.put("openname", tableForm.getEFilePath());
				params.put("classname", classname);
			} else {
				params.put("openname", tableForm.getId());
				params.put("classname", classname);
			}
			params.put("pkid", tableForm.getPkValue().toString());
		} else {
			params.put("pkid", "-1");
		}
		boolean uploaded = uploadBlocks(file, params);
		if (uploaded && tableForm != null) {
			// Runs only after the server has answered that the upload succeeded.
			tableForm.doCallBackEvent("finishedUploadFile", params);
		}
		return uploaded;
	}

	/**
	 * 根据输入的tableForm在给定的classname下得到serverpath，如果没有tableform或其serverPath为空就取默认目录
	 * 电子档案管理\default
	 * 
	 * @param tableForm
	 * @param classname
	 * @return
	 */
	private static String resolveServerPath(EOTTableForm tableForm,
			String classname) {
		// Only the presence of the form's plain server path is tested, but the path returned is
		// the one for classname.
		if (tableForm != null && tableForm.getServerPath() != null) {
			return tableForm.getServerPath(classname);
		}
		return "电子档案管理" + File.separator + "default";
	}

	/**
	 * 显式指定了路径，路径为空时使用 电子档案管理\openname\pkid
	 * 
	 * @param file
	 * @param openname
	 * @param serverPath
	 * @param pkid
	 * @param employeeId
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	public static boolean uploadFile(File file, String openname, String serverPath,
			String pkid, Long employeeId) {
		Map params = new HashMap();
		// A null or empty serverPath becomes 电子档案管理, openname and pkid joined by File.separator.
		// No classname is sent by this variant.
		if (serverPath == null || serverPath.length() <= 0) {
			serverPath = "电子档案管理" + File.separator + openname + File.separator
					+ pkid;
		}
		params.put("fileName", file.getName());
		params.put("inputmanid", employeeId.toString());
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);

		params.put("openname", openname);
		
		params.put("pkid", pkid);

		return uploadBlocks(file, params);
	}

	/**
	 * 计算分块数量并将文件上传到文件服务器
	 * 
	 * @param targetFile
	 * @param params
	 */
	private static boolean uploadBlocks(File targetFile, Map params) {
		long targetFileSize = targetFile.length();
		int mBlockNumber = 0;
		// Block count is the size divided by 102400, rounded up, and at least 1: an empty or
		// 50000-byte file gives 1, 204800 bytes gives 2, and 250000 bytes gives 2 plus 1 for the
		// 45200-byte remainder, so 3.
		if (targetFileSize < 102400L) {
			mBlockNumber = 1;
		} else {
			// 切分数量
			mBlockNumber = (int) (targetFileSize / 102400L);
			long someExtra = targetFileSize % 102400L;
			if (someExtra > 0) {
				mBlockNumber++;
			}
		}
		params.put("blockNumber", Integer.toString(mBlockNumber));
		// Only block 1 is announced, since restPost sends the whole file in a single request.
		params.put("blockIndex", "1");

		// 域名
		String domain = null;
		// domain starts null, so the server always comes from EOTParams.fileServer, or from
		// EOTParams.serverIp when that is null or blank.
		if (domain == null) {
			domain = EOTParams.fileServer;
			if (domain == null || "".equals(domain)
					|| domain.trim().length() <= 0) {
				domain = EOTParams.serverIp;
			}
		}
		String serverURL = "";
		if (domain.toLowerCase().contains("http")
				|| domain.toLowerCase().contains("https")) {
			serverURL = domain + "/" + EOTParams.serverName
					+ "/eotserver_mvc/system_uploadFile.mvc";
		} else {
			serverURL = "http://" + domain + "/" + EOTParams.serverName
					+ "/eotserver_mvc/system_uploadFile.mvc";
		}
		// The server answers "success" once the file is stored; restPost gives "" when it failed.
		return "success".equals(restPost(serverURL, targetFile, params));
	}

	/**
	 * Uses the same block count and URL building as the other uploadBlocks, but the host comes
	 * from url, which must be non-null or toLowerCase throws.
	 */
	private static boolean uploadBlocks(String url, File targetFile, Map params) {
		long targetFileSize = targetFile.length();
		int mBlockNumber = 0;
		if (targetFileSize < 102400L) {
			mBlockNumber = 1;
		} else {
			// 切分数量
			mBlockNumber = (int) (targetFileSize / 102400L);
			long someExtra = targetFileSize % 102400L;
			if (someExtra > 0) {
				mBlockNumber++;
			}
		}
		params.put("blockNumber", Integer.toString(mBlockNumber));
		params.put("blockIndex", "1");

		// 域名
		String domain = url;
		String serverURL = "";
		if (domain.toLowerCase().contains("http")
				|| domain.toLowerCase().contains("https")) {
			serverURL = domain + "/" + EOTParams.serverName
					+ "/eotserver_mvc/system_uploadFile.mvc";
		} else {
			serverURL = "http://" + domain + "/" + EOTParams.serverName
					+ "/eotserver_mvc/system_uploadFile.mvc";
		}
		return "success".equals(restPost(serverURL, targetFile, params));
	}

	/**
	 * 根据输入的tableForm得到serverpath，如果没有tableform或其serverPath为空就取默认目录
	 * 电子档案管理\default
	 * 
	 * @param tableForm
	 * @return
	 */
	@SuppressWarnings("unused")
	private static String resolveServerPath(EOTTableForm tableForm) {
		if (tableForm != null && tableForm.getServerPath() != null) {
			return tableForm.getServerPath();
		}
		return "电子档案管理" + File.separator + "default";
	}

	/**
	 * 上传本地文件 可以显示的指定serverPath
	 * 
	 * @return
	 */
	public static boolean uploadFile(File file, String serverPath,
			String openname, String pkid, String classname, String steclassname) {
		
		Map params = new HashMap();
		params.put("fileName", file.getName());
		// inputmanid comes from the logged-in user held by ClientUserinfo. Null arguments such as
		// classname are simply left out of the request by restPost.
		params.put("inputmanid", ClientUserinfo.getInstance().getUser()
				.getEmployeeId());
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		params.put("pkid", pkid);
		params.put("openname", openname);
		params.put("classname", classname);
		params.put("steclassname", steclassname);

		return uploadBlocks(file, params);
	}

	public static boolean uploadFile(String url, File file, String serverPath,
			String openname, String pkid, String classname,
			String steclassname, Long employeeid) {
		Map params = new HashMap();
		params.put("fileName", file.getName());
		// employeeid is stored as a Long and turned into text by restPost, and a null id is
		// omitted rather than failing.
		params.put("inputmanid", employeeid);
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		params.put("pkid", pkid);
		params.put("openname", openname);
		params.put("classname", classname);
		params.put("steclassname", steclassname);

		return uploadBlocks(url, file, params);
	}

	/**
	 * 上传本地文件 可以显示的指定serverPath
	 * 
	 * @return
	 */
	public static boolean uploadFile(File file, String serverPath, Long employeeid) {
		Map params = new HashMap();
		params.put("fileName", file.getName());
		params.put("inputmanid", employeeid);
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		// pkid -1 is the same value the form-based upload sends when no form is given, and no
		// openname or classname is sent.
		params.put("pkid", "-1");

		return uploadBlocks(file, params);
	}

	/**
	 * 上传本地文件 可以显示的指定serverPath
	 * 
	 * @return
	 */
	public static boolean uploadFile(File file, String serverPath) {
		Map params = new HashMap();
		params.put("fileName", file.getName());
		// Uses the logged-in user's employee id, as the six-argument variant does.
		params.put("inputmanid", ClientUserinfo.getInstance().getUser()
				.getEmployeeId());
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		params.put("pkid", "-1");
		return uploadBlocks(file, params);
	}
	
	/**
	 * opfile的upload方法<br>opfile的classname优先于tableForm的classname
	 */
	public static boolean uploadFile(Opfile opfile, EOTTableForm tableForm, Long employeeId) {
		File file = opfile.getFile();
		String classname = opfile.getClassname();
		// The form's classname is used only when the Opfile has none and its selectClassNameflag
		// is false.
		if(classname == null && !opfile.isSelectClassNameflag() && tableForm != null){
			classname = tableForm.getEFileClassName();
		}
		
		// The chosen classname also selects the server path, and from here on the steps match the
		// form-based uploadFile.
		String serverPath = resolveServerPath(tableForm, classname);
		
		Map params = new HashMap();
		params.put("fileName", file.getName());
		params.put("inputmanid", employeeId.toString());
		params.put("filesize", file.length() + "");
		params.put("serverPath", serverPath);
		
		System.out.println(tableForm);
		System.out.println(file.getName());
		if (tableForm != null) {
			if (tableForm.getEFilePath() != null
					&& !"".equals(tableForm.getEFilePath())) {
				params.put("openname", tableForm.getEFilePath());
				params.put("classname", classname);
			} else {
				params.put("openname", tableForm.getId());
				params.put("classname", classname);
			}
			params.put("pkid", tableForm.getPkValue().toString());
		} else {
			params.put("pkid", "-1");
		}
		boolean uploaded = uploadBlocks(file, params);
		if (uploaded && tableForm != null) {
			tableForm.doCallBackEvent("finishedUploadFile", params);
		}
		return uploaded;
	}
}
