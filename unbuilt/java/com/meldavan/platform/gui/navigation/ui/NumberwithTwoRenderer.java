/*
 * Shows numbers with two decimals in three places: a right-aligned Swing table cell, a numeric
 * Excel cell written through jxl, and an iText PDF cell. All three format through
 * ClientUtil.getNumberStringWithTwoDigits, but they treat missing values differently: the table
 * and Excel show 0.00, while the PDF leaves the cell empty.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

public class NumberwithTwoRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

  private boolean number = false;

  public NumberwithTwoRenderer() {

    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  public NumberwithTwoRenderer(String number) {
    this(number, "true");
  }

  public NumberwithTwoRenderer(String number, String showZero) {
    if (number.trim().equalsIgnoreCase("true")) {
      this.number = true;
    }
    setHorizontalAlignment(SwingConstants.RIGHT);
  }

  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
      boolean hasFocus, int row, int column) {
    // Called first so the superclass sets selection colours and default text; the setText calls
    // below then replace that text.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

    // Missing values show 0.00, and values that are neither missing nor a Number keep the text the
    // superclass set.
    if (ClientUtil.isNullObject(value)) {
      setText("0.00");
      setToolTipText("0.00");
    }
    else if (value instanceof Number) {
      Number date = (Number) value;
      String text = ClientUtil.getNumberStringWithTwoDigits(date);

      setText(text);
      setToolTipText(text);
    }

    return this;
  }

  @Override
  public void addPrintExcelCell(int colum, int row, Object vo, Object value,
      WritableCellFormat format, WritableSheet sheet) throws Exception {
    if (value == null) {
      value = "0.00";
    }
    else if (BB2Util.isEmptyString(value.toString())) {
      value = "0.00";
    }

    // Built on every call with Arial 8 and a grouped two-decimal mask, so Excel shows formatted
    // money while the cell stores a double.
    WritableCellFormat moneyCellFormat =
        new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8), new NumberFormat("#,##0.00"));

    // Grouping commas are removed because Double.valueOf cannot parse them.
    String numberStr =
        ClientUtil.getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())).trim()
            .replaceAll(",", "");
    WritableCell cell =
        new jxl.write.Number(colum, row, Double.valueOf(numberStr).doubleValue(), moneyCellFormat);

    sheet.addCell(cell);

  }

  @Override
  public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
    PdfPCell cell = new PdfPCell();

    // A null value leaves the cell without a phrase, while the Excel path writes 0.00.
    if (value != null) {
      cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil
          .getNumberStringWithTwoDigits(ClientUtil.getStringBigDeciaml(value.toString())), font));
    }

    return cell;
  }
}
