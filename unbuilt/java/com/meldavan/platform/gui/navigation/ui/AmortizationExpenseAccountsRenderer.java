/*
 * Renders a collection of amortization expense account entries as comma-separated
 * "account-percent%" text in three places: a Swing table cell, where it is also the tooltip; a
 * JExcelApi sheet label; and an iText PDF cell. All three build the text the same way. Items of
 * either of two VO types add their account and percent, with trailing zeros stripped by
 * ClientUtil. Any other item is skipped. For Excel and PDF, plain String values pass through
 * unchanged. Any other value leaves the table cell as the default renderer set it, adds nothing to
 * the sheet, and yields an empty PDF cell.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

public class AmortizationExpenseAccountsRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer
{

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // The superclass call sets colours and the default text from the value; the collection
        // branch then overwrites that text.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        
        if(value instanceof Collection)
        {
            
            String text = "";
            
            Collection c = (Collection)value;
            Iterator it = c.iterator();
            while(it.hasNext())
            {
               Object obj = it.next();
               
               if(obj instanceof AssetAmortizationExpenseAccountVO)
               {
                   AssetAmortizationExpenseAccountVO vo = (AssetAmortizationExpenseAccountVO)obj;
                   
                   // Each entry is prefixed with a comma, and the leading comma is removed after
                   // the loop. Two entries "6001-60%" and "6002-40.5%" therefore join as
                   // "6001-60%,6002-40.5%".
                   text += "," + vo.getAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(vo.getPercent()) + "%";
               }
               else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
               {
                   AssetDeprAmortizationExpenseAccountVO vo = (AssetDeprAmortizationExpenseAccountVO)obj;
                   
                   text += "," + vo.getAmortizationExpenseAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(vo.getPercent()) + "%";
               }
            }
            // An empty collection, or one with no matching items, leaves the text empty, and
            // substring is skipped.
            text = text.isEmpty() ? "" : text.substring(1, text.length());
            setText(text);
            setToolTipText(text);
        }
        return this;
    }
    
    
    /////////////////////////////////////////////////////////////
    // PrintInfoRenderer Interface Methods                     //
    /////////////////////////////////////////////////////////////

	public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception
    {
        // Builds the same text as the table renderer and writes it as a Label at the given column
        // and row with the caller's format.
        if(value instanceof Collection)
        {
            
            String text = "";
            
            Collection c = (Collection)value;
            Iterator it = c.iterator();
            while(it.hasNext())
            {
               Object obj = it.next();
               
               if(obj instanceof AssetAmortizationExpenseAccountVO)
               {
                   AssetAmortizationExpenseAccountVO o = (AssetAmortizationExpenseAccountVO)obj;
                   
                   text += "," + o.getAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(o.getPercent()) + "%";
               }
               else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
               {
                   AssetDeprAmortizationExpenseAccountVO o = (AssetDeprAmortizationExpenseAccountVO)obj;
                   
                   text += "," + o.getAmortizationExpenseAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(o.getPercent()) + "%";
               }
            }
            text = text.isEmpty() ? "" : text.substring(1, text.length());
            
            Label l = new Label(colums, row, text, format);
            sheet.addCell(l);
        }
        else if(value instanceof String)
        {
            String text = "";
            if(value != null)
            {
                text = value.toString();
            }
            
            Label l = new Label(colums, row, text, format);
            sheet.addCell(l);
        }
	}
        
	/**
	 * Always returns a cell, so the caller never has to handle null.
	 */
	public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception
        {
            if(value instanceof Collection)
            {
                String text = "";
                
                Collection c = (Collection)value;
                Iterator it = c.iterator();
                while(it.hasNext())
                {
                   Object obj = it.next();
                   
                   if(obj instanceof AssetAmortizationExpenseAccountVO)
                   {
                       AssetAmortizationExpenseAccountVO o = (AssetAmortizationExpenseAccountVO)obj;
                       
                       text += "," + o.getAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(o.getPercent()) + "%";
                   }
                   else if(obj instanceof AssetDeprAmortizationExpenseAccountVO)
                   {
                       AssetDeprAmortizationExpenseAccountVO o = (AssetDeprAmortizationExpenseAccountVO)obj;
                       
                       text += "," + o.getAmortizationExpenseAccount() + "-" + ClientUtil.getNumberStringWithoutEndZero(o.getPercent()) + "%";
                   }
                }
                text = text.isEmpty() ? "" : text.substring(1, text.length());
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(text, font));
                return cell;

            }
            else if(value instanceof String)
            {
                String text = "";
                if(value != null)
                    text  = value.toString();

                PdfPCell cell = new PdfPCell();
                cell.setPhrase(new Phrase(text, font));
                return cell;
            }
            
            // Values that are neither a collection nor a String still get an empty cell, so the
            // table layout keeps its column.
            return new PdfPCell();//do nothing;
            
        }
        
}
