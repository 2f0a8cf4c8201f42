/*
 * Swing file-chooser filter that shows directories plus files for which ClientUtil reports a null
 * or empty extension.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class AllFileFilter extends FileFilter{
	
	@Override
	public boolean accept(File f) {
		if(f.isDirectory())
			return true;
		
		String extent = ClientUtil.getFileExtension(f);
		
		return null == extent || extent.equalsIgnoreCase("");
	}

	@Override
	public String getDescription() {
		return "All files(*.*)";
	}

}
