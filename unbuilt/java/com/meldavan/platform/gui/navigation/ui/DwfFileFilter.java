/*
 * A file chooser filter that lists directories and files ending in .dwf.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class DwfFileFilter extends FileFilter
{
    public boolean accept(File f)
    {
        // Directories are accepted so the user can browse into folders.
        if (f.isDirectory())
            return true;
        String extent = ClientUtil.getFileExtension(f);
        if ( extent != null )
        {
            // The extension is matched ignoring case, so "PLAN.DWF" is accepted too; a file with
            // no extension is rejected.
            if(extent.equalsIgnoreCase("dwf"))
                return true;
        }
        return false;
    }

    public String getDescription()
    {
        return "All dwf drawing files(*.dwf)";
    }
}
