/*
 * Spring MVC endpoints under /eotserver_mvc for storing client files on the server and for listing
 * update modules. upload writes each multipart file into a directory taken relative to the user's
 * home, kept inside that home by canonical-path checks, then inserts or refreshes a row for it in
 * eot_efiles_op_file through SystemService. getUpdateJarList runs SystemAction's update-list logic
 * and returns its compress flag and list. The private helpers handle block uploads:
 * saveUploadedStream copies a stream to a file with a random name, moveBlockFiles moves blocks
 * into a folder under zero-padded names, and mergeFiles joins the sorted blocks into one file.
 */
package com.meldavan.platform.server.action;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTException;
import com.meldavan.platform.server.service.SystemService;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

/**
 * 文件上传
 */
@Controller
@RequestMapping("/eotserver_mvc")
public class UploadController {
	private Logger logger = LoggerFactory.getLogger(UploadController.class);
	
	@Autowired
	@Qualifier("systemService")
	private SystemService systemService;

	/**
	 * {@link #systemService}.
	 * 
	 * @return the service
	 */
	public SystemService getService() {
		return systemService;
	}

	/**
	 * {@link #systemService}.
	 * 
	 * @param service
	 *            the service to set
	 */
	public void setService(SystemService service) {
		this.systemService = service;
	}
	
	@Autowired
	private SystemAction systemAction;

	//重置工具（LauncherManager.getUpdateList）：system_getUpdateList的模块列表
	@RequestMapping("/system_getUpdateJarList.mvc")
	@ResponseBody
	public Object getUpdateJarList() {
		// getUpdateList must run first: the list is read back afterwards from SystemAction's
		// response courier under the key updateList.
		systemAction.getUpdateList();
		Map result = new HashMap();
		result.put("compressflag", systemAction.getCompressflag());
		result.put("List", systemAction.getRespCourier().getParamMap().get("updateList"));
		return result;
	}

	@RequestMapping("/system_test.mvc")
	public Object test() {
		return null;
	}
	
