/*
 * An empty public class in this package that declares no members.
 */
package com.meldavan.platform.gui.navigation.ui;

public class ServerActionUtil {

}
