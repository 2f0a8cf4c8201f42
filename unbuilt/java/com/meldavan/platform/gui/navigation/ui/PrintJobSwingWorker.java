/*
 * Background print job for a list UI, run through AbstractDetailThread. The constructor captures
 * the requested page ranges, keeps the advance model only when its group size is nonzero, and sets
 * up reusable jxl cell formats. The cell helpers turn values into spreadsheet cells or
 * right-aligned PDF number cells, handing off to a PrintInfoRenderer when the column renderer is
 * one, and buildRowValues turns each column expression into a value by reflection on the row
 * object.
 */
package com.meldavan.platform.gui.navigation.ui;

import ca.odell.glazedlists.impl.adt.barcode2.Element;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import jxl.format.Alignment;
import jxl.write.DateFormat;
import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WriteException;

public class PrintJobSwingWorker extends AbstractDetailThread {

	private AbstractListUI listUI = null;

	private PrintConfigParameters printParas = null;

	private int printType = 0;
	
	ConfigurationItem[] configItems;

	private LinkedHashMap<Integer, TableColumn> columnMap = new LinkedHashMap<Integer, TableColumn>();

	String[] headers;

	String[] fieldNames;

	String[] columnAligns;

	String[] columnTypes;

	int[] columnWidths;

	TableColumn[] columns;

	HyperElementTable table = null;

	PrintPage[] pages;

	private WritableFont baseFont = new WritableFont(WritableFont.ARIAL, 8);

	private WritableCellFormat defaultFormat = new WritableCellFormat(baseFont);
	
	private WritableCellFormat rightAlignFormat = new WritableCellFormat(baseFont);
	
	private WritableCellFormat wrapFormat = new WritableCellFormat(baseFont);
	
	private WritableCellFormat rightWrapFormat = new WritableCellFormat(baseFont);

	private NumberFormat decimalFormat = getControlledDecimalFormat();
	
	private NumberFormat fourDpFormat = new NumberFormat("#,##0.0000");
	
	private NumberFormat twoDpFormat = new NumberFormat("#,##0.00");
	
	private NumberFormat intFormat = new NumberFormat("#,##0");
	
	private WritableCellFormat decimalCellFormat = new WritableCellFormat(baseFont, decimalFormat);
	
	private WritableCellFormat fourDpCellFormat = new WritableCellFormat(baseFont, fourDpFormat);
	
	private WritableCellFormat twoDpCellFormat = new WritableCellFormat(baseFont, twoDpFormat);
	
	private WritableCellFormat intCellFormat = new WritableCellFormat(baseFont, intFormat);
	
	private DateFormat dateFormat = new DateFormat("yyyy-MM-dd");

	private DateFormat dateTimeFormat = new DateFormat("yyyy-MM-dd HH:mm:ss");
	
	private WritableCellFormat dateCellFormat = new WritableCellFormat(baseFont, dateFormat);
	
	private WritableCellFormat dateTimeCellFormat = new WritableCellFormat(baseFont, dateTimeFormat);
	
	/**
	 * Field initializers run before the constructor body, so this holds the locale that was active
	 * before the job switches it.
	 */
	private Locale locale = ClientContext.getLocale();
	
	private PrintJobAdvanceModel advanceModel = null;
	
	ArrayList<Integer> selectedRows = new ArrayList<Integer>();
	
	public PrintJobSwingWorker(AbstractListUI ui, PrintConfigParameters printParas,
	        PrintJobAdvanceModel model) {
		super(ui);
		listUI = ui;
		
		if(model != null) {
		    // A group size of 0 means no grouping, so the model is dropped and advanceModel stays
		    // null.
		    this.advanceModel = (model.getGroupSize() == 0) ? null : model;
		}
		
		ui.getCloneTable();

		this.printParas = printParas;

		pages = this.printParas.getPages();

		// The selected locale applies only between here and the restore below; restoring from the
		// saved field puts back the caller's locale.
		ClientContext.setLocale(printParas.getSelectedLocale());

		if (printType == 0 || printType == 1) {
		}

		ClientContext.setLocale(locale);

		try {
            rightAlignFormat.setAlignment(Alignment.RIGHT);
            rightWrapFormat.setAlignment(Alignment.RIGHT);
            wrapFormat.setWrap(true);
            rightWrapFormat.setWrap(true);
        } catch (WriteException e) {
            ClientUtil.showException(ui, e);
        }
	}

