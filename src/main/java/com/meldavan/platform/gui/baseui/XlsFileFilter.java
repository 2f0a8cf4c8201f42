/*
 * Accepts directories, and a file only when its name ends in ".xls" in any case, so "Report.XLS" passes.
 */
package com.meldavan.platform.gui.baseui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class XlsFileFilter extends FileFilter {

	@Override
	public boolean accept(File file) {
		String nameString = file.getName();
		return file.isDirectory() || nameString.toLowerCase().endsWith(".xls");
	}

	@Override
	public String getDescription() {
		return "*.xls(表格文件)";
	}

}
