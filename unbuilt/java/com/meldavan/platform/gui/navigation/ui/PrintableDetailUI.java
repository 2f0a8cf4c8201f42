/*
 * Gives a print setting pane, a template generator and the template print data for printing.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface PrintableDetailUI {

	public PrintSettingPane getConcretSettingPane();
	public TemplateGenerator getConcretGenerator();
	public Object[] getTemplatePrintData();
}
