/*
 * Formatted text field used as a query or picker input that can force upper case and carries
 * allowcomma and isNum flags for a digit filter. Upper-case conversion happens in setText and
 * replaceSelection whenever the inherited uppercaseFlag is on, so both programmatic text and typed
 * characters are covered. The picker hooks at the end return null and supply no extra commands,
 * parameters or conditions.
 */
package com.meldavan.platform.gui.baseui.textField;

import com.meldavan.platform.gui.baseui.EOTFormattedTextField;
import com.meldavan.platform.gui.baseui.EOTUpperFormatter;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import javax.swing.JFormattedTextField;
import javax.swing.border.Border;
import javax.swing.plaf.TextUI;
import javax.swing.text.DocumentFilter;
import javax.swing.text.InternationalFormatter;

import org.springframework.richclient.command.AbstractCommand;

public class EOTPickerTextField extends EOTFormattedTextField implements EOTQueryField {
	private boolean   allowcomma ;
	private boolean isNum ;
	
	public EOTPickerTextField(boolean allowcomma,boolean isNum,boolean uppercaseFlag){
		// Only this constructor sets uppercaseFlag and installs an EOTUpperFormatter, and it does
		// so only when the flag is true.
		this.uppercaseFlag = uppercaseFlag;
		this.isNum = isNum;
		this.allowcomma=allowcomma;
		if(uppercaseFlag){
			setFormatter(new EOTUpperFormatter(uppercaseFlag));
		}
	}
	
	public EOTPickerTextField(boolean allowcomma,boolean isNum){
		super();
		this.isNum = isNum;
		this.allowcomma=allowcomma;
	}
	
	public EOTPickerTextField(EOTUpperFormatter eotUpperFormatter){
		super(eotUpperFormatter);
	}
	
	public EOTPickerTextField(EOTUpperFormatter eotUpperFormatter,boolean allowcomma,boolean isNum){
		super(eotUpperFormatter);
		this.isNum = isNum;
		this.allowcomma=allowcomma;
	}
	
	public EOTPickerTextField() {
		super();
	}
	
	/**
	 * Builds a formatter whose document filter is an IntFilter made from the given flags; this
	 * method does not install it, so the caller must pass the result to setFormatter.
	 */
	public JFormattedTextField.AbstractFormatter getFormatter(final boolean allowcomma,final boolean isNum){
    	return new InternationalFormatter(){
           @Override  protected  DocumentFilter getDocumentFilter ()  {  
           	return new IntFilter(allowcomma,isNum);  
            }     
        }  ;
    }
    
    public boolean isAllowcomma() {
		return allowcomma;
	}

	/**
	 * Clears the current formatter after storing the flag; setNum, unlike setIsNum, stores isNum
	 * without touching the formatter.
	 */
	public void setAllowcomma(boolean allowcomma) {
		this.allowcomma = allowcomma;
		this.setFormatter(null);
	}

	public boolean isNum() {
		return isNum;
	}

	public void setIsNum(boolean isNum) {
		this.isNum = isNum;
		this.setFormatter(null);
	}
	
	public void setFieldBorder(Border border){
		super.setBorder(border);
	}

	public void setUI(TextUI ui) {
		super.setUI(ui);
	}
	

	/**
	 * null is passed through unchanged; with uppercaseFlag on, abc is stored as ABC.
	 */
	public void setText(String t) {
		if (t != null && isUppercaseFlag()) {
			super.setText(t.toUpperCase());
		} else {
			super.setText(t);
		}
	}

	/**
	 * Typed characters reach the field through replaceSelection rather than setText, so upper case
	 * is applied here as well.
	 */
	public void replaceSelection(String content) {
		if (content != null && isUppercaseFlag()) {
			content = content.toUpperCase();
			super.replaceSelection(content);
		} else {
			super.replaceSelection(content);
		}
	}
	
	public void setNum(boolean isNum) {
		this.isNum = isNum;
	}
	
	public void setBorder(Border border) {
		super.setBorder(border);
	}
	
	public Color getBackground() {
		return super.getBackground();
	}
	
	public void setBackground(Color bg) {
		super.setBackground(bg);
	}

	public AbstractCommand[] getOtherActionCommands(PickerView pickerView) {
		return null;
	}

	public Map getPickParamMap() {
		return null;
	}

	public List getPickerOtherWheres() {
		return null;
	}

	public Map getMybatisPickerOtherWheres() {
		return null;
	}


}
