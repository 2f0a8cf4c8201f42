/*
 * Abstract base for print option panels: subclasses register option components under string keys
 * and supply the file name, locale, dialog title and input check. Subclasses also provide the page
 * size combo box, whose selected PrintPageType gives the page Rectangle. The registered components
 * are handed to ClientUtil to restore and save settings under a per-class path, so components must
 * be registered before loadPrintProperties runs. The pane also carries the data to print and the
 * chosen output format, which defaults to PDF.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Rectangle;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class PrintSettingPane extends JPanel
{
	/**
	 * Option keys for addPrintOption; each value is the same text as its constant name.
	 */
	public final static String PRINT_CO = "PRINT_CO";
	public final static String PRINT_MPN = "PRINT_MPN";
	public final static String PRINT_MFG = "PRINT_MFG";
	public final static String PRINT_PURHCASE_UOM_QTY = "PRINT_PURHCASE_UOM_QTY";
	public final static String PRINT_INCOTERMDESCRIPTION = "PRINT_INCOTERMDESCRIPTION";

	public final static String PRINT_TRANSITTIME = "PRINT_TRANSITTIME";
	public final static String PRINT_OVERALL = "PRINT_OVERALL";
	
	public final static String PRINT_PRICEWITHTAX = "PRINT_PRICEWITHTAX";
	public final static String PRINT_COMPLETEDITEMS = "PRINT_COMPLETEDITEMS";
	public final static String PRINT_ACKNOWLEDGMENT = "PRINT_ACKNOWLEDGMENT";
	public final static String PRINT_CERTIFICATE = "PRINT_CERTIFICATE";
	
	public final static String PRINT_COMMENTS = "PRINT_COMMENTS";
	public final static String PRINT_PRIVATENOTES = "PRINT_PRIVATENOTES";
	public final static String PRINT_BOILERPLATE = "PRINT_BOILERPLATE";
	public final static String PRINT_TERMS = "PRINT_TERMS";
	public final static String PRINT_TRACEABLE = "PRINT_TRACEABLE";
	public final static String PRINT_PARTFROM = "PRINT_PARTFROM";
	public final static String PRINT_SOCOST = "PRINT_SOCOST";
	public final static String PRINT_WEIGHT = "PRINT_WEIGHT";
	public final static String PRINT_PAGE_SIZE = "PRINT_PAGE_SIZE";
	public final static String PRINT_BAR_CODE = "PRINT_BAR_CODE";
	public final static String PRINT_DATE = "PRINT_DATE";
	public final static String PRINT_PRINT_NAME = "PRINT_PRINT_NAME";
	public final static String PRINT_UOM = "PRINT_UOM";
	public final static String PRINT_TRIAL_BALANCE = "PRINT_TRIAL_BALANCE";
	public final static String PRINT_SERIAL = "PRINT_SERIAL";
	public final static String PRINT_HS_CODE = "PRINT_HS_CODE";
	
	/**
	 * Reported by isNeedPrintXls; set only by the constructors.
	 */
	private boolean needPrintXls = false;
	private PrintFormatItem printMode = PrintFormatItem.PDF_FORMAT;
	protected Object data = null;
	protected JLabel lbPageType = new JLabel(BB2Translator.getString("PrintSettingPane.PrintPageSize"));
	protected JComboBox txtPageType = null;
	JLabel lbReportType = new JLabel(BB2Translator.getString("DetailPrintSettingUI.ReportType"));
	
	/**
	 * Maps an option key to its component; a second addPrintOption with the same key replaces the
	 * first.
	 */
	private HashMap<String, JComponent> map = new HashMap<String, JComponent>();
	
	protected boolean printInfos = false;
	public boolean getPrintGeneralInfos(){return printInfos;}
	
	/**
	 * Each shorter constructor passes false for the next flag, ending at the four-argument form.
	 */
	public PrintSettingPane(){
		this(false);
	}
	public PrintSettingPane(boolean needPrintXls){
		this(needPrintXls, false);
	}

	public PrintSettingPane(boolean needPrintXls, boolean defaultXls){
		this(needPrintXls, defaultXls, false);
	}
	
	public PrintSettingPane(boolean needPrintXls, boolean defaultXls, boolean onlyXls)
	{
		this(needPrintXls, defaultXls, onlyXls, false);
	}

	public PrintSettingPane(boolean needPrintXls, boolean defaultXls, boolean onlyXls, boolean printLabel){
		this.needPrintXls = needPrintXls;
	}
    
	public Object getData()
	{
		return data;
	}

	public void setData(Object data)
	{
		this.data = data;
	}
	
	/**
	 * Always false here; subclasses that print PDF can override it.
	 */
	public boolean isPrintPdf(){
		return false;
	}
	
	public abstract String getPrintFileName();

	public abstract boolean checkInputAndGetData() throws Exception;
	
	public abstract java.util.Locale getSelectedLocale();
	
	public abstract String getPrintDialogTitle();
	
	/**
	 * Uses the runtime class's simple name, so each subclass gets its own settings file; an
	 * anonymous subclass yields an empty name, which the load and save methods treat as no file.
	 */
	protected String getID()
	{
		return super.getClass().getSimpleName();
	}
	
	protected void addPrintOption(String item, JComponent component)
	{
		map.put(item, component);
	}

	public boolean isNeedPrintXls()
	{
		return needPrintXls;
	}
	
	/**
	 * Hook for subclasses; the base version ignores the flag.
	 */
	public void operationReportType(boolean defaultXls){
		//do nothing
	}
	
	public PrintFormatItem getPrintMode() {
		return printMode;
	}


	public void setPrintMode(PrintFormatItem printMode) {
		this.printMode = printMode;
	}	
	
	public static final class Orientation
	{
		public static final String PORTRAIT = "Portrait";
		public static final String LANDSCAPE = "Landscape";
	}
	
	/**
	 * Expects a subclass to have assigned txtPageType with PrintPageType items; with no selection
	 * the cast yields null and the getPageSize call throws NullPointerException.
	 */
	public Rectangle getPageSize()
	{
		return ((PrintPageType)this.txtPageType.getSelectedItem()).getPageSize();
	}
	
	public PrintPageType getPrintPageType()
	{
		return ((PrintPageType)this.txtPageType.getSelectedItem());
	}
	
	/** Restore UI settings */
	public void loadPrintProperties()
	{
		String fileName = getID();
		if (fileName == null || fileName.equals("")) return;
		// The path is PrintSetting plus the platform separator plus the class name, e.g.
		// PrintSetting/FooPane on Unix-like systems.
		ClientUtil.loadProperties("PrintSetting" + File.separator + fileName, map);
	}
	
	/** Save UI settings. */
	public void savePrintProperties()
	{
		String fileName = getID();
		if (fileName == null || fileName.equals("")) return;
		ClientUtil.saveProperties("PrintSetting" + File.separator + fileName, map);
	}
	

}