	/**
	 * Sets none of the worker's own state: listUI, printParas and pages stay null, and the jxl
	 * formats keep their default alignment and no wrapping.
	 */
	public PrintJobSwingWorker(AbstractListUI ui, PrintConfigParameters printParas) {
		super(ui);
	}

	public Object queryFromServer() throws ServerActionException {
		return "";
	}

	public void actionPerformed(Object vo) throws Exception {
	}

	public com.lowagie.text.Font getColunmFont() {
		return null;
	}

	public void addXLSCell(Object value, int currentRow, int i, WritableSheet sheet) throws Exception {
		addXLSCell(value, currentRow, i, sheet, null);
	}

	public void addXLSCell(Object vo, Object value, int currentRow, int i, WritableSheet sheet) throws Exception {
		addXLSCell(vo, value, currentRow, i, sheet, null);
	}

	public void addXLSCell(Object vo, Object value, int currentRow, int i, WritableSheet sheet,
			TableCellRenderer renderer) throws Exception {
		String strValue = "";
		WritableCell lbValue = null;
		WritableImage wi = null;

		// A PrintInfoRenderer writes its cells directly into the sheet using defaultFormat, so
		// nothing is left for the shared add step below.
		if (renderer instanceof PrintInfoRenderer) {
			PrintInfoRenderer cellRenderer = (PrintInfoRenderer) renderer;
			cellRenderer.addPrintExcelCell(i, currentRow, vo, value, defaultFormat, sheet);
		} else {
			if (value instanceof ImageIcon) {
				ImageIcon icon = (ImageIcon) value;
			} 
		}
		
		if (lbValue != null) {
			sheet.addCell(lbValue);
		} else if (wi != null) {
			sheet.addImage(wi);
		}
	}

	public void addXLSCell(Object value, int currentRow, int i, WritableSheet sheet, TableCellRenderer renderer)
			throws Exception {
		String strValue = "";
		WritableCell lbValue = null;
		WritableImage wi = null;

		if (value instanceof ImageIcon) {
			ImageIcon icon = (ImageIcon) value;
		} 
		
		if (lbValue != null) {
			sheet.addCell(lbValue);
		} else if (wi != null) {
			sheet.addImage(wi);
		}
	}

	private Object getColumnValue(Element element, TableColumn column) throws Exception {
        return null;
	}

	public void addPDFCell(java.math.BigDecimal value, PdfPTable table) {
		addPDFCell(value, table, false);
	}

	public void addPDFCell(java.math.BigDecimal value, PdfPTable table, boolean isFourDps) {
		// Scale is 4 decimals when isFourDps is set and 2 otherwise; the cell is right aligned.
		String str = ClientUtil.getNumberString(value, isFourDps ? 4 : 2);
		PdfPCell cell = new PdfPCell(TemplateGenerator.getPhraseFromText(str, getValueFont()));
		cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		table.addCell(cell);
	}

    private PdfPCell createPdfCell(Object vo, Object value, int index, String align,
            String renderStr) throws Exception {
        return null;
    }

    private void addPdfCellWithAlign(Object vo, Object value, int index, String align,
            PdfPTable table, String renderStr) throws Exception {
    }
    
    private void addPdfCellAligned(Object value, int index, String align, PdfPTable table, 
            String renderStr) throws Exception {
    }
    
	public com.lowagie.text.Font getValueFont() {
	    return null;
	}

