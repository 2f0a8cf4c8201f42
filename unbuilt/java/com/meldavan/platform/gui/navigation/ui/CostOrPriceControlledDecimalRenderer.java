/*
 * Renders cost or price values in Swing table cells and in Excel and PDF print output, hiding them
 * when the user lacks the matching view permission. The permission is looked up once from
 * PermissionPanel in the constructor and cached in isPermission, which every rendering and print
 * method then reads. Displayed text comes from ClientUtil's controlled-decimal formatting, while
 * Excel output keeps permitted numbers numeric with a four-decimal pattern.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class CostOrPriceControlledDecimalRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

    /**
     * Only the one-argument constructor reads isCost, to choose which permission to check; the
     * no-argument constructor leaves it true.
     */
    private boolean isCost=true;
    /**
     * Fixed at construction, so a permission granted or revoked later does not change what an
     * existing renderer shows.
     */
    private boolean isPermission=true;
    

    public CostOrPriceControlledDecimalRenderer() {
    	super();
	  // Either permission is enough here, and unlike the other constructor this one keeps the
	  // default horizontal alignment.
	  isPermission=PermissionPanel.containPermission("VIEW_INVENTORY_COST")||PermissionPanel.containPermission("VIEW_SALES_PRICE");
    }
    
    
  
    /**
     * Creates new <code>CostOrPriceControlledDecimalRenderer</code> instance.
     * 
     * @param isCost
     *            <code>true</code> to check the cost permission,
     *            <code>false</code> to check the sales price permission
     */
    public CostOrPriceControlledDecimalRenderer(boolean isCost) {
        super();
      	this.isCost=isCost;
      	setHorizontalAlignment(JLabel.RIGHT);
        if(this.isCost){
        	isPermission=PermissionPanel.containPermission("VIEW_INVENTORY_COST");
        }else{
        	isPermission=PermissionPanel.containPermission("VIEW_SALES_PRICE");
        }
    }

    /**
     * Shows numeric values with the controlled number of decimals, or an empty
     * text when the user lacks the view permission.
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Runs first so selection colours and the default text are applied; the branches below
        // only replace the text, and values of other types, null included, keep that default
        // whatever the permission.
        super.getTableCellRendererComponent(table, obj, isSelected, hasFocus, row, column);

        if (obj instanceof Number) {
        	if(isPermission==false){
        		this.setText("");
        	}else{
        	BigDecimal tempNumber = new BigDecimal(obj.toString());
            String valueString = ClientUtil.getNumberStringControlledDecimal(tempNumber);
            setText(valueString);
            setToolTipText(valueString);
        	}
        } else if (obj instanceof String) {

        	if(isPermission==false){
        		this.setText("");
        	}else{
            String objString = ""; 
            String styleString = ""; 
            if ( obj != null ){
                objString = (obj).toString(); 
            }    
            // A string that is empty or fails isDoubleDigit shows as empty text, not as the raw
            // string.
            if((objString != null) && !"".equals(objString)
                    && ClientUtil.isDoubleDigit(objString, true)) 
            {
                styleString = ClientUtil.getStringControlledDecimal((obj).toString());
            }
            setText(styleString);
            setToolTipText(styleString);
        	}
        }else if (obj instanceof SetUserObjectValue) {
        	  // A permitted SetUserObjectValue keeps the text set by super; only the blank case
        	  // changes it.
        	  if(isPermission==false){
        		  this.setText("");
              }
        }
                    
        return this;
    }



@Override
public void addPrintExcelCell(int colums, int row, Object vo,
		Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
	WritableCell cell = null;
	// A null value adds no cell, leaving that sheet position empty.
	if (value != null) {
		String desc = "";
		if (value != null) {

			desc = ClientUtil
					.getNumberStringControlledDecimal(ClientUtil
							.getStringBigDeciaml(value.toString(),
									10));
		}
		if(isPermission==false){
			desc="";
		}
		// A permitted Number goes back through getStringNumber to a double so Excel stores a number
		// shown with four decimals; a string value, or any value without permission, becomes a
		// text label, blank in the latter case.
		if (value instanceof Number&&isPermission) {
           cell = new jxl.write.Number(colums, row,
           		Double.valueOf(ClientUtil.getStringNumber(desc)).doubleValue());
           String pattern = "#,##0.0000";
           NumberFormat cnf = new NumberFormat(pattern);
           WritableCellFormat wrcf = new WritableCellFormat(cnf);
           cell.setCellFormat(wrcf);
         
		}else{
		cell = new Label(colums, row, desc);
	     }
	       sheet.addCell(cell);
	}
}


@Override
public PdfPCell getPrintCell(Object vo, Object value, Font readFont)
throws Exception {
	   PdfPCell cell = new PdfPCell();
		String desc = "";
		if (value != null) {

			desc = ClientUtil
					.getNumberStringControlledDecimal(ClientUtil
							.getStringBigDeciaml(value.toString(),
									10));
		}
		   if(isPermission==false){
				desc="";
			}
		// A null value yields a cell with no phrase, while a value hidden by permission gets a
		// phrase with empty text.
		if (value != null) {
			cell.setPhrase(TemplateGenerator
					.getPhraseFromText(desc, readFont));
		}
		return cell;
}

}
