/*
 * Renders numbers in tables and in printed output. On screen, any Number value replaces the
 * default text with ClientUtil's formatted string and shows the same text as the tooltip, while
 * other values keep the default rendering. For PDF, the value's toString goes through a BigDecimal
 * conversion and then number formatting into the cell's phrase.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class NumberRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {
    public NumberRenderer() {
        this.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * align must be an integer string naming a SwingConstants alignment, for example "2" for LEFT;
     * non-numeric text throws NumberFormatException.
     */
    public NumberRenderer(String align) {
        this.setHorizontalAlignment(Integer.valueOf(align).intValue());
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The super call applies the selection and focus colours before the text is replaced.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (value instanceof Number) {
            Number data = (Number)value;
            String text = ClientUtil.getNumberString(data);
            this.setText(text);
            this.setToolTipText(text);
        }

        return this;
    }

    public void addPrintExcelCell(int colum, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
    }

    public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
        PdfPCell cell = new PdfPCell();
        if (value != null) {
            cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(ClientUtil.getStringBigDeciaml(value.toString())), font));
        }

        return cell;
    }
}
