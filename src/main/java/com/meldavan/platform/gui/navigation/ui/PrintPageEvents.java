/*
 * iText page event listener that keeps PdfPageEventHelper's empty callbacks unchanged.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.pdf.PdfPageEventHelper;

public class PrintPageEvents extends PdfPageEventHelper {
}