	@RequestMapping("/system_uploadFile.mvc")
	@ResponseBody
	public Object upload(HttpServletResponse response, HttpServletRequest request, @RequestParam Map<String, String> parameters){
		// serverPath is a client-supplied path appended to user.home; if the parameter is missing,
		// string concatenation appends the text null.
		String serverPath = System.getProperty("user.home") +File.separator + parameters.get("serverPath");
		// Both slash kinds become the platform separator, so a client path written for either OS
		// names the same directory.
		serverPath = serverPath.replace("/", File.separator).replace("\\", File.separator);
		logger.error("进入上传文件方法，服务器路径{}",serverPath);

		CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(  
				request.getSession().getServletContext()); 
		// The cast below works only if the request arriving here is already a
		// MultipartHttpServletRequest; otherwise it throws ClassCastException.
		multipartResolver.isMultipart(request);
		//转换成多部分request    
		MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest)request;  
		multiRequest.getFiles("file");
		//取得request中的所有文件名  
		Iterator<String> iter = multiRequest.getFileNames();
		// Every part is written to the same target named by the fileName parameter, and a database
		// row is written or refreshed once per part.
		while(iter.hasNext()){
			//记录上传开始时间   
			int pre = (int) System.currentTimeMillis();  
			MultipartFile file = multiRequest.getFile(iter.next());
			if(file != null){  
				String myFileName = parameters.get("fileName");
				// A missing fileName throws NullPointerException here; a blank one skips storing
				// the file, but the database step below still runs.
				if(!myFileName.trim().isEmpty()){
					logger.error("上传文件名为：{}",myFileName);
					String fileName = parameters.get("fileName");
					File baseDir = new File(System.getProperty("user.home"));
					File path = new File(serverPath);
					File localFile = new File(path, fileName);
					// serverPath may equal the home directory (allowSame true), but the file must
					// lie strictly inside serverPath. For example, fileName ../../x resolves
					// outside serverPath and is rejected before anything touches the disk.
					if(!isWithinDir(baseDir, path, true) || !isWithinDir(path, localFile, false)){
						logger.error("文件路径不在允许的目录内：{}", localFile.getAbsolutePath());
						throw new EOTException("非法的文件路径");
					}
					// The directory is created only after both checks pass, so a rejected path
					// leaves nothing behind.
					this.createParentFileDir(path);
					
					if(!localFile.exists()){
						try {
							logger.error("上传文件[{}]开始",localFile.getAbsolutePath());
							// A createNewFile failure is only logged; transferTo below still tries
							// to write the file.
							localFile.createNewFile();
							logger.error("上传文件[{}]成功",localFile.getAbsolutePath());
						} catch (IOException e) {
							logger.error("创建文件失败", e);
							e.printStackTrace();
						}
					}
					try {
						logger.error("------------------------transferTo start");
						file.transferTo(localFile);
						logger.error("------------------------transferTo end");
					} catch (Throwable e) {
						e.printStackTrace();
						logger.error("文件传输失败", e);
						throw new EOTException("文件传输失败");
					}

					
				}
			}  
			int finaltime = (int) System.currentTimeMillis();
			// This server date becomes credate and modifydate of a new row; an existing row gets
			// getServerDate instead.
			Date serverSysDate = getService().getServerSysDate();
			try{
				// The lookup key is the file name plus the normalised relative serverPath, not the
				// home-prefixed path used on disk.
				String sql = "select * from eot_efiles_op_file t where t.filename=:filename and t.serverpath=:serverpath";
				Map params = new HashMap();
				params.put("filename",parameters.get("fileName"));
				params.put("serverpath", parameters.get("serverPath").replace("/", File.separator).replace("\\", File.separator));
				List<Opfile> selectForObjList = systemService.selectForObjList(sql, params, Opfile.class);

				// An existing row for the same name and path only has its modify date refreshed;
				// otherwise a new row is built from the request parameters.
				if(selectForObjList != null&&selectForObjList.size()>0){
					Opfile opfile = selectForObjList.get(0);
					
					opfile.setModifydate(systemService.getServerDate());
					
					logger.error("保存文件路径"+opfile.getServerPath());
					systemService.updateOpFile(opfile);
				}else{
					Opfile opfile = new Opfile();
					opfile.setFilename(parameters.get("fileName"));
					// inputmanid and filesize must be numeric. If parsing fails, the outer catch
					// parses them again, so the NumberFormatException then leaves the method.
					opfile.setInputmanid(Long.parseLong(parameters.get("inputmanid")));
					opfile.setFilesize(Long.parseLong(parameters.get("filesize")));
					opfile.setServerPath(parameters.get("serverPath").replace("/", File.separator).replace("\\", File.separator));
					logger.error("保存文件路径"+opfile.getServerPath());
					opfile.setOpenname(parameters.get("openname"));
					opfile.setPkid(parameters.get("pkid"));
					String classname = parameters.get("classname");
					
					opfile.setClassname(classname);
					opfile.setSteclassname(parameters.get("steclassname"));
					opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
					opfile.setCredate(serverSysDate);
					opfile.setModifydate(serverSysDate);
					try {
						// A failed insert is only logged; the response still says success.
						systemService.saveFileBySql(opfile);
					} catch (Exception e) {
						logger.error("保存文件路径失败", e);
						e.printStackTrace();
					}
				}
			}catch (Exception e) {
				// If the lookup or the row building fails, the same fields are inserted a second
				// time, through save instead of saveFileBySql.
				e.printStackTrace();
				Opfile opfile = new Opfile();
				opfile.setFilename(parameters.get("fileName"));
				opfile.setInputmanid(Long.parseLong(parameters.get("inputmanid")));
				opfile.setFilesize(Long.parseLong(parameters.get("filesize")));
				opfile.setServerPath(parameters.get("serverPath").replace("/", File.separator).replace("\\", File.separator));
				opfile.setOpenname(parameters.get("openname"));
				opfile.setPkid(parameters.get("pkid"));
				String classname = parameters.get("classname");
				
				opfile.setClassname(classname);
				opfile.setSteclassname(parameters.get("steclassname"));
				opfile.setUsestatus(EOTConstant.USESTATUS_INITIAL);
				opfile.setCredate(serverSysDate);
				opfile.setModifydate(serverSysDate);
				try {
					systemService.save(opfile);
				} catch (Exception e1) {
					logger.error("保存文件路径失败", e1);
					e1.printStackTrace();
				}
			}
		}  
		// Returned unless a path check, a transfer or the number parsing in the catch block threw.
		return "success";
	}
	
	/**
	 * Creates f and any missing parents; a path that already exists, whether a file or a
	 * directory, is left as it is.
	 */
	public void createParentFileDir(File f) {
		if (f.exists()) {
		return;
		}
		f.mkdirs();
	}
	
	//判断目标路径是否位于指定目录之内
	private boolean isWithinDir(File base, File target, boolean allowSame) {
		try {
			// Canonical forms resolve .. and symbolic links, so an escaping path is compared by
			// where it really points.
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			if (targetPath.equals(basePath)) {
				return allowSame;
			}
			// The trailing separator stops a sibling from matching as a prefix: base /home/u would
			// otherwise accept /home/user2.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return targetPath.startsWith(prefix);
		} catch (IOException e) {
			// A path that cannot be canonicalised counts as outside.
			return false;
		}
	}
	
	//保存分块流，保存成功时返回保存的文件名，不存在时抛出异常
	private String saveUploadedStream(InputStream inputStream, String fileName){
				OutputStream outputStream = null;
				String tempFileName = null;
				// Keeps the extension: report.pdf becomes a random UUID plus .pdf, and a name with
				// no dot gets the bare UUID.
				int pointPosition = fileName.lastIndexOf(".");
			    if(pointPosition < 0){
			    	tempFileName = UUID.randomUUID().toString();
			    }else{
			    	tempFileName = UUID.randomUUID()+fileName.substring(pointPosition);
			    }
				try {
					// Written relative to the working directory with a test prefix, but the name
					// returned leaves the prefix out.
					outputStream = new FileOutputStream("test"+tempFileName); 
					int readBytes = 0;
					byte[] buffer = new byte[10000];
					
					//逐块读取并写入输出流，读到流末尾即结束
					while ((readBytes = inputStream.read(buffer, 0, 10000)) != -1) {
						outputStream.write(buffer, 0, readBytes);
					}
					return tempFileName;
				}catch(IOException ioe){
					// Any read or write error is reported as a missing upload.
					throw new EOTException("上传文件不存在");
				}
				finally{
					if (outputStream != null) {
						try {
							outputStream.close();
						} catch (IOException e) {
						}
					}

					// The caller's input stream is closed here as well, so it cannot be read again
					// after this call.
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
						}
					}

				}
				
	}
	
	//合并文件
	private void mergeFiles(String dirPath){
		String uploadedUrl = null;
        int fileNum = 0;
		File file = new File(dirPath); // 存储分块上传临时文件的文件夹 
        // dirPath must name an existing directory, because list returns null otherwise. Names are
        // joined to dirPath by plain concatenation, so dirPath must end with a separator.
        String[] separatedFiles = file.list(); // 文件名集合  名称
        //get the num of separated files
        String[][] separatedFilesAndSize = new String[separatedFiles.length][2];
        // Name order matches block order only because indexes are zero-padded: part0009 sorts
        // before part0010, while part10 would sort before part9.
        Arrays.sort(separatedFiles);
        fileNum = separatedFiles.length;
        //遍历分块文件，记录其文件名和对应所占字节大小
        for (int i = 0; i < fileNum; i++) {
        	separatedFilesAndSize[i][0] = separatedFiles[i];
        	String fileName = dirPath + separatedFiles[i]; //FULL PATH NAME
        	File tmpFile = new File(fileName);
        	long fileSize = tmpFile.length();
        	separatedFilesAndSize[i][1] = String.valueOf(fileSize);
        	
		}
        //merge all separated files to one file.
        RandomAccessFile fileReader = null;  
        RandomAccessFile fileWrite = null;  
        // alreadyWrite is the sum of the earlier blocks' sizes, so each block starts at its own
        // offset: blocks of 1024 and 500 bytes put the third block at 1524.
        long alreadyWrite = 0;  
        int len = 0;  
        byte[] buf = new byte[1024];  
        try {  
        	uploadedUrl = "test";
            // The output file is named test in the working directory; rw mode does not truncate,
            // so an existing longer file keeps its tail.
            fileWrite = new RandomAccessFile(uploadedUrl, "rw");  
            //循环分块文件，逐个进行合并。  
            for (int i = 0; i < fileNum; i++) {  
                fileWrite.seek(alreadyWrite);  
                //读分块  
                fileReader = new RandomAccessFile(dirPath + separatedFilesAndSize[i][0], "r");  
                while ((len = fileReader.read(buf)) != -1) {  
                    fileWrite.write(buf, 0, len);  
                }
                fileReader.close();  
                alreadyWrite = alreadyWrite + Long.parseLong(separatedFilesAndSize[i][1]); //记录已写入的文件大小
            }  
            fileWrite.close();  
        }catch (IOException e) {
            // On an I/O error the open handles are closed and the error goes no further than this
            // method.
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
	
	//存储分块上传的临时文件
	private void moveBlockFiles(BlockPreuploadFileInfo preUpload) {
		// Both arrays are sized to the expected block count.
		String[] s3BlockUrl = new String[preUpload.getBlockNumber()];
		String[] localBlockUrl = new String[preUpload.getBlockNumber()];

		//1、根据分块号，将相应文件移动至  分块上传临时目录
		List<BlockUploadInfo> blocks = new ArrayList<>();
		//创建分块文件存储文件夹
		String tempDirName = (String) preUpload.getUuid();
		// The folder name joins uuid, uid and uuid with no separators between them.
		String dirId = preUpload.getUuid() + String.valueOf(preUpload.getUid());
		String dirPath = dirId + tempDirName;
        dirPath = dirPath.replace("/", File.separator).replace("\\", File.separator);
		(new File(dirPath)).mkdirs();
		int j = 0;
		for (BlockUploadInfo info : blocks) { 
			try {
				// Zero-padding lets the name sort in mergeFiles follow block order.
				String fixBlockNum = formatBlockIndex(info.getBlockIndex());
				
				String fileName = preUpload.getUuid() + ".part" + fixBlockNum; //格式：uuid + ".part" + 分块号
				String tempFilePath = info.getTempFile();
				File tempFile =  new File(tempFilePath);
				File tmpFile = new File(dirPath + fileName);
				// Any earlier block at the target is removed first, because FileUtils.moveFile
				// fails when the destination already exists.
				if(tmpFile.exists()) {
					FileUtils.deleteQuietly(tmpFile);
				}
				FileUtils.moveFile(tempFile, tmpFile);
				// j counts only completed moves, so localBlockUrl fills from index 0 in loop
				// order, not by block index.
				localBlockUrl[j] = dirPath + fileName; //保存分块文件的路径
				j ++;
				
				info.setStatus("MOVED_TO_NEWDIR"); //设置状态
			} catch (IOException e) {
				// One failed move aborts the method before any of the preUpload setters run.
				throw new EOTException("file not found");
			}			
		}
		preUpload.setLocalBlockUrl(localBlockUrl);
		preUpload.setDirPath(dirPath);//设置分块文件的存放路径
		preUpload.setStatus("MOVED_TO_NEWDIR");//设置更新状态
	}
	//格式化分块序号：e.g.12重新设置为0012
	private String formatBlockIndex(int blockIndex) {
		String strBlockIndex = null;
		// Pads to four digits: 7 gives 0007, 12 gives 0012 and 345 gives 0345. From 1000 up there
		// is no padding, so 10000 sorts before 9999 by name. A negative index takes this branch:
		// -5 gives 000-5.
		if(blockIndex < 10) {
			strBlockIndex = "000" + blockIndex;
		}else if(10 <= blockIndex && blockIndex < 100) {
			strBlockIndex = "00" + blockIndex;
		}else if(100 <= blockIndex && blockIndex < 1000) {
			strBlockIndex = "0" + blockIndex;
		}else {
			strBlockIndex = "" + blockIndex;
		}
		return strBlockIndex;
	}	
	
}
