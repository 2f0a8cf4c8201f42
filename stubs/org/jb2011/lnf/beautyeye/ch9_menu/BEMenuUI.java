// Stand-in for BeautyEye (look and feel, not served by Maven Central): BEMenuUI, BeautyEye's menu
// UI delegate. The project only recognises it (to put a plain BasicMenuUI in its place); the
// stand-in is the basic menu UI under BeautyEye's name.
package org.jb2011.lnf.beautyeye.ch9_menu;

import javax.swing.plaf.basic.BasicMenuUI;

public class BEMenuUI extends BasicMenuUI {

	public BEMenuUI() {
	}
}
