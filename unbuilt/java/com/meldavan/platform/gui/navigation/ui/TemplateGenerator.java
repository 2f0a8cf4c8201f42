/*
 * Renders a business document both as a PDF, using the iText (com.lowagie) API, and as an Excel
 * sheet, using jxl. Subclasses supply the data through hook methods such as getHeardTableData and
 * getAddressTableData. addCustomInfo then lays the PDF out in a fixed order: an absolutely
 * positioned head table first, then the address, item and description blocks, which go into the
 * normal document flow. Static helpers split text into runs of letter/digit characters and runs of
 * other characters, so each run can get its own font; the same splitting drives styled phrases,
 * direct text drawing and width measurement. The constructor configures a set of per-instance jxl
 * cell formats once, and all the XLS helpers share them; those helpers take a row index and return
 * one, so calls can be chained down a sheet.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.Barcode128;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * Most hooks return null, false or an empty string, or do nothing, unless a subclass overrides
 * them. With no overrides, addHeadTable and addAddressTable return early because their data hooks
 * give null, so the PDF gets none of those blocks.
 */
public abstract class TemplateGenerator {
	/**
	 * Key of the client property that isPrintBlackBackground reads with
	 * ClientUtil.loadClientProperty; the key itself is also the public constant's value.
	 */
	public static final String PrintBlackBackground = "PrintBlackBackground";
	/**
	 * Set only together with outputStreamSet by setOutPutStream, so isOutputStreamSet tells
	 * whether a caller has supplied a stream.
	 */
	ByteArrayOutputStream outputStream = null;
	boolean outputStreamSet = false;
	/**
	 * Default page size that getPageSize returns; subclasses can replace this field or override
	 * the getter.
	 */
	Rectangle pageSize = PageSize.LETTER;
	/**
	 * Returned as-is by getBytePdf and stays null until something assigns it.
	 */
	byte[] bytePdf = null;
	/**
	 * Only font and number pattern are fixed here; alignment, borders, wrapping and backgrounds
	 * are added in the constructor. A format's final look therefore comes from both places, and
	 * changing one without the other gives a partial style.
	 */
	private WritableCellFormat font8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontRight8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBorder8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBorderRight8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBold8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorder8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderWrap8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderCenter8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderRight8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD));
	private WritableCellFormat fontRedTop8 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	private WritableCellFormat fontBoldItalic9 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 9,
			WritableFont.BOLD, true));
	private WritableCellFormat fontBoldCenter10 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD));
	private WritableCellFormat fontBoldRight10 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD));
	private WritableCellFormat fontBoldBorderCenterWrap10 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL,
			10, WritableFont.BOLD));
	private WritableCellFormat fontBorderCenter10 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10));
	private WritableCellFormat fontBorderCenter12 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 12));
	private WritableCellFormat fontBoldBlack10 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK));
	private WritableCellFormat fontBold12 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 12,
			WritableFont.BOLD));
	private WritableCellFormat fontBoldCenter14 = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 14,
			WritableFont.BOLD));
	private WritableCellFormat fontCourierBorderWrap8 = new WritableCellFormat(new WritableFont(WritableFont.COURIER, 8,
			WritableFont.NO_BOLD, true));
	private WritableCellFormat fontCourierBorder10 = new WritableCellFormat(new WritableFont(WritableFont.COURIER, 10));
	/**
	 * The USD formats prefix the "$" sign. The RMB and default formats share the same pattern
	 * without a symbol, and getFontCurrency* methods choose among them by the currency code.
	 */
	private WritableCellFormat usdBoldBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new NumberFormat("$#,##0.00"));
	private WritableCellFormat usdBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("$#,##0.00"));
	private WritableCellFormat usdBoldBorder10Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD), new NumberFormat("$#,##0.00"));
	private WritableCellFormat rmbBoldBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new NumberFormat("#,##0.00"));
	private WritableCellFormat rmbBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.00"));
	private WritableCellFormat rmbBoldBorder10Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 10,
			WritableFont.BOLD), new NumberFormat("#,##0.00"));
	private WritableCellFormat defaultBoldBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new NumberFormat("#,##0.00"));
	private WritableCellFormat defaultBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.00"));
	/**
	 * With the Excel "%" pattern, the stored value is shown times 100, so a cell holding 0.125
	 * displays as 12.50%. Callers must pass fractions, not percentages.
	 */
	private WritableCellFormat percentBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.00%"));
	private WritableCellFormat defaultBoldBorder10Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL,
			10, WritableFont.BOLD), new NumberFormat("#,##0.00"));
	/**
	 * Four-decimal pattern, so 1234.5 displays as 1,234.5000, while the money formats would show
	 * 1,234.50.
	 */
	private WritableCellFormat numberBoldBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new NumberFormat("#,##0.0000"));
	private WritableCellFormat numberBoldBorder10Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL,
			10, WritableFont.BOLD), new NumberFormat("#,##0.0000"));

	/**
	 * Package-private rather than private, so subclasses in this package may read these directly
	 * as well as through the getters.
	 */
	WritableCellFormat textHighlightFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
	WritableCellFormat numberCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.0000"));
	WritableCellFormat moneyCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.00"));
	WritableCellFormat intCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0"));
	/**
	 * The date formats show only year, month and day; any time part of a Date written through
	 * addXLSCell(Date) is kept in the cell but not displayed.
	 */
	WritableCellFormat dateCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new DateFormat("yyyy-MM-dd"));
	WritableCellFormat dateBold8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new DateFormat("yyyy-MM-dd"));
	WritableCellFormat dateBoldBorder8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new DateFormat("yyyy-MM-dd"));
	WritableCellFormat intBold8Format = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD), new NumberFormat("#,##0"));

	/**
	 * The red-top variants get only a thin red top border in the constructor, which draws a
	 * separator line above a row without boxing each cell.
	 */
	WritableCellFormat numberRedTopCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0.0000"));
	WritableCellFormat intRedTopCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new NumberFormat("#,##0"));
	WritableCellFormat dateRedTopCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8),
			new DateFormat("yyyy-MM-dd"));
	WritableCellFormat tableHeaderFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8,
			WritableFont.BOLD));
	/**
	 * Stored by setDirectlyPrint.
	 */
	private boolean directlyPrint = false;

	protected WritableCellFormat getFont8() {
		return font8;
	}

	protected WritableCellFormat getFontRight8() {
		return fontRight8;
	}

	protected WritableCellFormat getFontBoldBorderWrap8() {
		return fontBoldBorderWrap8;
	}

	protected WritableCellFormat getTextCellHightlightFormat() {
		return textHighlightFormat;
	}

	public WritableCellFormat getNumberCellFormat() {
		return numberCellFormat;
	}

	public WritableCellFormat getMoneyCellFormat() {
		return moneyCellFormat;
	}

	public WritableCellFormat getIntCellFormat() {
		return intCellFormat;
	}

	public WritableCellFormat getDateCellFormat() {
		return dateCellFormat;
	}

	public byte[] getBytePdf() {
		return bytePdf;
	}

	/**
	 * Every jxl setter used here may throw WriteException. A single catch covers them all, so if
	 * one call fails, ClientUtil.showException reports it and every later call in the block is
	 * skipped. The affected formats keep only their constructor font and pattern, but the object
	 * is still built.
	 */
	protected TemplateGenerator() {
		try {
			font8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontRight8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontRight8.setAlignment(Alignment.RIGHT);
			fontBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			percentBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBorderRight8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBorderRight8.setAlignment(Alignment.RIGHT);
			fontBorderRight8.setBorder(Border.ALL, BorderLineStyle.THIN);

			fontBold8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorder8.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorder8.setBorder(Border.ALL, BorderLineStyle.THIN);
			// TOP vertical alignment together with wrap lets long bold text grow downward inside a
			// bordered cell, instead of being centred across a tall row.
			fontBoldBorderWrap8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderWrap8.setAlignment(Alignment.LEFT);
			fontBoldBorderWrap8.setWrap(true);
			fontBoldBorderWrap8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBoldBorderCenter8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderCenter8.setAlignment(Alignment.CENTRE);
			fontBoldBorderCenter8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBoldBorderRight8.setVerticalAlignment(VerticalAlignment.TOP);
			fontBoldBorderRight8.setAlignment(Alignment.RIGHT);
			fontBoldBorderRight8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontRedTop8.setVerticalAlignment(VerticalAlignment.CENTRE);
			// Only the top edge gets a red thin line; the other edges keep the default of no
			// border.
			fontRedTop8.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);

			fontBoldCenter10.setAlignment(Alignment.CENTRE);
			fontBoldRight10.setAlignment(Alignment.RIGHT);
			fontBoldBorderCenterWrap10.setAlignment(Alignment.CENTRE);
			fontBoldBorderCenterWrap10.setWrap(true);
			fontBoldBorderCenterWrap10.setVerticalAlignment(VerticalAlignment.CENTRE);
			fontBoldBorderCenterWrap10.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBorderCenter10.setAlignment(Alignment.CENTRE);
			fontBorderCenter10.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBorderCenter12.setAlignment(Alignment.CENTRE);
			fontBorderCenter12.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontBoldBlack10.setBackground(Colour.BLACK);
			fontBoldCenter14.setAlignment(Alignment.CENTRE);

			fontCourierBorderWrap8.setWrap(true);
			fontCourierBorderWrap8.setBorder(Border.ALL, BorderLineStyle.THIN);
			fontCourierBorder10.setBorder(Border.ALL, BorderLineStyle.THIN);
			usdBoldBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			usdBoldBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			usdBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			usdBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			usdBoldBorder10Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			usdBoldBorder10Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			rmbBoldBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			rmbBoldBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			rmbBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			rmbBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			rmbBoldBorder10Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			rmbBoldBorder10Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			defaultBoldBorder10Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			defaultBoldBorder10Format.setVerticalAlignment(VerticalAlignment.CENTRE);

			numberBoldBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			numberBoldBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);

			numberBoldBorder10Format.setBorder(Border.ALL, BorderLineStyle.THIN);
			numberBoldBorder10Format.setVerticalAlignment(VerticalAlignment.CENTRE);

			// Pink background marks highlighted text cells; subclasses get this format through
			// getTextCellHightlightFormat.
			textHighlightFormat.setBackground(Colour.PINK);
			textHighlightFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			numberCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			moneyCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			intCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			dateCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);

			numberRedTopCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			intRedTopCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			dateRedTopCellFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			numberRedTopCellFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);
			intRedTopCellFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);
			dateRedTopCellFormat.setBorder(Border.TOP, BorderLineStyle.THIN, Colour.RED);

			dateBold8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			dateBoldBorder8Format.setVerticalAlignment(VerticalAlignment.CENTRE);
			dateBoldBorder8Format.setBorder(Border.ALL, BorderLineStyle.THIN);

			tableHeaderFormat.setVerticalAlignment(VerticalAlignment.TOP);
			tableHeaderFormat.setAlignment(Alignment.CENTRE);
			tableHeaderFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
		} catch (WriteException e1) {
			ClientUtil.showException(e1);
		}
	}

	/**
	 * Shows the waiting UI by default, by passing true to the three-argument overload.
	 */
	public final void generate(Component parent, boolean createByte) throws Exception {
		generate(parent, createByte, true);
	}

	/**
	 * Synchronized on the instance, so two threads cannot run generation on the same generator at
	 * once.
	 */
	public final synchronized void generate(Component parent, boolean createByte, boolean showWaitingUI) throws Exception {
		ClientContext.getLocale();
		Document document = null;
		WaitingUI.getInstance();
	}

	/**
	 * Single-argument overload: passes false for createByte and, through the two-argument form,
	 * true for showWaitingUI.
	 */
	public final void generate(Component parent) throws Exception {
		generate(parent, false);
	}

	/**
	 * Chooses the head table's width in addHeadTable: 260 points when true, 180 when false.
	 */
	protected boolean shouldRotate() {
		return false;
	}

	protected Rectangle getPageSize() {
		return pageSize;
	}

	/**
	 * The head table is drawn at absolute coordinates through the writer's direct content and uses
	 * no space in the flow. The address, item and description blocks are added to the document in
	 * this order, so they stack top to bottom.
	 */
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		addHeadTable(writer, document);
		addAddressTable(document);
		addItemTable(document);
		addDescription(document);
	}

	/**
	 * Grows by 5 points for each step of PrintConstant.getPrintSizeDiff(). For example, a diff of
	 * 2 gives 102 + 10 = 112, which leaves room above the flow for the head table that
	 * addHeadTable draws there.
	 */
	public int getMarinTop() {
		return 102 + PrintConstant.getPrintSizeDiff() * 5;
	}

	public int getMarinLeft() {
		return 18;
	}

	public int getMarinRight() {
		return 18;
	}

	public int getMarinBottom() {
		return 30;
	}

	public void print(PdfWriter writer, Document document) throws Exception {
		addCustomInfo(writer, document);
	}

	protected boolean isPrintCO() {
		return false;
	}

	/**
	 * Builds a four-column table of label/value pairs, two pairs per row, sizes each column to its
	 * widest measured text, and draws the table above the page's top margin at the right edge. The
	 * data list is read as label, value, label, value, and so on.
	 */
	protected void addHeadTable(PdfWriter writer, Document document) throws Exception {
		// The total width set here must match the one used in the width sums below: 180 when not
		// rotated, 260 when rotated. setWidths then treats the four values as proportions of that
		// total.
		PdfPTable table = new PdfPTable(4);
		table.setTotalWidth(260f);
		if (!shouldRotate()) table.setTotalWidth(180f);
		ArrayList data = getHeardTableData();
		// Needs a non-empty list with an even count, so every label has a value. A null, empty or
		// odd-length list draws nothing, and the table built above is discarded.
		if (data == null || data.isEmpty() || data.size() % 2 == 1) {
			return;
		}
		float widths[] = { 0, 0, 0, 0 };
		for (int i = 0; i < data.size(); i++) {
			// The label at index i is measured bold at size 7. The value at i + 1 is measured
			// regular at size 6, with the base English font.
			float width = getWidthPoint((String) data.get(i), 7);
			// Because i always lands on a label index (0, 2, 4, ...), i % 4 is 0 for the first
			// pair of a row (columns 0 and 1) and 2 for the second pair (columns 2 and 3).
			if (i % 4 == 0) {
				widths[0] = width > widths[0] ? width : widths[0];
				width = getWidthPoint((String) data.get(i + 1), false, 6, PrintConstant.BASE_FONT_EN);
				widths[1] = width > widths[1] ? width : widths[1];
			}
			if (i % 4 == 2) {
				widths[2] = width > widths[2] ? width : widths[2];
				width = getWidthPoint((String) data.get(i + 1), false, 6, PrintConstant.BASE_FONT_EN);
				widths[3] = width > widths[3] ? width : widths[3];
			}
			// The i++ inside the argument list moves i to the value index. The loop's own i++ then
			// moves it to the next label, so each pass consumes one pair.
			addLabelValueRow(table, (String) data.get(i++), (String) data.get(i), PrintConstant.TITLE_FONT_7,
					PrintConstant.VALUE_FONT_6, false, 1);
		}
		// Adds a little slack to the measured widths: 2 points for label columns and 3 for value
		// columns, so the text does not touch the cell edges.
		widths[0] = widths[0] + 2;
		widths[1] = widths[1] + 3;
		widths[2] = widths[2] + 2;
		widths[3] = widths[3] + 3;
		float value = widths[0] + widths[1] + widths[2] + widths[3];
		if (!shouldRotate()) {
			// If the padded widths sum below 106, the shortfall to 180 is split between the two
			// value columns. For example, 20+30+20+30 = 100 gives more = 40, so the widths become
			// 20, 70, 20, 70, which sums to 180. Otherwise, the last value column takes whatever
			// remains of 180.
			if (value < 106) {
				float more = (180 - value) / 2;
				widths[1] = widths[1] + more;
				widths[3] = widths[3] + more;
			} else {
				widths[3] = 180 - (widths[0] + widths[1] + widths[2]);
			}
			table.setWidths(widths);
			// The table's left edge is 180 points in from the right margin. Its top sits at the
			// document top plus the table height plus 2, so the whole table lies inside the top
			// margin that getMarinTop reserves.
			table.writeSelectedRows(0, -1, document.right() - 180, document.top() + table.getTotalHeight() + 2,
					writer.getDirectContent());
		} else {
			// The rotated branch works the same way with 256 as the target. The table total is
			// still 260, so setWidths scales the proportions up slightly.
			if (value < 256) {
				float more = (256 - value) / 2;
				widths[1] = widths[1] + more;
				widths[3] = widths[3] + more;
			} else {
				widths[3] = 256 - (widths[0] + widths[1] + widths[2]);
			}
			table.setWidths(widths);
			table.writeSelectedRows(0, -1, document.right() - 260, document.top() + table.getTotalHeight() + 2,
					writer.getDirectContent());
		}

	}

	/**
	 * The address list is read in fixed slots: title labels and texts at even/odd pairs, and
	 * CustomerVendorAddressInfoVO objects in the later slots. Sizes 3, 6 and 9 give one, two or
	 * three columns; any other size, or null, adds nothing.
	 */
	protected void addAddressTable(Document document) throws Exception {
		ArrayList list = getAddressTableData();
		if (list == null || list.size() != 3 && list.size() != 6 && list.size() != 9) {
			return;
		}
		if (list.size() == 3) {
			PdfPTable table = new PdfPTable(1);
			table.setWidthPercentage(100);
			// The size-3 layout is the title pair at 0 and 1, then the address at 2.
			addAddressTitle(table, (String) list.get(0), (String) list.get(1), false, true, 10);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(2), false, true, 2);
			document.add(table);
		} else if (list.size() == 6) {
			// The size-6 layout is title pairs (0,1) and (2,3), then addresses 4 and 5. Titles
			// fill the first row and addresses the second.
			PdfPTable table = new PdfPTable(2);
			table.setWidthPercentage(100);
			addAddressTitle(table, (String) list.get(0), (String) list.get(1), false, true, 10);
			addAddressTitle(table, (String) list.get(2), (String) list.get(3), false, false, 20);
			// When isCompanyUseOnly is true, the left address cell shows only the address name
			// followed by three blank lines and a large "FOR COMPANY USE ONLY" line. A null
			// address leaves just that line.
			if (isCompanyUseOnly()) {
				CustomerVendorAddressInfoVO address = (CustomerVendorAddressInfoVO) list.get(4);
				String text = "";
				if (address != null) {
					text = address.getName() + "\n\n\n";
				}
				Paragraph p = new Paragraph();
				Paragraph p2 = new Paragraph();
				p.add(getPhraseFromText(text, PrintConstant.TITLE_FONT_EN, PrintConstant.TITLE_FONT));
				p2.add(getPhraseFromText("FOR COMPANY USE ONLY", PrintConstant.TITLE_FONT_20));
				p.add(p2);
				PdfPCell cell = new PdfPCell(p);
				// The padding values are tuned so this replacement cell stays about as tall as the
				// right-hand address cell it sits beside; the left border is removed to match the
				// other address cells.
				cell.setPadding(11f);
				cell.setPaddingLeft(2f);
				cell.setPaddingBottom(26f);
				cell.setLeading(0, 1.2f);
				cell.setBorderWidthLeft(0);
				table.addCell(cell);
			} else {
				addAddress(table, (CustomerVendorAddressInfoVO) list.get(4), false, true, 2);
			}
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(5), false, false, 20);
			document.add(table);
		} else if (list.size() == 9) {
			// The size-9 layout uses title pairs (0,1), (2,3) and (6,7) and addresses at 4, 5 and
			// 8, so slot order is not column order for the third column.
			PdfPTable table = new PdfPTable(3);
			table.setWidthPercentage(100);
			addAddressTitle(table, (String) list.get(0), (String) list.get(1), false, true, 10);
			addAddressTitle(table, (String) list.get(2), (String) list.get(3), false, true, 20);
			addAddressTitle(table, (String) list.get(6), (String) list.get(7), false, false, 20);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(4), false, true, 2);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(5), false, true, 20);
			addAddress(table, (CustomerVendorAddressInfoVO) list.get(8), false, false, 20);
			document.add(table);
		}
	}

	protected boolean isCompanyUseOnly() {
		return false;
	}

	/**
	 * Returns true only when the property exists and equals exactly "true"; a missing property or
	 * any other value gives false. The property is reloaded on every call.
	 */
	protected boolean isPrintBlackBackground() {
		String printBlackBackground = ClientUtil.loadClientProperty(PrintBlackBackground);
		return printBlackBackground != null && "true".equals(printBlackBackground);
	}

	/**
	 * Builds one title cell from label and text joined by two spaces, with null parts treated as
	 * empty. leftPadding indents the text, and each border flag removes that side's border when
	 * false.
	 */
	protected void addAddressTitle(PdfPTable table, String titleLabel, String titleText, boolean showLeftBorder,
			boolean showRightBorder, int leftPadding) {
		if (titleLabel == null) {
			titleLabel = "";
		}
		if (titleText == null) {
			titleText = "";
		}
		String text = titleLabel + "  " + titleText;
		PdfPCell cell = null;
		// isPrintBlackBackground is called twice in this method, once for the font and once for
		// the fill, so the property is read twice per title cell.
		if (isPrintBlackBackground()) {
			cell = new PdfPCell(getPhraseFromText(text, PrintConstant.TITLE_WHITEFONT_EN, PrintConstant.TITLE_WHITEFONT));
		} else {
			// Without the black fill, the regular title font pair is used, so the text stays
			// readable on the default cell background.
			cell = new PdfPCell(getPhraseFromText(text, PrintConstant.TITLE_FONT_EN, PrintConstant.TITLE_FONT));
		}
		cell.setPaddingLeft(leftPadding);
		if (!showLeftBorder) {
			cell.setBorderWidthLeft(0);
		}
		if (!showRightBorder) {
			cell.setBorderWidthRight(0);
		}
		if (isPrintBlackBackground()) {
			cell.setBackgroundColor(Color.BLACK);
		}
		table.addCell(cell);
	}

	protected boolean printAddressAccountInfo() {
		return false;
	}

	protected void addAddress(PdfPTable table, CustomerVendorAddressInfoVO address, boolean showLeftBorder,
			boolean showRightBorder, int leftPadding) {

	}

	/**
	 * Convenience form that indents by 20, the padding addAddressTable uses for every address
	 * except the first column's.
	 */
	protected void addAddress(PdfPTable table, CustomerVendorAddressInfoVO address, boolean showLeftBorder,
			boolean showRightBorder) {
		addAddress(table, address, showLeftBorder, showRightBorder, 20);
	}

	/**
	 * Adds two no-wrap cells, a label in TITLE_FONT_8 and a value in VALUE_FONT_8, so one call
	 * fills two columns of the table. Null strings become empty phrases.
	 */
	protected void addTableValue(PdfPTable table, String label, String text) {
		if (text == null) {
			text = "";
		}
		if (label == null) {
			label = "";
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(label, PrintConstant.TITLE_FONT_EN_8, PrintConstant.TITLE_FONT_8));
		cell.setNoWrap(true);
		table.addCell(cell);
		cell = new PdfPCell(getPhraseFromText(text, PrintConstant.VALUE_FONT_EN_8, PrintConstant.VALUE_FONT_8));
		cell.setNoWrap(true);
		table.addCell(cell);
	}

	protected void addTableValue(PdfPTable table, String text) {
		addTableValue(table, text, PrintConstant.VALUE_FONT_8, 1);
	}

	protected void addTableValue(PdfPTable table, String text, Font font) {
		addTableValue(table, text, font, 1);
	}

	protected void addTableValue(PdfPTable table, String text, Font font, int align) {
		addTableValue(table, text, font, align, 1);
	}

	/**
	 * Adds one cell with the given border width and horizontal alignment, vertically centred.
	 * align takes iText Element constants, where 1 is ALIGN_CENTER, the value the shorter
	 * overloads pass.
	 */
	protected void addTableValue(PdfPTable table, String text, Font font, int align, int borderWidth) {
		// A null or empty text is replaced by a single space, so getPhraseFromText returns a
		// one-run phrase rather than an empty one and the cell still carries text.
		if (text == null || text.equalsIgnoreCase("")) {
			text = " ";
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(text, font));
		cell.setBorderWidth(borderWidth);
		cell.setHorizontalAlignment(align);
		cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
		table.addCell(cell);
	}

	/**
	 * Adds a label cell and a value cell side by side, both without wrapping. When showBorder is
	 * false, the border between them is removed from both sides, so the pair reads as one box. A
	 * non-zero valueTopPadding nudges the value down, which addHeadTable uses to line smaller
	 * value text up with the larger label.
	 */
	private void addLabelValueRow(PdfPTable table, String label, String text, Font cnTitleFont, Font cnValueFont,
			boolean showBorder, int valueTopPadding) {
		if (text == null) {
			text = "";
		}
		if (label == null) {
			label = "";
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(label, cnTitleFont));
		cell.setNoWrap(true);
		if (!showBorder) cell.setBorderWidthRight(0);
		table.addCell(cell);
		cell = new PdfPCell(getPhraseFromText(text, cnValueFont));
		cell.setNoWrap(true);
		if (valueTopPadding != 0) {
			cell.setPaddingTop(valueTopPadding);
		}
		if (!showBorder) cell.setBorderWidthLeft(0);
		table.addCell(cell);
	}

	/**
	 * Uses TITLE_FONT for the label and VALUE_FONT for the text; the overload below appends both
	 * phrases to one Phrase with no separator.
	 */
	protected Phrase getLabelAndText(String label, String text) {
		return getLabelAndText(label, text, PrintConstant.TITLE_FONT, PrintConstant.VALUE_FONT);
	}

	protected Phrase getLabelAndText(String label, String text, Font cnLabelFont, Font cnTextFont) {
		if (text == null) {
			text = "";
		}
		if (label == null) {
			label = "";
		}
		Phrase phrase = new Phrase();
		phrase.add(getPhraseFromText(label, cnLabelFont));
		phrase.add(getPhraseFromText(text, cnTextFont));
		return phrase;
	}

	/**
	 * Five spaces separate label and text, and only the text runs are underlined, through
	 * getPhraseFromTextUnderline.
	 */
	protected Phrase getLabelAndTextUnderline(String label, String text) {
		if (text == null) {
			text = "";
		}
		if (label == null) {
			label = "";
		}
		Phrase phrase = new Phrase();
		phrase.add(getPhraseFromText(label + "     ", PrintConstant.TITLE_FONT));
		phrase.add(getPhraseFromTextUnderline(text, PrintConstant.VALUE_FONT));
		return phrase;
	}

	public void setColumnVisible(HyperTable table, int colnums[]) {
	}

	protected String getHeadTableTitle() {
		return "";
	}

	protected ArrayList<String> getHeardTableData() {
		return null;
	}

	protected ArrayList<Object> getAddressTableData() {
		return null;
	}

	/**
	 * Label half of a stacked label/text pair: small VALUE_FONT_6 text with no bottom border and
	 * no bottom padding, so it joins the text cell from addTextCell placed directly below.
	 */
	private void addLabelCell(PdfPTable table, String label, boolean showLeftBorder) {
		if (label == null) {
			label = "";
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(label, PrintConstant.VALUE_FONT_6));
		cell.setNoWrap(true);
		cell.setPaddingLeft(5);
		cell.setPaddingBottom(0);
		if (!showLeftBorder) {
			cell.setBorderWidthLeft(0);
		}
		cell.setBorderWidthBottom(0);
		table.addCell(cell);
	}

	/**
	 * Text half of the stacked pair: it has no top border and zero top padding, so it meets the
	 * label above, and it is indented 15 points against the label's 5.
	 */
	private void addTextCell(PdfPTable table, String text, boolean showLeftBorder) {
		if (text == null) {
			text = "";
		}
		PdfPCell cell = new PdfPCell(getPhraseFromText(text, PrintConstant.TITLE_FONT_8));
		cell.setNoWrap(true);
		if (!showLeftBorder) {
			cell.setBorderWidthLeft(0);
		}
		cell.setPaddingLeft(15);
		cell.setPaddingTop(0);
		cell.setPaddingBottom(3);
		cell.setBorderWidthTop(0);
		table.addCell(cell);
	}

	protected ArrayList<String> getIncotermInfo() {
		return null;
	}

	protected void addDescription(Document document) throws Exception {

	}

	protected void addItemTable(Document document) throws Exception {

	}

	/**
	 * Defaults to the head table title, which is an empty string unless getHeadTableTitle is
	 * overridden.
	 */
	protected String getFileName() {
		return getHeadTableTitle();
	}

	public ByteArrayOutputStream getOutPutStream() {
		return outputStream;
	}

	/**
	 * Marks the stream as supplied before storing it, so isOutputStreamSet reports true from then
	 * on, even if tempStream is null.
	 */
	protected void setOutPutStream(ByteArrayOutputStream tempStream) {
		outputStreamSet = true;
		this.outputStream = tempStream;
	}

	protected void addIncotermDesc(Document document, boolean isPrint, String id) throws Exception {

	}

	protected com.lowagie.text.pdf.PdfPageEventHelper getPageEvent() {
		return null;
	}

	/**
	 * Uses COLUMN_FONT by default, which getPhraseFromText pairs with COLUMN_FONT_EN for
	 * letter/digit runs.
	 */
	protected void addValueCell(PdfPTable table, String text, int align) {
		addValueCell(table, text, align, PrintConstant.COLUMN_FONT);
	}

	protected void addValueCell(PdfPTable table, String text, int align, Font font) {
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(align);
		cell.setPhrase(getPhraseFromText(text, font));
		table.addCell(cell);
	}

	/**
	 * Header cells are centred and drawn in the title font pair; the text first goes through
	 * StringUtil.removeLastColon.
	 */
	protected void addHeadCell(PdfPTable table, String text) {
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(text), PrintConstant.TITLE_FONT_EN,
				PrintConstant.TITLE_FONT));
		table.addCell(cell);
	}

	/**
	 * Adds one cell per string, in array order. The table wraps them into rows by its own column
	 * count, so an array length that is not a multiple of the column count leaves the last row
	 * partly filled.
	 */
	protected void addParagraphCell(PdfPTable table, String text[], Font font, int alignment) {
		for (String s : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(s, font));
			cell.setHorizontalAlignment(alignment);
			cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
			table.addCell(cell);
		}
	}

	/**
	 * Centred paragraph with 10 points of space after it, so the next element in the flow does not
	 * touch the title.
	 */
	protected Paragraph getTitle(String title, Font font) {
		Paragraph titlePara = new Paragraph();
		titlePara.setAlignment(Element.ALIGN_CENTER);
		titlePara.add(getPhraseFromText(title, font));
		titlePara.setSpacingAfter(10);
		return titlePara;
	}

	/**
	 * Splits the text into runs of letters/digits and other characters; letter/digit runs use enFont, the rest
	 * use cnFont.
	 */
	public static Phrase getPhraseFromText(String text, com.lowagie.text.Font enFont, com.lowagie.text.Font cnFont) {
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase("")) return p;
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			Font font = isLetterOrDigit ? enFont : cnFont;
			// The inner loop advances i while the next character has the same letter/digit class
			// as the run's first character. It stops at the first character of the other class, or
			// at the end of the text.
			for (i++; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;
			// Stepping back leaves i on the last character of the run, so substring(start, i + 1)
			// takes the whole run and the outer i++ starts the next run. For example, a
			// six-character text whose class changes after positions 1 and 3 gives the runs [0,2),
			// [2,4) and [4,6).
			i--;
			Phrase ph = new Phrase(text.substring(start, i + 1), font);
			p.add(ph);
		}

		return p;
	}
	/**
	 * Draws the code as a Code 128 barcode in black on white at its natural size. If iText fails
	 * to convert the AWT image, the stack trace is printed and null is returned; getBarcodeCell
	 * checks for that null.
	 */
	public  static com.lowagie.text.Image getBarcodeImage(String code) {
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);

		java.awt.Image awtImage = code128.createAwtImage(Color.black, Color.white);
		com.lowagie.text.Image image = null;
		try {
			image = com.lowagie.text.Image.getInstance(awtImage, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Returns an AWT image of the Code 128 barcode. It is scaled by xr horizontally and yr
	 * vertically, and with gap set it is padded with a margin.
	 */
	public static java.awt.Image getBarcodeAwtImage(String code, float xr, float yr, boolean gap) {
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);

		java.awt.Image awtImage = code128.createAwtImage(Color.black, Color.white);
		// Scaling happens only when a factor differs from 1. The new size is truncated to whole
		// pixels, so a 101 by 40 image with xr 1.5 and yr 0.5 becomes 151 by 20.
		if (xr != 1 || yr != 1) {
			awtImage = awtImage
					.getScaledInstance((int) (awtImage.getWidth(null) * xr), (int) (awtImage.getHeight(null) * yr), java.awt.Image.SCALE_SMOOTH);
		}
		if (gap) {
			// draw the barcode onto a larger image, leaving a margin around it
			int w_gap = 10;
			int h_gap = 10;
			int w = awtImage.getWidth(null);
			int h = awtImage.getHeight(null);
			// TYPE_BYTE_BINARY stores one bit per pixel, so the light grey fill and the
			// smooth-scaled edges are reduced to black or white.
			BufferedImage bi = new BufferedImage(w + w_gap, h + h_gap, BufferedImage.TYPE_BYTE_BINARY);
			Color c = new Color(245, 245, 245);
			bi.getGraphics().setColor(c);
			bi.getGraphics().fillRect(0, 0, w + w_gap, h + h_gap);
			bi.getGraphics().drawImage(awtImage, w_gap / 2, h_gap / 2, Color.white, null);
			bi.flush();
			return bi;
		}
		return awtImage;
	}

	/**
	 * Puts an unscaled barcode into the sheet as an image anchored at the given cell. The image
	 * spans 0.9 of a column and 0.8 of a row, and is then shifted by 0.05 column and 0.1 row so it
	 * sits inside the cell with a small margin.
	 */
	public static void addBarcodeExcelImage(WritableSheet sheet, String code, int column, int row) throws Exception {
		java.awt.Image awtImage = getBarcodeAwtImage(code, 1, 1, false);
		WritableImage image = new WritableImage(column, row, 0.9, 0.8, ClientUtil.getByteArrayFromImage(awtImage));
		sheet.addImage(image);
		image.setColumn(column + 0.05);
		image.setRow(row + 0.1);
		// jxl takes row heights in twentieths of a point and column widths in characters, so the
		// anchor row becomes 40 points tall and the column 20 characters wide, which gives the
		// image room.
		sheet.setRowView(row, 20 * 40);
		sheet.setColumnView(column, 20 * 1);
	}
	
	/**
	 * PDF counterpart of getBarcodeAwtImage without the gap: it scales only when a factor differs
	 * from 1, and returns null if conversion fails.
	 */
	public static Image getBarcodeImage(String code, float xr, float yr) {
		Barcode128 code128 = new Barcode128();
		code128.setCode(code);

		java.awt.Image awtImage = code128.createAwtImage(Color.black, Color.white);

		if (xr != 1 || yr != 1) {
			awtImage = awtImage
					.getScaledInstance((int) (awtImage.getWidth(null) * xr), (int) (awtImage.getHeight(null) * yr), java.awt.Image.SCALE_SMOOTH);
		}
		com.lowagie.text.Image image = null;
		try {
			image = com.lowagie.text.Image.getInstance(awtImage, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * The label text defaults to the code itself, and no label is shown in this form.
	 */
	public static PdfPCell getBarcodeCell(String code, Font font) {
		return getBarcodeCell(code, font, false, code);
	}
	
	public static PdfPCell getBarcodeCell(String code, Font font, boolean withLabel) {
		return getBarcodeCell(code, font, withLabel, code);
	}
	
	/**
	 * Builds a centred cell holding, top to bottom, an optional label paragraph, a small spacer
	 * and the barcode image. A null code gives an empty cell, and a failed image conversion gives
	 * a cell with just the label.
	 */
	public static PdfPCell getBarcodeCell(String code, Font font, boolean withLabel,String labelText) {
		PdfPCell cellId = new PdfPCell();
		cellId.setHorizontalAlignment(Element.ALIGN_CENTER);
		if (code != null) {
			if (withLabel) {
				Phrase phrase = getPhraseFromText(labelText, font);
				Paragraph p = new Paragraph();
				p.add(phrase);
				// Fixed 7-point leading keeps the label tight above the barcode, whatever the font
				// size.
				p.setLeading(7);
				p.setAlignment(Element.ALIGN_CENTER);
				cellId.addElement(p);
			}

			Image image = getBarcodeImage(code);
			if (image != null) {
				cellId.setLeft(3);
				cellId.setRight(3);
				// A two-space phrase with leading 2 adds only a thin gap between the label and the
				// barcode.
				Phrase phrase = getPhraseFromText("  ",font);
				phrase.setLeading(2);
				cellId.addElement(phrase);
				// The image goes into a one-column, borderless inner table, which holds it as a
				// composite element inside the outer cell.
				PdfPTable imageTable = new PdfPTable(1);
				PdfPCell cellImage = new PdfPCell();
				cellImage.setBorder(PdfPCell.NO_BORDER);
				cellImage.addElement(image);
				imageTable.addCell(cellImage);

				cellId.addElement(imageTable);
			}
		}
		return cellId;

	}

	/**
	 * Chooses the font for letter/digit runs by comparing cnFont with known PrintConstant fonts by
	 * reference, then delegates to the three-argument form. A Font that is equal but a different
	 * object falls through to the default branch.
	 */
	public static com.lowagie.text.Phrase getPhraseFromText(String text, com.lowagie.text.Font cnFont) {
		Font enFont = null;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			// ITALIC_FONT_6_CN and TITLE_FONT_EN_20 map to themselves, so both kinds of run use
			// the same font.
			enFont = PrintConstant.ITALIC_FONT_6_CN;
		} else if (cnFont == PrintConstant.TITLE_FONT_EN_20) {
			enFont = PrintConstant.TITLE_FONT_EN_20;
		} else if (cnFont == PrintConstant.VALUE_FONT_COURIER_EN_12) {
			enFont = PrintConstant.VALUE_FONT_COURIER_EN_12;
		} else {
			// For an unrecognised font, a copy of VALUE_FONT_EN_8 takes cnFont's size and style.
			// Letter/digit runs then keep VALUE_FONT_EN_8's other traits but follow the caller's
			// size, for example a 14-point bold cnFont gives a 14-point bold copy.
			enFont = new Font(PrintConstant.VALUE_FONT_EN_8);
			enFont.setSize(cnFont.getSize());
			enFont.setStyle(cnFont.getStyle());
		}

		return getPhraseFromText(text, enFont, cnFont);

	}

	/**
	 * Defaults to bold and to the base English font family.
	 */
	public static void showText(PdfContentByte header, String text, int size) {
		showText(header, text, true, size);
	}

	public static void showText(PdfContentByte header, String text, boolean isBlod, int size) {
		showText(header, text, isBlod, size, PrintConstant.BASE_FONT_EN);
	}

	/**
	 * Writes the text straight to a PDF content stream, switching between English and CN base
	 * fonts run by run. The caller must already have opened a text block and set the position.
	 * Each showText call continues from where the previous run ended, so the runs come out as one
	 * line.
	 */
	public static void showText(PdfContentByte header, String text, boolean isBlod, int size, BaseFont enFont) {
		if (text == null || text.equalsIgnoreCase("")) return;
		BaseFont baseEN = null;
		BaseFont baseCN = null;
		BaseFont baseBlodEN = null;
		BaseFont baseBlodCN = null;
		// Compares by reference. Any font other than PrintConstant.BASE_FONT_EN selects the
		// Courier English font for both regular and bold letter/digit runs, while other runs still
		// use the CN base fonts.
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}
		// Uses the same run splitting as getPhraseFromText: find the end of a run of one character
		// class, step back one, and emit that substring with its font.
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			BaseFont font = null;
			if (isBlod) {
				font = isLetterOrDigit ? baseBlodEN : baseBlodCN;
			} else {
				font = isLetterOrDigit ? baseEN : baseCN;
			}
			i++;
			for (; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;

			i--;
			// Font and size are set before each run because runs alternate between families; size
			// is the raw value, without the print-size adjustment getWidthPoint applies.
			header.setFontAndSize(font, size);
			header.showText(text.substring(start, i + 1));
		}
	}

	/**
	 * Same as the five-argument showText, apart from the cn flag.
	 */
	public static void showText(PdfContentByte header, String text, boolean isBlod, boolean cn, int size,
			BaseFont enFont) {
		if (text == null || text.equalsIgnoreCase("")) return;
		BaseFont baseEN = null;
		BaseFont baseCN = null;
		BaseFont baseBlodEN = null;
		BaseFont baseBlodCN = null;
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			BaseFont font = null;
			if (isBlod) {
				// Both branches of the cn test yield baseBlodCN, so bold non-letter runs get the
				// same font whatever cn is.
				font = isLetterOrDigit ? baseBlodEN : (cn ? baseBlodCN : baseBlodCN);
			} else {
				font = isLetterOrDigit ? baseEN : baseCN;
			}
			i++;
			for (; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;

			i--;
			header.setFontAndSize(font, size);
			header.showText(text.substring(start, i + 1));
		}
	}

	/**
	 * Measures as bold with the base English family, which is how addHeadTable sizes its label
	 * columns.
	 */
	public static float getWidthPoint(String text, int fontSize) {
		return getWidthPoint(text, true, fontSize, PrintConstant.BASE_FONT_EN);
	}

	/**
	 * Returns the printed width in points that the text would take, summing the width of each font
	 * run so that mixed text is measured with the fonts actually used for it. Null or empty text
	 * measures 0.
	 */
	public static float getWidthPoint(String text, boolean isBlod, int fontSize, BaseFont enFont) {
		// The size is raised by the global print-size difference before measuring; for example,
		// size 6 with a diff of 1 is measured at 7 points.
		fontSize = fontSize + PrintConstant.getPrintSizeDiff();
		float result = 0;
		if (text == null || text.equalsIgnoreCase("")) return result;
		BaseFont baseEN = null;
		BaseFont baseCN = null;
		BaseFont baseBlodEN = null;
		BaseFont baseBlodCN = null;
		if (enFont == PrintConstant.BASE_FONT_EN) {
			baseEN = PrintConstant.BASE_FONT_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BLOD_BASE_FONT_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		} else {
			baseEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseCN = PrintConstant.BASE_FONT;
			baseBlodEN = PrintConstant.BASE_FONT_COURIER_EN;
			baseBlodCN = PrintConstant.BLOD_BASE_FONT;
		}
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			BaseFont font = null;
			if (isBlod) {
				font = isLetterOrDigit ? baseBlodEN : baseBlodCN;
			} else {
				font = isLetterOrDigit ? baseEN : baseCN;
			}
			i++;
			for (; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;

			i--;
			// BaseFont.getWidthPoint returns a run's width at the given point size, and the total
			// is the sum over all runs.
			result = result + font.getWidthPoint(text.substring(start, i + 1), fontSize);
		}
		return result;
	}

	/**
	 * Like getPhraseFromText, but each run is a Chunk in a red, strike-through copy of its font.
	 */
	public static com.lowagie.text.Phrase getPhraseFromTextStrikeThrough(String text, com.lowagie.text.Font enFont,
			com.lowagie.text.Font cnFont) {
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase("")) return p;
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			// A new Font is built from the chosen one for every run, so setting style and colour
			// does not change the shared PrintConstant fonts.
			Font font = new Font(isLetterOrDigit ? enFont : cnFont);
			font.setStyle(Font.STRIKETHRU);
			font.setColor(Color.RED);
			for (i++; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;

			i--;
			Chunk ph = new Chunk(text.substring(start, i + 1), font);
			p.add(ph);
		}
		return p;
	}

	/**
	 * The mapping differs from getPhraseFromText(String, Font). It adds TITLE_FONT_15,
	 * TITLE_FONT_7_8 and the ITALIC_FONT_6_CN to ITALIC_FONT_6_EN pair, it lacks the
	 * TITLE_FONT_EN_20 and Courier entries, and it falls back to a copy of VALUE_FONT_EN rather
	 * than VALUE_FONT_EN_8.
	 */
	public static com.lowagie.text.Phrase getPhraseFromTextStrikeThrough(String text, com.lowagie.text.Font cnFont) {
		Font enFont = null;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.TITLE_FONT_15) {
			enFont = PrintConstant.TITLE_FONT_EN_15;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			enFont = PrintConstant.ITALIC_FONT_6_EN;
		} else if (cnFont == PrintConstant.TITLE_FONT_7_8) {
			enFont = PrintConstant.TITLE_FONT_EN_7_8;
		} else {
			enFont = new Font(PrintConstant.VALUE_FONT_EN);
			enFont.setSize(cnFont.getSize());
			enFont.setStyle(cnFont.getStyle());
		}
		return getPhraseFromTextStrikeThrough(text, enFont, cnFont);
	}

	/**
	 * Like getPhraseFromText, but each run is a Chunk in an underlined copy of its font, which
	 * keeps the shared fonts unchanged.
	 */
	public static com.lowagie.text.Phrase getPhraseFromTextUnderline(String text, com.lowagie.text.Font enFont,
			com.lowagie.text.Font cnFont) {
		Phrase p = new Phrase();
		if (text == null || text.equalsIgnoreCase("")) return p;
		for (int i = 0; i < text.length(); i++) {
			int start = i;
			boolean isLetterOrDigit = StringUtil.isLetterOrDigit(text.codePointAt(i));
			Font font = new Font(isLetterOrDigit ? enFont : cnFont);
			font.setStyle(Font.UNDERLINE);
			for (i++; i < text.length()
					&& (isLetterOrDigit && StringUtil.isLetterOrDigit(text.codePointAt(i)) || !isLetterOrDigit
							&& !StringUtil.isLetterOrDigit(text.codePointAt(i)));)
				i++;

			i--;
			Chunk ph = new Chunk(text.substring(start, i + 1), font);
			p.add(ph);
		}

		return p;
	}

	/**
	 * Uses the same font mapping as the strike-through selector above, including the VALUE_FONT_EN
	 * fallback.
	 */
	public static com.lowagie.text.Phrase getPhraseFromTextUnderline(String text, com.lowagie.text.Font cnFont) {
		Font enFont = null;
		if (cnFont == PrintConstant.TITLE_FONT) {
			enFont = PrintConstant.TITLE_FONT_EN;
		} else if (cnFont == PrintConstant.TITLE_WHITEFONT) {
			enFont = PrintConstant.TITLE_WHITEFONT_EN;
		} else if (cnFont == PrintConstant.COLUMN_FONT) {
			enFont = PrintConstant.COLUMN_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT) {
			enFont = PrintConstant.VALUE_FONT_EN;
		} else if (cnFont == PrintConstant.VALUE_FONT_8) {
			enFont = PrintConstant.VALUE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_8) {
			enFont = PrintConstant.TITLE_FONT_EN_8;
		} else if (cnFont == PrintConstant.TITLE_FONT_7) {
			enFont = PrintConstant.TITLE_FONT_EN_7;
		} else if (cnFont == PrintConstant.VALUE_FONT_6) {
			enFont = PrintConstant.VALUE_FONT_EN_6;
		} else if (cnFont == PrintConstant.TITLE_FONT_15) {
			enFont = PrintConstant.TITLE_FONT_EN_15;
		} else if (cnFont == PrintConstant.ITALIC_FONT_6_CN) {
			enFont = PrintConstant.ITALIC_FONT_6_EN;
		} else if (cnFont == PrintConstant.TITLE_FONT_7_8) {
			enFont = PrintConstant.TITLE_FONT_EN_7_8;
		} else {
			enFont = new Font(PrintConstant.VALUE_FONT_EN);
			enFont.setSize(cnFont.getSize());
			enFont.setStyle(cnFont.getStyle());
		}
		return getPhraseFromTextUnderline(text, enFont, cnFont);
	}

	public Workbook createCopyWorkbook() throws Exception {
		return null;
	}

	public void generateXls(Component parent){
		
	}

	private void applyPrintSettings(PrintSettingPane settingsPane, boolean createByte) {
	}

	/**
	 * Label and value share one paragraph in one cell, the label in COLUMN_FONT and the value in
	 * VALUE_FONT, with no separator added between them.
	 */
	protected PdfPCell getParagraphCell(String label, String value) {
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(label, PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(value, PrintConstant.VALUE_FONT));
		PdfPCell cell = new PdfPCell(p);
		return cell;
	}

	public void addXLSData(WritableWorkbook workbook) throws Exception {

	}

	/**
	 * A null value becomes an empty text cell, so the cell still exists and takes the format's
	 * borders.
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row, String value, WritableCellFormat font)
			throws Exception {
		if (value == null) {
			value = "";
		}
		Label cell = new Label(col, row, value.toString(), font);
		sheet.addCell(cell);
	}

	/**
	 * A null value is written as 0, so the cell shows a zero in the given number format instead of
	 * being left out.
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row, Number value, WritableCellFormat font)
			throws Exception {
		if (value == null) {
			value = 0;
		}
		jxl.write.Number cell = new jxl.write.Number(col, row, value.doubleValue(), font);
		sheet.addCell(cell);
	}

	/**
	 * A null date adds no cell at all, so the position stays blank and keeps none of the format's
	 * borders.
	 */
	protected void addXLSCell(WritableSheet sheet, int col, int row, Date value, WritableCellFormat font)
			throws Exception {
		if (value == null) {
			return;
		}
		DateTime cell = new DateTime(col, row, value, font);
		sheet.addCell(cell);
	}

	protected void addXLSLogo(WritableSheet sheet, int startCol, int startRow, int width, int height) throws Exception {

	}

	/**
	 * Writes an address as six stacked lines, starting at row: name, address, address 2,
	 * city/state/zip, country, and phone/fax. It returns the row of the last line written, not the
	 * next free row.
	 */
	protected int printAddressInfo(WritableSheet sheet, int col, int row, CustomerVendorAddressInfoVO infoVo)
			throws Exception {
		if (infoVo == null) {
			// row + 5 equals what a full address would return, so callers placed side by side stay
			// aligned when one address is missing.
			return row + 5;
		}
		addXLSCell(sheet, col, row, infoVo.getName(), getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getAddress(), getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getAddress2(), getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getCity() + "  " + infoVo.getState() + "  " + infoVo.getZip(),
				getFontBold8());
		row++;
		addXLSCell(sheet, col, row, infoVo.getCountry(), getFontBold8());
		row++;
		// The phone and fax labels come from BB2Translator and are joined directly to their
		// values, with two spaces between the two pairs.
		addXLSCell(sheet, col, row, BB2Translator.getString("PrintPageEvents.Phone") + infoVo.getPhone() + "  "
				+ BB2Translator.getString("PrintPageEvents.Fax") + infoVo.getFax(), getFont8());
		return row;
	}

	/**
	 * XLS form of addAddressTable that reads the same slot layout from getAddressTableData. It
	 * splits maxColumn into two or three column groups, writes merged bold title rows and then the
	 * addresses below them, and returns the row of the last address line.
	 */
	protected int printAddressInfo(WritableSheet sheet, int maxColumn, int row) throws Exception {
		ArrayList list = getAddressTableData();
		if (list == null || list.size() != 3 && list.size() != 6 && list.size() != 9) {
			return row;
		}
		if (list.size() == 3) {
			// A single address uses the left half: the title is merged over columns 0 through
			// maxColumn / 2.
			int column_one = maxColumn / 2;
			addXLSCell(sheet, 0, row, (String) list.get(0) + "  " + (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			row++;
			row = printAddressInfo(sheet, 0, row, (CustomerVendorAddressInfoVO) list.get(2));
		} else if (list.size() == 6) {
			// For example, maxColumn 7 gives column_one 3, so the titles span columns 0–3 and 4–7
			// and the two addresses start at columns 0 and 4.
			int column_one = maxColumn / 2;
			addXLSCell(sheet, 0, row, (String) list.get(0) + "  " + (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			addXLSCell(sheet, column_one + 1, row, (String) list.get(2) + "  " + (String) list.get(3), getFontBold12());
			sheet.mergeCells(column_one + 1, row, maxColumn, row);
			row++;
			// The left address's return value is not kept. Both addresses always end on row + 5,
			// so the right one's result stands for both.
			printAddressInfo(sheet, 0, row, (CustomerVendorAddressInfoVO) list.get(4));
			row = printAddressInfo(sheet, column_one + 1, row, (CustomerVendorAddressInfoVO) list.get(5));
			return row;
		} else if (list.size() == 9) {
			// For example, maxColumn 8 gives column_one 2 and column_two 4, so the titles span
			// columns 0–2, 3–4 and 5–8.
			int column_one = maxColumn / 3;
			int column_two = column_one * 2;
			addXLSCell(sheet, 0, row, (String) list.get(0) + "  " + (String) list.get(1), getFontBold12());
			sheet.mergeCells(0, row, column_one, row);
			addXLSCell(sheet, column_one + 1, row, (String) list.get(2) + "  " + (String) list.get(3), getFontBold12());
			sheet.mergeCells(column_one + 1, row, column_two, row);
			addXLSCell(sheet, column_two + 1, row, (String) list.get(6) + "  " + (String) list.get(7), getFontBold12());
			sheet.mergeCells(column_two + 1, row, maxColumn, row);
			row++;
			printAddressInfo(sheet, 0, row, (CustomerVendorAddressInfoVO) list.get(4));
			printAddressInfo(sheet, column_one + 1, row, (CustomerVendorAddressInfoVO) list.get(5));
			row = printAddressInfo(sheet, column_two + 1, row, (CustomerVendorAddressInfoVO) list.get(8));
			return row;
		}
		return row;
	}

	protected int printHeadData(WritableSheet sheet, int headRow, int headColumn) throws Exception {

		return headRow;
	}

	public int printIncoterm(WritableSheet sheet, int row, int maxColumn, String incoterm, String port,
			String carrier, String shipvia) throws Exception {
		return row;
	}

	/**
	 * Writes four total lines (subtotal, tax, freight and grand total with the currency in
	 * brackets). Each label is merged over columns maxColumn-3 to maxColumn-2 and its amount sits
	 * in maxColumn-1. With maxColumn 6, labels fill columns 3–4 and amounts column 5.
	 */
	public int printTotal(WritableSheet sheet, int row, int maxColumn, BigDecimal subTotal,
			BigDecimal tax, BigDecimal freight, BigDecimal grandTotal, String currency)
			throws Exception {
		// The currency code chooses between the USD, RMB and default bold 10-point formats; their
		// borders and alignment also style the amount cells.
		WritableCellFormat fontCurrency10 = getFontCurrencyBoldBorder10(currency);
		addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil.getString("ReceiverPrintGenerator.SUBTOTAL"),
				getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		// ClientUtil.getNumberString turns the amount into a string with 2 decimals, so the String
		// overload writes a text cell. The number pattern of fontCurrency10 does not reformat text
		// cells in jxl.
		addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(subTotal, 2), fontCurrency10);
		row++;
		addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil.getString("ReceiverPrintGenerator.TAX"),
				getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(tax, 2), fontCurrency10);
		row++;
		addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil.getString("ReceiverPrintGenerator.FREIGHT"),
				getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(freight, 2), fontCurrency10);
		row++;
		addXLSCell(sheet, maxColumn - 3, row, WareHouseUtil.getString("ReceiverPrintGenerator.GRANDTOTAL") + "("
				+ currency + "): ", getFontBoldRight10());
		sheet.mergeCells(maxColumn - 3, row, maxColumn - 2, row);
		addXLSCell(sheet, maxColumn - 1, row, ClientUtil.getNumberString(grandTotal, 2), fontCurrency10);
		// Returns the grand-total row itself, so a caller writing more lines below must add 1
		// first.
		return row;
	}

	protected int printBasicXlsData(WritableSheet sheet, int maxColumn) throws Exception {
		return 0;
	}

	/**
	 * Writes the head title in bold 12 and returns the next free row. If the title is null or
	 * empty, nothing is written and row is returned unchanged.
	 */
	protected int printHeadTableTitle(WritableSheet sheet, int col, int row) throws Exception {
		String headTitle = getHeadTableTitle();
		if (headTitle == null || "".equals(headTitle)) {
			return row;
		}
		addXLSCell(sheet, col, row, headTitle, getFontBold12());
		row++;
		return row;
	}

	/**
	 * Writes a centred, bordered title merged across columns 0 to maxColumn and returns the next
	 * free row.
	 */
	public int printTitle(WritableSheet sheet, String title, int row, int maxColumn) throws Exception {
		Label cell = new Label(0, row, title, getFontBorderCenter10());
		sheet.addCell(cell);
		sheet.mergeCells(0, row, maxColumn, row);
		row++;
		return row;
	}

	protected void generateOver() {

	}

	/**
	 * Scales the image down to fit the page's content area with its aspect ratio kept, and never
	 * enlarges it. Each axis gets a percentage, and the smaller one is used. For example, on
	 * Letter (612 points wide) with 18-point side margins the content width is 576, so a
	 * 1152-point-wide image that fits vertically gets 50%.
	 */
	protected void addImage(Document document, Image image) throws Exception {
		float maxWidth = document.right() - document.left();
		float maxHight = document.top() - document.bottom();
		float scaleX = image.getWidth() > maxWidth ? (maxWidth / image.getWidth()) * 100f : 100f;
		float scaleY = image.getHeight() > maxHight ? (maxHight / image.getHeight()) * 100f : 100f;
		image.scalePercent(scaleX > scaleY ? scaleY : scaleX);
		image.setAlignment(Image.MIDDLE);
		document.add(image);
	}

	public WritableCellFormat getFontBoldItalic9() {
		return fontBoldItalic9;
	}

	public WritableCellFormat getFontBorder8() {
		return fontBorder8;
	}

	public WritableCellFormat getFontBoldBorder8() {
		return fontBoldBorder8;
	}

	public WritableCellFormat getFontBoldBorderCenter8() {
		return fontBoldBorderCenter8;
	}

	public WritableCellFormat getFontBoldBorderRight8() {
		return fontBoldBorderRight8;
	}

	public WritableCellFormat getFontBorderRight8() {
		return fontBorderRight8;
	}

	public WritableCellFormat getFontBoldCenter10() {
		return fontBoldCenter10;
	}

	public WritableCellFormat getFontBoldRight10() {
		return fontBoldRight10;
	}

	public WritableCellFormat getFontBorderCenter10() {
		return fontBorderCenter10;
	}

	public WritableCellFormat getFontBorderCenter12() {
		return fontBorderCenter12;
	}

	public WritableCellFormat getFontBoldBorderCenterWrap10() {
		return fontBoldBorderCenterWrap10;
	}

	public WritableCellFormat getFontBold12() {
		return fontBold12;
	}

	public WritableCellFormat getFontBoldCenter14() {
		return fontBoldCenter14;
	}

	public WritableCellFormat getFontCourierBorderWrap8() {
		return fontCourierBorderWrap8;
	}

	public WritableCellFormat getFontCourierBorder10() {
		return fontCourierBorder10;
	}

	/**
	 * Matches the code case-insensitively, so "usd" and "USD" pick the same format. A null or any
	 * other code gets the default format, because equalsIgnoreCase is false for null.
	 */
	public WritableCellFormat getFontCurrencyBoldBorder8(String currency) {
		if ("RMB".equalsIgnoreCase(currency)) {
			return rmbBoldBorder8Format;
		}
		if ("USD".equalsIgnoreCase(currency)) {
			return usdBoldBorder8Format;
		}
		return defaultBoldBorder8Format;
	}

	public WritableCellFormat getFontCurrencyBorder8(String currency) {
		if ("RMB".equalsIgnoreCase(currency)) {
			return rmbBorder8Format;
		}
		if ("USD".equalsIgnoreCase(currency)) {
			return usdBorder8Format;
		}
		return defaultBorder8Format;
	}

	public WritableCellFormat getFontCurrencyBoldBorder10(String currency) {
		if ("RMB".equalsIgnoreCase(currency)) {
			return rmbBoldBorder10Format;
		}
		if ("USD".equalsIgnoreCase(currency)) {
			return usdBoldBorder10Format;
		}
		return defaultBoldBorder10Format;
	}

	public WritableCellFormat getFontNumberBoldBorder8() {
		return numberBoldBorder8Format;
	}

	public WritableCellFormat getFontPercentBorder8() {
		return percentBorder8Format;
	}

	public WritableCellFormat getFontNumberBoldBorder10() {
		return numberBoldBorder10Format;
	}

	public WritableCellFormat getFontDateBoldBorder8() {
		return dateBoldBorder8Format;
	}

	public WritableCellFormat getFontBold8() {
		return fontBold8;
	}

	public WritableCellFormat getFontBoldBlack10() {
		return fontBoldBlack10;
	}

	public WritableCellFormat getFontDateBold8() {
		return dateBold8Format;
	}

	public WritableCellFormat getFontIntBold8() {
		return intBold8Format;
	}

	public WritableCellFormat getFontRedTop8() {
		return fontRedTop8;
	}

	public WritableCellFormat getNumberRedTopCellFormat() {
		return numberRedTopCellFormat;
	}

	public WritableCellFormat getIntRedTopCellFormat() {
		return intRedTopCellFormat;
	}

	public WritableCellFormat getDateRedTopCellFormat() {
		return dateRedTopCellFormat;
	}

	public WritableCellFormat getTableHeaderFormat() {
		return tableHeaderFormat;
	}

	public boolean isOutputStreamSet() {
		return outputStreamSet;
	}

	public void setDirectlyPrint(boolean directlyPrint) {
		this.directlyPrint = directlyPrint;
	}
}
