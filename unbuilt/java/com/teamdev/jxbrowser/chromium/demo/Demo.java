/*
 * Entry point that only delegates to JxBrowserDemo.main with the same arguments.
 */
package com.teamdev.jxbrowser.chromium.demo;

public class Demo {

  public static void main(String[] args) throws Exception {    
    JxBrowserDemo.main(args);
  }
}
