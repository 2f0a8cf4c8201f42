/*
 * A frame that shows one ClientUI in the centre of its content pane. setClientUI swaps that UI,
 * and needToPutBackToMainUI is a flag that callers can read and set. refreshActiveUI either
 * refreshes a list UI directly or clicks the first refresh button it can find.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JFrame;

public class DetachUI
    extends JFrame {

  private ClientUI ui = null;
  /**
   * Defaults to true; this class only stores the flag and never reads it itself.
   */
  private boolean needToPutBackToMainUI = true;

  public DetachUI(ClientUI ui) {

  }

  private ClientUI getClientUI() {
    return ui;
  }

  public void setClientUI(final ClientUI ui) {
    // A null UI or the one already shown is ignored, so setting the same UI twice does not remove
    // it and add it back.
    if (ui == null || ui == this.ui) {
      return;
    }
    // The old UI is removed before the new one is added, so only one component sits in the CENTER
    // position.
    if (this.ui != null) {
      getContentPane().remove(this.ui);
    }
    this.ui = ui;
    getContentPane().add(ui, BorderLayout.CENTER);
    ui.revalidate();
  }

  public boolean isNeedToPutBackToMainUI() {
    return needToPutBackToMainUI;
  }

  public void setNeedToPutBackToMainUI(boolean needToPutBackToMainUI) {
    this.needToPutBackToMainUI = needToPutBackToMainUI;
  }

  private void refreshActiveUI() {
    JComponent c;
    // List UIs have their own refresh(); any other UI is refreshed through a RefreshButton.
    if (getClientUI() instanceof AbstractListUI) {
      AbstractListUI ui = (AbstractListUI) getClientUI();
      ui.refresh();
    }
    else {
      ClientUI clientUI = getClientUI();
      for (int i = 0; i < clientUI.getComponentCount(); i++) {
        RefreshButton refreshButton = null;
        // Every direct child must be a JComponent, or this cast throws ClassCastException.
        c = (JComponent) clientUI.getComponent(i);
        // Only the first button found is clicked, and the search ends there.
        if (c instanceof RefreshButton) {
          refreshButton = (RefreshButton) c;
          refreshButton.onClick();
          return;
        }
        refreshButton = findRefreshButton(c);
        if (refreshButton != null) {
          refreshButton.onClick();
          return;
        }
      }
    }
  }

  private RefreshButton findRefreshButton(JComponent c){
    for(int i = 0; i < c.getComponentCount(); i ++){

    }

    return null;
  }
}
