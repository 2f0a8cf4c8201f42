/*
 * Renders table cells as text that looks like a hyperlink. Part keys and parts become part number
 * plus type, numbers are formatted to a set number of decimals, and other values use toString.
 * Whether non-part values get link styling is decided by isHyperLinkable. Link styling is HTML:
 * blue and underlined, or only underlined when the row is selected.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
* <p>
* Title: Hyper-link supported table cell renderer
*
* Description: text of the part will be show or used by getText(PartPK pk);
* </p>
*/

public class DefaultHyperRenderer extends DefaultTableCellRenderer implements HyperLinkable{

  /**
   * This is the number of decimals passed to ClientUtil.getNumberString. The boolean constructor
   * keeps the default 4 but can turn formatting off altogether.
   */
  private int decimal=4;
  private boolean formatNumber=true;

  public DefaultHyperRenderer() {
  }
  public DefaultHyperRenderer(int decimal) {
    this.decimal=decimal;
  }

  public DefaultHyperRenderer(boolean formatNumber) {
    this.formatNumber=formatNumber;
  }

  public boolean isFormatNumber(){
    return this.formatNumber;
  }

  public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row,
      int column) {

    super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                    row, column);

    // super has already set the label from the value. The branches below replace that text
    // according to the value's type.
    if(this.getText() !=null){
      if(value==null)
        this.setText("");
      else if(value instanceof PartPK){
        PartPK pk=(PartPK)value;
        String partNumber=pk.getPartNumber();
        String text=this.getText(pk);
        // Only a real part number gets link styling. For example, number P100 with type A,
        // unselected, gives <html><font color='blue'><u>P100 , A</u></font></html>. An empty
        // number or NA (in any case) is passed to isNullObject, which chooses between a blank cell
        // and plain text.
        if(partNumber!=null && !partNumber.equalsIgnoreCase("") && !partNumber.equalsIgnoreCase("NA"))
          this.setText(getRendererHtmlText(text,isSelected));
        else if(ClientUtil.isNullObject(partNumber))
          this.setText("");
        else this.setText(text);
      }else if(value instanceof BB2Part){
        BB2Part part=(BB2Part)value;
        if(part.getPartPk()==null || ClientUtil.isNullObject(part.getPartPk().getPartNumber()))
          this.setText("");
        else{
          PartPK pk=part.getPartPk();
          String partNumber=pk.getPartNumber();
          String text=this.getText(pk);
          if(partNumber!=null && !partNumber.equalsIgnoreCase("") && !partNumber.equalsIgnoreCase("NA")){
            this.setText(getRendererHtmlText(text,isSelected));
          }else
            this.setText(text);
        }
      }else if(value instanceof Number){
        if(formatNumber){
          if(!isHyperLinkable(table,row,column))
            this.setText(ClientUtil.getNumberString(((Number)value),decimal));
          else
            this.setText(getRendererHtmlText(ClientUtil.getNumberString(((Number)value),decimal),isSelected));
        }else{
          if(!isHyperLinkable(table,row,column))
            this.setText(((Number)value).toString());
          else
            this.setText(getRendererHtmlText(((Number)value).toString(),isSelected));
        }
      }else{
        String text=value.toString();
        if(!isHyperLinkable(table,row,column))
          this.setText(text);
        else
          this.setText(getRendererHtmlText(text,isSelected));
      }
    }
    // Selected rows keep the selection background that super chose; every other row is forced to
    // white.
    if(!isSelected)
      this.setBackground(Color.white);
    // The tooltip repeats the final cell text, HTML included, which Swing also renders. A cell
    // holding the HTML line-break placeholder gets no new tooltip.
    if(value!=null && !value.toString().equals("<html><br></html>")){
      this.setToolTipText(this.getText());
    }
    return this;
  }

  /**
   * The choice rests on the model value, not on the rendered text. Null is never a link, a String
   * is judged against the fixed list below, and any other type is always a link.
   */
  public boolean isHyperLinkable(JTable table, int row, int column){
    Object value=table.getValueAt(row,column);
    if(value==null)
      return false;
    else if(value instanceof String){
      String s=(String)value;
      boolean b=(s.equals("")||s.equals(".")||s.equals("NA")||s.equals("<html><br></html>"));
      return !b;
    }
    return true;
  }

  protected String getRendererHtmlText(String text, boolean selected){
    return getRendererHtmlText(text,selected,false);
  }

   /**
    * Bold wraps the text inside the underline. A selected cell drops the blue colour so the
    * table's selection foreground shows through.
    */
   protected String getRendererHtmlText(String text, boolean selected, boolean bold){
    if(bold){
      text="<b>"+text+"</b>";
    }
    if(selected)
      return "<html><u>"+text+"</u></html>";
    else
      return "<html><font color='blue'><u>"+text+"</u></font></html>";
  }

  /**
   * Gives the part number and part type joined by " , ", for example "P100 , A". Subclasses can
   * override this to change what part cells show.
   */
  protected String getText(PartPK pk){
    return pk.getPartNumber()+" , "+pk.getPartType();
  }
}
