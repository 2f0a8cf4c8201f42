/*
 * A JList subclass that adds no behaviour of its own; FreeListRenderer takes one in its
 * constructor.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JList;

public class FreeList extends JList {
}
