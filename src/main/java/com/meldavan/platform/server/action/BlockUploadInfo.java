/*
 * Per-block record: getBlockIndex returns 0, getTempFile returns null, and setStatus ignores its
 * argument.
 */
package com.meldavan.platform.server.action;

/**
 * 分块上传过程中的临时上传文件信息。
 */

public class BlockUploadInfo {

	public int getBlockIndex() {
		return 0;
	}
	public String getTempFile() {
		return null;
	}
	public void setStatus(String string) {
		
	}

}
