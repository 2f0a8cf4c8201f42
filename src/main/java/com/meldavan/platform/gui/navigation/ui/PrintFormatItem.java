/*
 * Closed set of export formats, PDF and spreadsheet, each pairing a numeric mode with a display
 * label; the private constructor prevents other instances, and toString returns the label.
 */
package com.meldavan.platform.gui.navigation.ui;

public class PrintFormatItem {

	public static final PrintFormatItem PDF_FORMAT = new PrintFormatItem(1, "PDF Document (*.PDF)");

	public static final PrintFormatItem XLS_FORMAT = new PrintFormatItem(2, "Spreadsheet (*.XLS)");

	private String displayName = null;

	private int mode = -1;

	private PrintFormatItem(int mode, String displayName) {
		this.mode = mode;
		this.displayName = displayName;
	}

	int getMode() {
		return mode;
	}

	String getDisplayName() {
		return displayName;
	}

	public String toString() {
		return displayName;
	}
}
