/*
 * Contract for renderers that produce their own output: a ready PDF cell for a value, or cells
 * written straight into a jxl sheet at a given column and row.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public interface PrintInfoRenderer {

	//返回当前单元格的 PdfPCell
	public PdfPCell getPrintCell(Object vo, Object value, Font valueFont) throws Exception;

    public void addPrintExcelCell(int column, int row, Object vo, Object value,
            WritableCellFormat defaultFormat, WritableSheet sheet) throws Exception;

}
