/*
 * Runs a background loop that, once a minute, scans a folder and uploads each settled file whose
 * name yields a key found in the supplied map. The folder is named by the first line of
 * conf/EotElectronFiles.json. run repeats printorder, which sorts every file into one of four
 * subfolders it creates under that folder: zero-size, unknown prefix, illegal name, or backup
 * after a successful upload. getFileParams turns a file name into a key and a batch value, and
 * queries through the table form when the name starts with a goods id. Files are moved by
 * copy-then-delete, and progress and errors go to the owning ProcessFrame.
 */
package com.meldavan.platform.electron.ui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.electron.domain.EotElectronFiles;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.util.EOTMap;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.file.UploadUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintOrderThread extends Thread {
	/**
	 * Loop flag, set true when run starts and cleared by setIsrunning(false) from the frame; the
	 * loop ends only after the current pass and its one-minute sleep finish.
	 */
	volatile boolean isRunning=false;
	/**
	 * Maps a file-name prefix (the part before the first underscore) to its upload target, which
	 * supplies the English name and server path.
	 */
	Map<String,EotElectronFiles> map; 
	ProcessFrame process=null;
	EOTTableForm tableForm=null;
	public PrintOrderThread(final EOTTableForm ltableForm,ProcessFrame vprocess,Map<String,EotElectronFiles> vmap){
		tableForm = ltableForm;
		process=vprocess;
		map=vmap;
	}
	public void setIsrunning(boolean visRunning){
		this.isRunning=visRunning;
	}
    public void run() { 
		process.appendMessage("开始自动上传");
    	isRunning=true;
    	// Both paths sleep 60 seconds, so a failed pass is retried on the same schedule; the
    	// exception message, such as the missing-folder text, goes to the frame log instead of
    	// ending the thread.
    	while(isRunning){
    		try { 
    			printorder();
   			    Thread.sleep(60000);
    		} catch (final Exception e) { 
    			process.appendMessage(e.getMessage());
    			try {
    				Thread.sleep(60000);
    			} catch (InterruptedException ex) {
    				ex.printStackTrace();
    			}
    		}
    	}
    	if(!isRunning){
    		this.interrupt();
    	}
    } 
    
    public void interrupt(){
		super.interrupt();
	}
    
	/**
	 * Performs one pass over the folder; the counters cover only this pass and are reported only
	 * when at least one file was moved. An exception from reading the config, uploading or moving
	 * ends the pass before the summary, and the remaining files wait for the next minute.
	 */
	public void printorder()throws Exception {
		int okCount=0;
		int errorCount=0;
		final File file=new File("conf/EotElectronFiles.json");
		final String nullFileName="文件大小为0";
		final String nullPreFile="文件前缀在列表中不存在";
		final String errorFile="文件名称不合法";
		final String backupFile="上传成功备份";
		String directory="";
		try {
		    final FileReader fileReader=new FileReader(file);
		    final BufferedReader reader=new BufferedReader(fileReader);
		    // Only the first line is used as the folder path; an empty config file gives null
		    // here, which the check below rejects.
		    directory = reader.readLine();
		    reader.close();
		}
		catch (IOException e) {
		    e.printStackTrace();
		    throw new Exception("文件路径读取失败，请确认后重试");
		}
		if(ObjectHelper.isNULL(directory))
			throw new Exception("文件路径不存在，请先设置文件路径");
		// The subfolders are created on each pass if missing; because they sit inside the scanned
		// folder they appear in the listing but are skipped as directories.
		final File nullFileDir=new File(directory+File.separator+nullFileName);
		if(!nullFileDir.exists())
		    nullFileDir.mkdirs();
		final File nullPreFileDir=new File(directory+File.separator+nullPreFile);
		if(!nullPreFileDir.exists())
		    nullPreFileDir.mkdirs();
		final File errorFileDir=new File(directory+File.separator+errorFile);
		if(!errorFileDir.exists())
		    errorFileDir.mkdirs();
		final File backupFileDir=new File(directory+File.separator+backupFile);
		if(!backupFileDir.exists())
			backupFileDir.mkdirs();
	    final File dirFile=new File(directory);
		final String[] filelist=dirFile.list();
	    for (int i = 0; i < filelist.length; i++) {//列出所有文件
	    	final File readFile = new File(directory + File.separator + filelist[i]);
	    	if(!readFile.isDirectory()){//所有文件
	    		final Long lastModified=readFile.lastModified();	    
	    		final Long nowTime=new Date().getTime();
	    		// Example: a file last modified 30 seconds ago gives 30000 < 60000 and is left for
	    		// a later pass, so a file still being written is not picked up.
	    		if(nowTime-lastModified>=60000){//同一文件不刷新，停留在文件夹1分钟以上的文件才进行处理
	    			if(readFile.length()==0){//如果文件内容为空，转移到空文件
	    				transferFile(directory+ File.separator + filelist[i], directory+ File.separator +nullFileName+File.separator +filelist[i]);
	    				errorCount++;
	    				continue;
	    			}
					final String filename=filelist[i];
					// Example: "AB_123.pdf" splits to ["AB","123.pdf"]; key "AB" selects the map
					// entry and "123.pdf" is passed to the upload as its batch value.
					String[] params =getFileParams(filename);
					if(params.length<2) {
						transferFile(directory+ File.separator + filelist[i], directory+File.separator
										   +errorFile+ File.separator + filelist[i]);
						errorCount++;
						continue;
					}
					String key=params[0];
					// A key missing from the map sends the file to the unknown-prefix folder,
					// including a goods id that getFileParams could not resolve.
					if(map.containsKey(key)){
						// The file is moved to backup only after uploadFile reports success; if the
						// upload fails or throws, the file stays in place and is tried again on the
						// next pass.
						EotElectronFiles eotElectronFiles=map.get(key);
						//上传
						if(!UploadUtil.uploadFile(readFile,eotElectronFiles.getEnglishname(),
                                eotElectronFiles.getServerpath(),params[1], ClientUserinfo.getInstance().getUser().getEmployeeId())){
							errorCount++;
							continue;
						}
						//上传，完成后添加于备份文件中
						transferFile(directory+ File.separator + filelist[i], directory+File.separator
										   +backupFile+ File.separator + filelist[i]);
						okCount++;
					}
					else{
						transferFile(directory+ File.separator + filelist[i], directory+File.separator
										   +nullPreFile+ File.separator + filelist[i]);
						errorCount++;
						continue;
					}
	    		}
	    	}
	    }
	    if(okCount>0||errorCount>0){//有文件处理
	    	final SimpleDateFormat myFmt=new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");  
	    	String dateText = myFmt.format(new Date());
	    	process.appendMessage(dateText+"上传成功"+okCount+"条，失败"+errorCount+"条");
	    }
	}

	/**
	 * Returns the plain underscore split when the first part has two characters or there is no
	 * underscore. Otherwise part 0 is treated as a goods id and part 1, without its file extension,
	 * as a lot number. Example: "G100_L7.pdf" queries goods G100 and lot L7; a hit with lot id 55
	 * returns ["01","55"], so key "01" must be in the map for such files. With no hit, the original
	 * split is returned.
	 */
	private String[] getFileParams(String filename) {
		String[] params =filename.split("_");
		if(params[0].length()==2){
			return params;
		}
		if(params.length<2){//文件名不含批次号，交由调用方按不合法处理
			return params;
		}
		EotElectronFilesTableForm electronFilesTableForm=(EotElectronFilesTableForm)tableForm;
		//单引号转义，防止文件名破坏SQL
		String sql="select b.lotid\n" +
				"  from tpl_goods a, wms_goods_lot b\n" +
				" where a.waregoodsid = b.goodsid\n" +
				"   and a.waregoodsid = '"+params[0].trim().replace("'","''")+"'\n" +
				"and b.lotno='"+params[1].replaceFirst("\\.[^.]*$","").trim().replace("'","''")+"'\n";
		List lotList=electronFilesTableForm.doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL,sql,new HashMap<>(),null);
		if(lotList!=null&&lotList.size()>0){
			params=new String[2];
			params[0]="01";
			params[1]=((EOTMap)lotList.get(0)).getString("lotid");
			return params;
		}
		else{
			return params;
		}
	}

	/**
	 * Moves a file by copying its bytes, then deleting the source only after the whole copy
	 * succeeded and the input is closed. The target folder must already exist, which printorder
	 * ensures. Any failure is printed and rethrown, which ends the caller's pass.
	 */
	private void transferFile(final String oldPath, final String newPath) throws Exception {
		int byteread = 0;
		final File oldFile = new File(oldPath);
		FileInputStream input=null;
		FileOutputStream output=null;
		try {
			if (oldFile.exists()) { // 文件存在时
				input = new FileInputStream(oldFile); // 读入原文件
				output = new FileOutputStream(newPath);
				final byte[] buffer = new byte[1444];
				while ((byteread = input.read(buffer)) != -1) {
					output.write(buffer, 0, byteread);
				}
				if(input != null){
					input.close();
					delFile(oldFile);
				}
			}
			else{
				throw new Exception("需要转移的文件不存在!");}
			}
		catch (final Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			// On the success path input is already closed; closing it again has no effect.
			if(input!=null){
				input.close();
			}
			if(output!=null){
				output.close();
			}
		}
	}
	
	 /**
	  * Deletes only a writable regular file. A missing file, a read-only file or a directory
	  * raises an exception whose message names the file.
	  */
	 private void delFile(final File file) throws Exception{
	        if(!file.exists()){
	            throw new Exception("文件"+file.getName()+"不存在,请确认!");
	        }
	        if(file.isFile()){
	            final boolean writable=file.canWrite();
	            if(writable){
	                if(!file.delete()){
	                    throw new Exception("文件"+file.getName()+"删除失败,请手动删除!");
	                }
	            }else{
	                throw new Exception("文件"+file.getName()+"只读,无法删除,请手动删除!");
	            }
	        }else{
	            throw new Exception("文件"+file.getName()+"不是一个标准的文件,有可能为目录,请确认!");
	        }
	    }
}
