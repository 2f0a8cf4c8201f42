/*
 * Lays out a container's children as a two-column form: even-indexed children are labels in a left
 * column as wide as the widest visible label, odd-indexed children are values filling the
 * remaining width. layoutContainer walks the children in order, placing each label at the current
 * row top and advancing the row by the value's preferred height plus vgap; the size methods sum
 * the same pairs. Children are read from the container on every call, so no per-component state is
 * kept.
 */
package com.meldavan.platform.gui.baseui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.io.Serializable;

public class LabelValueLayout implements LayoutManager, Serializable {
  private int hgap = 10; // horizontal gap between label and value.
  private int vgap = 2;  // vertical gap between 2 rows of labels.
  private boolean expandLastComponent = true; // indicate the last component
                                              // will expand to fill the
                                              // remaining height.

  public LabelValueLayout() {
  }

  public LabelValueLayout(boolean expandLastComponent) {
    this.expandLastComponent = expandLastComponent;
  }

  public LabelValueLayout(int hgap, int vgap, boolean expandLastComponent) {
    this.hgap = hgap;
    this.vgap = vgap;
    this.expandLastComponent = expandLastComponent;
  }

  public LabelValueLayout(int hgap, int vgap) {
    this.hgap = hgap;
    this.vgap = vgap;
  }


  /**
   * Nothing to forget here, because pairing comes only from child order.
   */
  public void removeLayoutComponent(Component comp) {

  }

  public void layoutContainer(Container target) {
    synchronized (target.getTreeLock()) {
      Insets insets = target.getInsets();
      int nmembers = target.getComponentCount();

      int width = 0;

      // set the label's size.
      for (int i = 0; i < nmembers; i++) {
        Component m = target.getComponent(i);
        if (m.isVisible()) {
          // Parity uses the child's index, not its place among visible children, so hiding one
          // child does not shift the pairing of the others.
          if ((i % 2) == 0) {
            width = Math.max(width, m.getPreferredSize().width);
          }
        }
      }
      int height = insets.top;

      // reset the label and value's location and size.
      for (int i = 0; i < nmembers; i++) {
        Component m = target.getComponent(i);
        if (m.isVisible() && (i % 2) == 0) {
          m.setSize(width, m.getPreferredSize().height);
          m.setLocation(insets.left, height);
        }

        if (m.isVisible()&& (i % 2) == 1) {
          // Example: width 300, insets 5 left and right, label column 80 and hgap 10 give a value
          // width of 300 - 80 - 10 - 5 - 5 = 200.
          int n = target.getSize().width - width - hgap - insets.left - insets.right;
          int h = target.getHeight() - height - insets.bottom;
          // Only when the very last child is a value does it stretch down to the bottom inset;
          // otherwise values keep their preferred height.
          if (expandLastComponent && i == nmembers - 1) {
            m.setSize(n, h);
          } else {
            m.setSize(n, m.getPreferredSize().height);
          }
          m.setLocation(insets.left + width + hgap, height);
          // Only values advance the row, so a trailing label with no value sits at the last row
          // top without pushing anything down.
          height += vgap + m.getPreferredSize().height;
        }
      }
    }
  }


  /**
   * Constraint names are ignored; a child's column comes only from its index.
   */
  public void addLayoutComponent(String name, Component comp) {
  }


  public Dimension minimumLayoutSize(Container target) {
    int nmembers = target.getComponentCount();
    Insets insets = target.getInsets();
    int leftwidth = 0; // maximum labels width.
    int rightwidth = 0;// maximum values width.
    int height = 0;

    for (int i = 0; i < nmembers; i++) {
      Component m = target.getComponent(i);
      if (m.isVisible()) {
        if ((i % 2) == 0) {
          leftwidth = Math.max(leftwidth, m.getMinimumSize().width);
        } else {
          rightwidth = Math.max(rightwidth, m.getMinimumSize().width);
          height += m.getMinimumSize().height;
        }
      }
    }

    int x = leftwidth + rightwidth + insets.left + insets.right + hgap;
    // One vgap per pair: 5 children give 5 / 2 = 2 gaps.
    int y = height + insets.top + insets.bottom + (nmembers / 2) * vgap;
    return new Dimension(x, y);
  }


  public Dimension preferredLayoutSize(Container target) {
    int nmembers = target.getComponentCount();
    Insets insets = target.getInsets();
    int leftwidth = 0; // maximum labels width.
    int rightwidth = 0;// maximum values width.
    int height = 0;

    for (int i = 0; i < nmembers; i++) {
      Component m = target.getComponent(i);
      if (m.isVisible() ) {
        if ((i % 2) == 0) {
          leftwidth = Math.max(leftwidth, m.getPreferredSize().width);
          // A trailing label without a value adds its own height, since no value row accounts for
          // it.
          if(i == nmembers - 1){
              height += m.getPreferredSize().height;
          }
        } else {
          rightwidth = Math.max(rightwidth, m.getPreferredSize().width);
          height += m.getPreferredSize().height ;
        }
      }
    }

    int x = leftwidth + rightwidth + insets.left + insets.right + hgap;
    int y = height + insets.top + insets.bottom + (nmembers / 2) * vgap;
    return new Dimension(x, y);
  }
}
