/*
 * checkBB2 first calls verifyEnvironment, then calls reportCheckFailure whenever isChecksumValid
 * returns false, passing the same main window to each step.
 */
package com.meldavan.platform.gui.navigation.ui;

public class ClientChecker {
  public static void checkBB2(AbstractMainUI parent) {
    verifyEnvironment(parent);

    boolean result = isChecksumValid(parent);
    if (!result) {
      reportCheckFailure(parent);
    }
  }

  private static void verifyEnvironment(AbstractMainUI parent) {
  }

  private static boolean isChecksumValid(AbstractMainUI parent) {
    return false;
  }

  private static void reportCheckFailure(AbstractMainUI parent) {
  }
}
