/*
 * File chooser filter that lists every directory, so the user can browse, and only files whose
 * extension is jar in any letter case; a file without an extension is rejected.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class JarFileFilter  extends FileFilter {

  public JarFileFilter() {
  }
  public boolean accept(File f) {
      if (f.isDirectory()) {
          return true;
      }
      String extent = ClientUtil.getFileExtension(f);
      if (extent == null || !extent.equalsIgnoreCase("jar")) {
          return false;
      }
      return true;
  }

  public String getDescription() {
      return "All jar files(*.jar)";
  }
}
