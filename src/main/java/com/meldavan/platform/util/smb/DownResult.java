/*
 * Holds the outcome of one download: the local file name written and whether the copy finished.
 */
package com.meldavan.platform.util.smb;

public class DownResult {
	
	
	private String pathName; 
	private boolean downSuccess;
	public String getPathName() {
		return pathName;
	}
	public void setPathName(String pathName) {
		this.pathName = pathName;
	}
	public boolean isDownSuccess() {
		return downSuccess;
	}
	public void setDownSuccess(boolean downSuccess) {
		this.downSuccess = downSuccess;
	}
	
	

}
