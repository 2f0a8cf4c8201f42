/*
 * A Swing file-chooser filter that always shows directories, so users can browse into them, and
 * otherwise shows only files whose extension is zip in any letter case.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ZipFileFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}

		String extent = ClientUtil.getFileExtension(f);
		if (extent == null || !extent.equalsIgnoreCase("zip")) {
			return false;
		}

		return true;
	}

	public String getDescription() {
		return "All zip files(*.zip)";
	}

}
