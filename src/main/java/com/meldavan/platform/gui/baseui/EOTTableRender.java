/*
 * Renders one table column. It asks the table form for the display value and alignment of each
 * cell, keyed by column name and attribute. It paints zebra or white backgrounds and lets the form
 * override background, foreground and font for each cell. The sum row, at index equal to the size
 * of the form's final event list, gets only alignment and value formatting, on white.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTAttribute;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EOTTableRender extends DefaultTableCellRenderer {

  /**
   * Key passed to every table form lookup, together with the attribute.
   */
  private String columnName;

  private EOTAttribute eotAttribute;

  private EOTTableForm tableForm;

  /**
   * Public and static, so changing either color affects every renderer in every table.
   */
  public static Color selectBackColor = Color.decode("#c2e4f7");

  /**
   * Used for odd rows when the form turns on zebra striping.
   */
  public static Color backcolor = new Color(242, 240, 231);

  public EOTTableRender(String columnName, EOTAttribute eotAttribute,
      EOTTableForm tableForm) {
    this.columnName = columnName;
    this.eotAttribute = eotAttribute;
    this.tableForm = tableForm;
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    // the row after the last entity is the sum row
    if (tableForm != null && row == tableForm.getFinalEventList().size()) {
      // The sum row skips zebra striping, selection handling and the per-cell color and font
      // overrides.
      setBackground(Color.white);
      Integer ag = tableForm.getHorizontalAlignment(columnName, eotAttribute, value);
      if (ag != null) {
        setHorizontalAlignment(ag);
      }
      if (value != null) {
        value = tableForm.getValueByAttribute(columnName, eotAttribute, value);
      }
      
      return super.getTableCellRendererComponent(table, value, isSelected,
          hasFocus, row, column);
    }

    // Null values skip formatting and reach super as null, which shows as empty text.
    if (value != null) {
      if (columnName.equals("unitprice")) {

      }
      Integer ag = tableForm.getHorizontalAlignment(columnName, eotAttribute, value);
      if (ag != null) {
        setHorizontalAlignment(ag);
      }

      value = tableForm.getValueByAttribute(columnName, eotAttribute, value);
    }

    if (tableForm != null && tableForm.isUseZebraCrossing()) {
      // Row 0 is white, row 1 gets backcolor, row 2 is white, and so on.
      if ((row % 2) != 0) {
        setBackground(backcolor);
      } else {
        setBackground(Color.white);
      }

    } else {
      setBackground(Color.white);
    }
    if (isSelected) {
      setBackground(selectBackColor);
      setBackground(Color.white);
      setForeground(Color.black);
    }

    // Applied after striping and selection, so a non-null color from the form always wins. Null
    // keeps what was set before.
    Color bgcolor = tableForm.getBackgroundSuper(row, column, columnName, eotAttribute);
    Color forecolor = tableForm.getForegroundSuper(row, column, columnName,
        eotAttribute);

    if (bgcolor != null)
      setBackground(bgcolor);

    if (forecolor != null) {
      setForeground(forecolor);
    }
    // DefaultTableCellRenderer.setBackground also stores the color as its unselected background,
    // which is why colors are set before this call. Super reapplies them to unselected cells and
    // uses the table's selection colors for selected cells.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
        row, column);

    // Applied after super because super resets the font to the table's font.
    Font ft = tableForm.getFont(row, column, columnName, eotAttribute);

    if (ft != null) {
      setFont(ft);
    }

    return this;
  }

}
