/*
 * Key listener that makes Enter move focus to the next focusable component instead of acting in
 * the current one. The stored component is only reachable through the protected accessors, and
 * keyPressed never reads it.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.KeyboardFocusManager;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;

public class EOTComponentKeyAdapter extends KeyAdapter {
  private JComponent component;

  public EOTComponentKeyAdapter(JComponent component) {
    this.component = component;

  }

  public EOTComponentKeyAdapter() {

  }

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // Consuming the event first keeps later listeners and the component's own key handling from
      // also acting on this Enter.
      e.consume();

      KeyboardFocusManager m = KeyboardFocusManager
          .getCurrentKeyboardFocusManager();
      m.focusNextComponent();

    }
  }

  protected JComponent getComponent() {
    return component;
  }

  protected void setComponent(JComponent component) {
    this.component = component;
  }

}
