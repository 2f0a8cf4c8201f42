/*
 * An abstract Swing panel that puts two extra scroll panes into the list UI's scroll pane, one at
 * the top and one at the bottom, each holding a table for total rows. The constructor builds and
 * inserts both panes, and clear() takes the same two instances out again. Each pane gets its table
 * from createTable(), which subclasses may override, and getTopPaneTable() exposes the top one.
 * The PDF and XLS print hooks write nothing and report 0 rows by default.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.pdf.PdfPTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableCellRenderer;

import jxl.write.WritableSheet;

public abstract class DefaultListUITotalInfoPane
    extends JPanel
    implements ListUIInfoPane {

  public DefaultListUITotalInfoPane(AbstractListUI ui) {
    listUI = ui;
    // createTable() is called from here, while this object is still being constructed, so an
    // override must not rely on fields that the subclass sets up in its own constructor.
    topPane = new HyperElementScrollPane(ui);
    bottomPane = new HyperElementScrollPane(ui);
    // The NORTH and SOUTH constraints place the panes above and below the list; clear() removes
    // these exact instances, so they must stay in topPane and bottomPane.
    listUI.getScrollPane().add(topPane, BorderLayout.NORTH);
    listUI.getScrollPane().add(bottomPane, BorderLayout.SOUTH);

  }

  public String getLayoutLocation() {
    return null;
  }

  public void setData(Object selectedAll) throws Exception {}

  private AbstractListUI listUI = null;

   private JTable parentTable=null;

  protected abstract void setVO(Object selectedAll, HyperElementTable topPane);

  /**
   * Returns 0 by default, meaning no total rows were added to the PDF table.
   */
  public int printTotalPdf(PdfPTable pdfPTable, Object selectedAllTotals,
                           PrintJobSwingWorker worker) throws Exception {
    return 0;
  }

  /**
   * Returns 0 by default, meaning no total rows were written after totalRow.
   */
  public int printTotalXLS(int totalRow,WritableSheet sheet,
                           Object selectedAllTotals, PrintJobSwingWorker worker) throws
      Exception {
    return 0;
  }

  private HyperElementScrollPane topPane = null;
  private HyperElementScrollPane bottomPane = null;

  private class HyperElementScrollPane
      extends JScrollPane {
    HyperElementScrollPane(AbstractListUI ui) {
      // When createTable() returns null, the pane falls back to a plain HyperElementTable, so
      // table is never null after construction.
      table = createTable();
      if (table == null) {
        table = new HyperElementTable();
      }
      getViewport().add(table);
      // Both scroll bars are turned off, so the total row shows only what fits in the pane's own
      // size.
      setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                   HORIZONTAL_SCROLLBAR_NEVER);
    }

    public Dimension getPreferredSize() {
      Dimension d = super.getPreferredSize();
      return d;
    }

    HyperElementTable table = null;
  }

  /**
   * By default this builds a table whose paintTable draws nothing and whose prepareCellRenderer
   * returns null.
   */
  protected HyperElementTable createTable() {

    HyperElementTable hyperElementTable = new HyperElementTable() {

      public void paintTable(Graphics g) {

      }

      public Component prepareCellRenderer(TableCellRenderer tablecellrenderer, int i, int j) {
        return null;
      }

      public TableCellRenderer getRendererAt(int row, int column) {
    	ArrayList list = getNoNeedRendererColumns();
    	// Columns are matched by boxed Integer equality: if getNoNeedRendererColumns() returns [0,
    	// 3], columns 0 and 3 get a new CenteredRenderer on every call.
    	if (list != null && !list.isEmpty() && list.indexOf(Integer.valueOf(column)) != -1) {
    		return new CenteredRenderer();
    	} else {
            TableCellRenderer rendercell = null;
            if (rendercell instanceof NumberRenderer ||
                    rendercell instanceof NumberwithTwoRenderer) {
            	rendercell = new NumberwithTwoRenderer();
            } else if (rendercell instanceof NumberWithoutTailZeroRenderer ||
                    rendercell instanceof PartVendorTable.NumberWithOneRenderer) {
            }
            return rendercell;    		
    	}
      }

    };
    return hyperElementTable;

  }

  /**
   * Subclasses can override this to replace a cell's printed value; by default the value is
   * returned unchanged.
   */
  protected Object getPrintValue(int row, int column, Object value) {
    return value;
  }

  /**
   * The columns that get a centered renderer instead of a numeric one.
   * Subclasses override it to supply them.
   * @return
   */
  protected ArrayList<Integer> getNoNeedRendererColumns() {
    return null;
  }

  /**
   * Removes the total panes from the list UI's scroll pane.
   */
  public void clear() {
    listUI.getScrollPane().remove(topPane);
    listUI.getScrollPane().remove(bottomPane);
  }

  public static String getTotalString(){
    return GeneralUtil.getString("DefaultListUITotalInfoPane.Total");
  }

  /**
   * @return the table of the topPane
   */
  public HyperElementTable getTopPaneTable() {

    // This is the table built in topPane's constructor, either from createTable() or the fallback.
    return topPane.table;
  }
}
