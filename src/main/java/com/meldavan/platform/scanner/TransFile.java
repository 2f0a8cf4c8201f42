/*
 * Serializable holder pairing a file with a separate name string, both set in the constructor and
 * replaceable through setters without any checks.
 */
package com.meldavan.platform.scanner;

import java.io.File;
import java.io.Serializable;

/**
 * 传输文件对象
 *
 */
public class TransFile implements Serializable {
	private static final long serialVersionUID = 1L;
	private File sendFile;
	private String fileName;
	
	public TransFile(File sendFile,String fileName){
		this.sendFile = sendFile;
		this.fileName = fileName;
	}

	public File getSendFile() {
		return sendFile;
	}

	public void setSendFile(File sendFile) {
		this.sendFile = sendFile;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
