/*
 * A Swing file-chooser filter that always shows directories, so users can browse into them, and
 * otherwise shows only files whose extension is xml in any letter case.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class XmlFileFilter extends FileFilter {

	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}

		String extent = ClientUtil.getFileExtension(f);
		if (extent == null || !extent.equalsIgnoreCase("xml")) {
			return false;
		}

		return true;
	}

	public String getDescription() {
		return "All XML files(*.xml)";
	}

}
