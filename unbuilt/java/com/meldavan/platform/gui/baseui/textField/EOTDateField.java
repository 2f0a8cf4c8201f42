/*
 * Date chooser adapted to the EOTQueryField interface: the value and text are read from the
 * chooser's own date, while the value, text, column, comma and border setters do nothing.
 */
package com.meldavan.platform.gui.baseui.textField;

import com.meldavan.platform.gui.query.field.EOTQueryField;
import com.meldavan.platform.util.ObjectHelper;
import com.toedter.calendar.JDateChooser;

import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.swing.border.Border;

public class EOTDateField extends JDateChooser  implements EOTQueryField {

    private static final long serialVersionUID = 1L;

    @Override
	public void setColumns(int columns) {

    }

    @Override
	public void setAllowcomma(boolean allowcomma) {

    }

    @Override
	public void setFieldBorder(Border border) {

    }

    @Override
	public void setValue(Object value) {

    }
    @Override
	public String getText(){
        String str = null;
        DateFormat   format   =   new   SimpleDateFormat("yyyy-MM-dd"); 
         // This replaces the pattern made on the line above, so the text uses the default locale's
         // medium date style; null is returned when ObjectHelper.isNULL reports no date.
         format = DateFormat.getDateInstance(java.text.DateFormat.MEDIUM); 
        if(!ObjectHelper.isNULL(super.getDate())){
            str = format.format(super.getDate());
        }
        return str;
    }

    @Override
	public Object getValue(){
        // Returns the chooser's date object itself, not a formatted string, so callers receive a
        // date or null.
        return super.getDate();
    }
    @Override
	public void setText(String text){
    }

    @Override
	public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    @Override
	public void addPropertyChangeListener(PropertyChangeListener accessor){
        super.addPropertyChangeListener(accessor);
    }

}
