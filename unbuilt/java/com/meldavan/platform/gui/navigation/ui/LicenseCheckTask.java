/*
 * Timer task that asks the main UI to check the license, but only once that UI exists.
 */
package com.meldavan.platform.gui.navigation.ui;

public class LicenseCheckTask extends MainTimerTask {

  public LicenseCheckTask() {
  }

  public void runTask() {
    if (AbstractMainUI.isInstanced()) {
      AbstractMainUI.getInstance().checkLicense();
    }
  }

}