	/**
	 * Returns one entry per expression, in order, so the result lines up with the columns. Each
	 * expression is empty, a PropetyConstruct: class, an Object: constructor call, a dotted getter
	 * chain, or a + joined concatenation.
	 */
	private Vector buildRowValues(Object vo, String[] methods) throws Exception {
		Vector row = new Vector();
		for (int i = 0; i < methods.length; i++) {
			// Null or empty expressions still add an empty string so later columns keep their
			// positions.
			if (methods[i] == null || methods[i].equals("")) {
				row.addElement("");
				continue;
			}
			// 17 is the prefix length; a bare name such as Foo is looked up as
			// bb.gui.conf.construct.Foo, a dotted name is used as given, and construct(vo)
			// supplies the value.
			if (methods[i].startsWith("PropetyConstruct:")) {
				String keyName = methods[i].substring(17);
				if (keyName.indexOf(".") < 0) {
					keyName = "bb.gui.conf.construct."+ keyName;
				}
				row.addElement(((PropetyConstruct)ReflectUtil.createInstance(keyName, new Object[0])).construct(vo));	
 			} else if (methods[i].startsWith("Object:")) {
				// The text after the 7 character prefix must read ClassName:arg+arg, so
				// Foo:a.b+"x" builds Foo from the value at path a.b and the literal x; without a
				// colon substring(0, -1) throws.
				String keyName = methods[i].substring(7);
				int index = keyName.indexOf(':');
				String className = keyName.substring(0,index);
				String paramName = keyName.substring(index+1);
				String[] paramNames = paramName.split("\\+");
				Object[] param = new Object[paramNames.length];
				for (int j=0;j<paramNames.length;j++) {
					param[j] = resolveKeyValue(vo,paramNames[j]);
				}
				row.addElement(ReflectUtil.createInstance(className,param));
			} else if(methods[i].indexOf("+") == -1) {
				String methodName = methods[i];
				// Each dot-separated token names a public no-argument method called on the
				// previous result, so getCustomer.getName yields vo.getCustomer().getName().
				StringTokenizer token = new StringTokenizer(methodName, ".");
				String thisMethodName = null;
				Method thisMethod = null;
				Object thisObject = vo;
				while (token.hasMoreTokens()) {
					thisMethodName = (String) token.nextToken();
					// A quoted token ends the chain and its text, with quotes removed, becomes the
					// value; because tokens are split on dots, a literal cannot contain a dot.
					if (thisMethodName.startsWith("\"")) {
					    String str = thisMethodName;
						str = str.substring(1);
					    if (str.endsWith("\"")) {
					        str = str.toString().substring(0,str.length()- 1);
						}
						thisObject = str;
						break;
					} else {
						// A null partway through stops the chain, and a null final result is
						// stored as an empty string.
						if (thisObject == null) {
							break;
						}
						thisMethod = (Method) thisObject.getClass().getMethod(thisMethodName);
						thisObject = thisMethod.invoke(thisObject);
					}
				}
				if (thisObject == null) {
					row.addElement("");
				} else {
					row.addElement(thisObject);

				}
			} else {
				String text = "";
				// Parts are joined in order: a <br> tag, plain or escaped, adds CRLF, other
				// tag-like parts are dropped, quoted parts add their text, and anything else is a
				// getter chain; getCode+" - "+getName gives the code, then " - ", then the name.
				StringTokenizer token = new StringTokenizer(methods[i], "+");
				while (token.hasMoreTokens()) {
					String thisText = (String) token.nextToken();
					if (thisText.trim().startsWith("<") && thisText.trim().endsWith(">")) {
						if (thisText.equals("<br>") || thisText.equals("&lt;br&gt;")) {
							text += "\r\n";
						}
					}  else if (thisText.startsWith("\"")) {
					    String str = thisText;
					    str = str.substring(1);
					    if (str.endsWith("\"")) {
					        str = str.toString().substring(0,str.length()- 1);
					    }
						text += str;
					} else {
						String methodName = thisText;
						StringTokenizer tokenText = new StringTokenizer(methodName, ".");
						String thisMethodName = null;
						Method thisMethod = null;
						// As in the single-chain branch, a null along the chain stops it, and a
						// null result adds nothing to the text.
						Object thisObject = vo;
						while (thisObject != null && tokenText.hasMoreTokens()) {
							thisMethodName = (String) tokenText.nextToken();
							thisMethod = (Method) thisObject.getClass().getMethod(thisMethodName);
							thisObject = thisMethod.invoke(thisObject);
						}
						if (thisObject != null) {
							text += thisObject.toString();
						}
					}
				}
				row.addElement(text);
			}
		}
		return row;
	}

	/**
	 * A key wrapped in double quotes is returned as the literal between them; otherwise each
	 * dot-separated part is read with ReflectUtil.getObjectBeanValue from the previous value,
	 * returning null as soon as one step gives null.
	 */
	private Object resolveKeyValue(Object subObject, String key) throws Exception {
		if (key.startsWith("\"") && key.endsWith("\"")) {
			return key.substring(1,key.lastIndexOf("\""));
		}
		String[] keys = key.split("\\.");
		for (int i =0; i<keys.length;i++) {
			subObject = ReflectUtil.getObjectBeanValue(subObject, keys[i]);
			if (subObject == null) {
				return null;
			}
		}
		return subObject;
	}

	private String getCellText(Object obj, int column, TableCellRenderer renderer) {
		return null;
	}
	
	/**
	 * get the controlled decimalFormat 
	 */
	public static NumberFormat getControlledDecimalFormat() {
	    String number = "#,##0.";
		return new NumberFormat(number);
	}
}
