/*
 * A file chooser filter that shows directories and files whose extension is pdf in any letter
 * case.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class PdfFileFilter extends FileFilter {
	public boolean accept(File f)
	{
		// Directories pass so the user can still browse into folders.
		if(f.isDirectory())
			return true;
		String extent = ClientUtil.getFileExtension(f);
		if(extent != null){
			return extent.equalsIgnoreCase("pdf");
		}
		// Files for which ClientUtil.getFileExtension returns null are hidden.
		return false;
	}
	
	public String getDescription()
	{
		return "All pdf files(*.pdf)";
	}
}
