/*
 * Shared client constants, plus helpers that build per-user and temporary file paths.
 * getUserHomeDir makes sure the 2bizbox folder exists under the user's home directory before each
 * path getter uses it. If that folder is missing, it renames an existing BB2 folder, or else a
 * BB2Free folder, into place, or otherwise creates it. It then appends the webstart name as a
 * subfolder when one is set. Every path getter calls it, so each call may touch the file system.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;
import java.util.Locale;

public class ClientConst
{
  public static final String BIZBOX_PRODUCT_NAME = "2BizBox";

  public static final Locale DEFAULT_LOCALE = new Locale("en", "US");

  public static final Locale CHINESE_LOCALE = new Locale("zh", "CN");

  public static final int MODEL_RESULT_OK = 0;

  public static final int MODEL_RESULT_CANCEL = 1;

  /**
   * Page size choices as strings; the largest equals DEFAULT_MAX_PAGE_SIZE.
   */
  public static final String[] PAGE_SIZES_ARRAY = new String[]
      {"5", "10", "20", "30", "50", "100", "200", "1000"};

  public static final int DEFAULT_MAX_PAGE_SIZE = 1000;

  /**
   * temp directory
   */
  private static final String tempBB2Dir = System.getProperty("java.io.tmpdir") + File.separatorChar + "BB2";

  /**
   * the configuration file path
   */
  public static final String CONF_PATH = "/bb/gui/conf/";

  /**
   * Resolves to "/bb/gui/conf/resource/".
   */
  public static final String RESOURCE_PATH = CONF_PATH + "resource" + "/";

  public static final String BB2_CLIENT_PROPERTY_PREFIX = "bb2.";

  public static final String BB2_TEXT = "bb2.text:";

  public static final String BB2_CLIENT_PROPERTY_CONSTRUCT = "bb.gui.conf.construct.";

  public static final String RPC = "RPC";

  public static final String EJB = "EJB";

  public static final String NOTPRINT = "notPrint";

  public static final String PRINTWIDTH = "printWidth";

  public static final String NAME_IN_HOSTS_FILE = "server.bb2.example";

  /**
   * The directory name for user's home directory.
   *
   * @return user's home directory name
   */
  public static String getUserHomeDir() {
    String bizboxFileName;
    bizboxFileName = System.getProperty("user.home") + File.separatorChar + "2bizbox";
    File bizboxFile = new File(bizboxFileName);
    // Migration happens only when 2bizbox is absent; BB2 is tried before BB2Free, and an empty
    // folder is created only if neither exists.
    if (!bizboxFile.exists()) {
      String bb2FileName = System.getProperty("user.home") + File.separatorChar + "BB2";
      File bb2File = new File(bb2FileName);
      if (bb2File.exists()) {
        bb2File.renameTo(bizboxFile);
      }
      else {
        String bb2FreeFileName = System.getProperty("user.home") + File.separatorChar + "BB2Free";
        File bb2FreeFile = new File(bb2FreeFileName);
        if (bb2FreeFile.exists()) {
          bb2FreeFile.renameTo(bizboxFile);
        }
        else {
          bizboxFile.mkdir();
        }
      }
    }
    // The webstart subfolder is added to the returned path but is not created here; for example,
    // home /home/a with webstart "x" gives /home/a/2bizbox/x.
    if (!ClientUtil.isNullObject(ClientContext.getWebstart())) {
      bizboxFileName = bizboxFileName + File.separatorChar + ClientContext.getWebstart();
    }
    return bizboxFileName;
  }

  /**
   * The directory name for the client property file under user's home directory.
   *
   * @return client property file name under user's home directory
   */
  public static String getClientPropertyFile() {
    return getUserHomeDir() + File.separatorChar + "Client.properties";
  }

  /**
   * The directory name for the dashboard layout file under user's home directory.
   *
   * @return dashboard layout file name under user's home directory
   */
  public static String getDashboardLayoutFile() {
    return getUserHomeDir() + File.separatorChar + "DashboardLayout.dat";
  }

  /**
   * Same base folder as the other dashboard file.
   */
  public static String getDashboardNccodesFile() {
    return getUserHomeDir() + File.separatorChar + "DashboardNccodes.dat";
  }

  /**
   * The file name for the login property file under user's home directory.
   *
   * @return login property file name under user's home directory
   */
  public static String getLoginMessPropertyFile() {
    return getUserHomeDir() + File.separatorChar + "Login.properties";
  }

  /**
   * The directory name for store temporary files.
   *
   * @return temporary name
   */
  public static String getTempDir() {
    return getTempDir(true);
  }

  /**
   * The directory name for store temporary files.
   *
   * @param create sign of create the directory
   * @return temporary name
   */
  public static String getTempDir(boolean create) {
    // With create false, the path is returned without touching the disk; mkdir creates only the
    // final BB2 level under java.io.tmpdir.
    if (create) {
      File dir = new File(tempBB2Dir);
      if (!dir.exists()) {
        dir.mkdir();
      }
    }
    return tempBB2Dir;
  }

  /**
   * logo types for printing
   */
  public static final class PringLogoType {
    /**
     * Logo type names used for printing; these are plain string keys.
     */
    public static final String Detail = "Detail";
    public static final String Label = "Label";
    public static final String Report = "Report";
    public static final String Logo = "Logo";
  }
}
