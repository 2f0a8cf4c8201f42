/*
 * Swing file-chooser filter that shows directories and every file, whatever its extension.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class AllFileFilter extends FileFilter{
	
	@Override
	public boolean accept(File f) {
		if(f.isDirectory())
			return true;
		
		return true;
	}

	@Override
	public String getDescription() {
		return "All files(*.*)";
	}

}
