/*
 * Configures the main UI for one product variant. It supplies the resource paths of the main tree
 * and menu bar XML, the product name shown by the UI, the GUI package name and the tree toolbar
 * buttons. It also overrides checkLicense with an empty body, so license checks on this variant do
 * nothing.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.LinkedHashMap;

public class Lite2MainUI extends MainUI {

  @Override
  public String getMainTreeXML() {
    return "/bb/app/lite2/Lite2MainTree.xml";
  }

  @Override
  public String getMenuBarXML() {
    return  "/bb/app/lite2/Lite2_menubar.xml";
  }

  public static void main(String[] args) {
  }

  @Override
  protected String getProductName() {
    return "2BizBox A2";
  }

  @Override
  public String getGUIMainPackage() {
    return "bb.app.lite2";
  }

  @Override
  public void checkLicense() {

  }

  /**
   * A LinkedHashMap keeps insertion order, so the buttons appear in the order they are put. Each
   * key maps to a pair of an icon file name and a translated text.
   */
  @Override
  protected LinkedHashMap<String, String[]> getTreeToolBarMap() {
    LinkedHashMap<String, String[]> tlBtns = new LinkedHashMap<String, String[]>();
    tlBtns.put("SN01", new String[]{"email.png", MessageUtil.getString("NoticeCenterUI.Title")});
    tlBtns.put("DEBUG", new String[]{"viewer.png", GeneralUtil.getString("DebugConsoleUI.DebugConsole")});
    tlBtns.put("VKF4", new String[] {"capture.png", GeneralUtil.getString("MainUIToolBar.CapturePage")});
    tlBtns.put("VKF6", new String[] {"image_edit.png",  GeneralUtil.getString("MainUIToolBar.CaptureContent")});
    return tlBtns;
  }
}
