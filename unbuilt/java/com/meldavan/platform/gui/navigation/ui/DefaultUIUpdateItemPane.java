/*
 * An abstract update step that keeps track of item panes opened from it and registers each one
 * with the UpdateUI that contains it. The UpdateUI is looked up again on every add or remove, so
 * the step has to be inside that UI's component tree at those times. Before the step can finish,
 * beforeFinish() drops panes whose tabs are already closed, blocks while any remain open, and then
 * asks about items with zero cost.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * this class always combine with DefaultItemUPdatePane
 */
public abstract class DefaultUIUpdateItemPane
        extends JPanel implements UpdateStep {

    /**
     * Mirrors the panes registered with the UpdateUI; addItemPane and removeItemPane change both
     * sides together.
     */
    ArrayList<DefaultItemUPdatePane> itempanes = new ArrayList<DefaultItemUPdatePane>();
    UpdateUI ui;

    public void addItemPane(DefaultItemUPdatePane itempane) {
        itempanes.add(itempane);
        // The cast requires the enclosing client UI to be an UpdateUI.
        ui = (UpdateUI) ClientUtil.getClientUIForComponent(this);
        ui.addItemPane(itempane);
    }

    public void removeItemPane(DefaultItemUPdatePane itempane) {
        itempanes.remove(itempane);
        ui = (UpdateUI) ClientUtil.getClientUIForComponent(this);
        ui.removeItemPane(itempane);
    }

    public void afterActive() {

    }

    abstract public boolean beforeLeave();

    String zeroCostItemNum = "";

    public final boolean beforeFinish() {
        if (!itempanes.isEmpty()) {
            // Panes to drop are first collected into a copy, because removeItemPane changes
            // itempanes and removing while the loop runs over it would fail with a
            // ConcurrentModificationException.
            ArrayList tempItemPanes = new ArrayList<DefaultItemUPdatePane>();
            for (DefaultItemUPdatePane itempane : itempanes) {
                // A negative index means the pane is no longer a tab in the main tabbed pane, so
                // its tab has been closed.
                if (AbstractMainUI.getInstance().getTabbedPane().indexOfComponent(itempane) < 0) {
                    tempItemPanes.add(itempane);
                }
            }
            for (Object obj : tempItemPanes) {
                DefaultItemUPdatePane itempane = (DefaultItemUPdatePane) obj;
                removeItemPane(itempane);
            }
        }
        if (!itempanes.isEmpty()) {
            // The message is given the number of panes still open, for example "2".
            CommonUI.showMessage(this,
                        BB2Translator.getString("general",
                                  "DefaultUIUpdateItemPane.itemPanenotClosed",
                                  itempanes.size() + ""));
            // The break means only the first pane still open is brought to the front.
            for (DefaultItemUPdatePane itempane : itempanes) {
                AbstractMainUI.getInstance().showTab(itempane);
                break;
            }
            return false;
        }

        zeroCostItemNum = this.getZeroCostItemNum();
        if ("".equals(zeroCostItemNum)) {
            return true;
        }
        // confirmed is true only for the Yes answer, and false for any other, including closing
        // the dialog.
        boolean confirmed =
                JOptionPane.showConfirmDialog(this,
                                              BB2Translator.getString(
                                                      "DefaultUIUpdateItemPane.Itemswith0costContinue"),
                                              BB2Translator.getString(
                                                      "DefaultItemUPdatePane.Confirm"),
                                              JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
        if (confirmed) {
            return true;
        }

        return false;
    }

    public void doHelp() {

    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * @return the zero cost item numbers, empty by default
     */
    protected String getZeroCostItemNum() {
        return "";
    }

}
