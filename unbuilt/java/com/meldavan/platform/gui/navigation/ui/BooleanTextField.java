/*
 * Shows a read-only boolean in one of three styles chosen by the option constant: translated
 * Yes/No text, translated True/False text, or an OK or cancel icon over an empty field. setValue
 * stores the value and refreshes the display. A new option shows only on the next refresh.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Graphics;

import javax.swing.JTextField;

public class BooleanTextField extends JTextField{
	
	public static final int YES_NO_OPTION=0;
	public static final int TRUE_FALSE_OPTION=1;
	public static final int ICON_OPTION=2;
	
	private boolean value=false;
	private int option=ICON_OPTION;
	
	/**
	 * default display: icon
	 */
	public BooleanTextField(){
		this(false, ICON_OPTION);
	}
	/**
	 * default display: icon
	 */
	public BooleanTextField(boolean value){
		this(value, ICON_OPTION);
	}
	
	/**
	 * default value: false
	 */
	public BooleanTextField(int option){
		this(false, option);
	}

	public void setText(String text){
		// Reads the text rather than storing it. "Y" or "YES", in any case, sets the value to
		// true. Anything else, including null, leaves the value unchanged, and the text is not
		// passed to JTextField.
		if("Y".equalsIgnoreCase(text)||"YES".equalsIgnoreCase(text)){
			value=true;
		}
	}
	
	/**
	 * @param value true or false
	 * @param option one of the *_OPTION constants in this class
	 */
	public BooleanTextField(boolean value, int option){
		super();
		this.value=value;
		this.option=option;
		setEditable(false);
		setBackground(FreeUtil.ALL_UI_BACKGROUD_COLOR);
		setBorder(FreeUnderlineBorder.INSTANCE);
		
		updateText();
	}
	
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// The icon is painted at the top-left corner after normal painting, so it sits over any
		// text.
		if(option==ICON_OPTION) {
			int x=0;
			int y=0;
			if (value) {
				IconStore.OK_ICON.paintIcon(this, g, x, y);
		    } else {
		    	IconStore.CANCEL_ICON.paintIcon(this, g, x, y);
		    }
		}
	}
	
	private void updateText(){
		if(option==YES_NO_OPTION){
			if(value){
				super.setText(BB2Translator.getString("BooleanTextField.YES"));
			}else{
				super.setText(BB2Translator.getString("BooleanTextField.NO"));
			}
		}
		if(option==TRUE_FALSE_OPTION){
			if(value){
				super.setText(BB2Translator.getString("BooleanTextField.TRUE"));
			}else{
				super.setText(BB2Translator.getString("BooleanTextField.FALSE"));
			}
		}
		// An option outside the three constants matches no branch, and the call only repaints.
		if(option==ICON_OPTION){
			super.setText("");
		}
		
		repaint();
	}

	public int getOption() {
		return option;
	}

	public boolean getValue() {
		return value;
	}

	public void setOption(int option) {
		// Does not call updateText; the new option shows after the next setValue.
		this.option = option;
	}
	
	/**
	 * the method will call updateText() automatically
	 * @param value
	 */
	public void setValue(boolean value) {
		this.value = value;
		updateText();
	}
}
