/*
 * Mutable holder for one print request: output format, page ranges, locale, page type and an
 * optional target file. Pages are kept in insertion order in a Vector that getSelectedPages shares
 * with callers, while getPages hands out an array copy.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

public class PrintConfigParameters {

	private PrintFormatItem printMode = null;

	private Vector<PrintPage> selectedPages;

	private Locale selectedLocale = null;

	private PrintPageType printPageType = null;

	private File saveAsFile = null;

	public PrintConfigParameters() {
		this(PrintFormatItem.PDF_FORMAT, new Vector<PrintPage>());
	}

	public PrintConfigParameters(PrintFormatItem printMode, Vector<PrintPage> selectedPages) {
		this.printMode = printMode;
		this.selectedPages = selectedPages;
	}

	public void setPrintMode(PrintFormatItem printMode) {
		this.printMode = printMode;
	}

	public PrintFormatItem getPrintMode() {
		return printMode;
	}

	/**
	 * A single page is stored as a range whose start and end are equal; negative numbers are
	 * silently ignored.
	 */
	public void addPage(int pageNumber) {
		if (pageNumber < 0)
			return;
		addPage(pageNumber, pageNumber);
	}

	public void addPage(int start, int end) {
		if (start < 0 || end < 0)
			return;

		// Reversed bounds are swapped, so addPage(5, 2) stores the range 2 to 5; duplicates and
		// overlapping ranges are kept as separate entries.
		if (start > end) {
			int temp = start;
			start = end;
			end = temp;
		}

		selectedPages.add(new PrintPage(start, end));
	}

	public PrintPage[] getPages() {
	    PrintPage[] pages = selectedPages.toArray(new PrintPage[0]);
		return pages;
	}

	public void clearSelectedPages() {
		if (selectedPages.size() > 0)
			selectedPages.clear();
	}

	public Locale getSelectedLocale() {
		return selectedLocale;
	}

	public void setSelectedLocale(Locale selectedLocale) {
		this.selectedLocale = selectedLocale;
	}

	public Vector<PrintPage> getSelectedPages() {
		return selectedPages;
	}

	public void setSelectedPages(Vector<PrintPage> selectedPages) {
		this.selectedPages = selectedPages;
	}

	public PrintPageType getPrintPageType() {
		return printPageType;
	}

	public void setPrintPageType(PrintPageType printPageType) {
		this.printPageType = printPageType;
	}

	public File getSaveAsFile() {
		return saveAsFile;
	}

	public void setSaveAsFile(File saveAsFile) {
		this.saveAsFile = saveAsFile;
	}
}
