/*
 * Keeps a list of exception handlers and passes each reported exception to all of them, in the
 * order they were added. Duplicates are allowed, so a handler added twice runs twice.
 */
package com.meldavan.platform.gui.baseui;

import java.util.ArrayList;
import java.util.List;

public class EOTExceptionSupport {


  List<EOTExceptionHandler> handlers = new ArrayList();

  public EOTExceptionSupport() {

  }

  public void addEOTExceptionHandler(EOTExceptionHandler handler) {
    handlers.add(handler);
  }

  public void removeEOTExceptionHandler(EOTExceptionHandler handler) {
    // List.remove drops only the first matching entry.
    handlers.remove(handler);
  }

  public void exceptionOccur(Exception e) {
    for (int i = 0; i < handlers.size(); i++) {
      EOTExceptionHandler eotExceptionHandler = handlers.get(i);
      eotExceptionHandler.exceptionOccur(e);
    }
  }
}
