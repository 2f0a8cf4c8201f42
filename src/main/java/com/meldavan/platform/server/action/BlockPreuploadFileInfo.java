/*
 * Holds no state: getBlockNumber returns 0, getUuid and getUid return null, and each setter
 * ignores its argument; UploadController.moveBlockFiles reads and writes it.
 */
package com.meldavan.platform.server.action;

/**
 * 分块预上传文件信息。
 */


public class BlockPreuploadFileInfo {
	
	public int getBlockNumber() {
		return 0;
	}
	public Object getUuid() {
		return null;
	}
	public Object getUid() {
		return null;
	}
	public void setLocalBlockUrl(String[] localBlockUrl) {
		
	}
	public void setDirPath(String dirPath) {
		
	}
	public void setStatus(String string) {
		
	}

}
