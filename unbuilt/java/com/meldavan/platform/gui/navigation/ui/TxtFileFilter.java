/*
 * File chooser filter that accepts every directory and any file whose extension equals txt
 * ignoring case, such as notes.TXT; files without an extension are rejected.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class TxtFileFilter extends FileFilter {
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String extent = ClientUtil.getFileExtension(f);
		return extent == null || !extent.equalsIgnoreCase("txt") ? false : true;
	}

	public String getDescription() {
		return "All txt files(*.txt)";
	}
}
