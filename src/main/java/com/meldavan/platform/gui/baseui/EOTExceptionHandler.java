/*
 * Callback that receives exceptions reported through EOTExceptionSupport.
 */
package com.meldavan.platform.gui.baseui;

public interface EOTExceptionHandler {

  void exceptionOccur(Exception e);
}
