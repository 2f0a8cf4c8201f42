/*
 * Time picker built on TimePickerPanel that fixes the display pattern to HH:mm:ss and adds
 * text-field helpers. The helpers work on field, which is not passed in. Instead, the first helper
 * call finds it by scanning the panel's direct children for a JFormattedTextField.
 */
package com.elvetro.components.ui;

import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.baseui.EOTFormattedTimeTextField;

import java.awt.Color;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JFormattedTextField;

public class TimePicker extends TimePickerPanel {
	/**
	 * @uml.property  name="defaultpattren"
	 */
	private String defaultpattren = "HH:mm:ss";

	/**
	 * These codes match the SwingConstants CENTER, LEFT and RIGHT values, so they can be passed
	 * straight to setTextAlign.
	 */
	public static final int CENTER = 0;

	public static final int LEFT = 2;

	public static final int RIGHT = 4;

	/**
	 * @uml.property  name="field"
	 * @uml.associationEnd  
	 */
	private EOTFormattedDateTextField field;

	/**
	 * @uml.property  name="sdf"
	 * @uml.associationEnd  
	 */
	private SimpleDateFormat sdf;

	/**
	 * @uml.property  name="pattern"
	 */
	private String pattern;

	/**
	 * @uml.property  name="options"
	 */
	private Object[] options = { "OK" };

	/**
	 * @uml.property  name="printerror"
	 */
	private boolean printerror = false;

	/**
	 * @uml.property  name="errormsg"
	 */
	private String errormsg;

	/**
	 * @uml.property  name="showerrormsg"
	 */
	private boolean showerrormsg = true;

	/**
	 * @uml.property  name="focuslostlisteners"
	 */
	private Vector focuslostlisteners = new Vector();

	/**
	 * @uml.property  name="focusinlisteners"
	 */
	private Vector focusinlisteners = new Vector();

	/**
	 * @uml.property  name="comp"
	 * @uml.associationEnd  
	 */
	private JFormattedTextField comp;
	static {
		// Runs once when the class loads and changes the default locale for the whole JVM,
		// affecting every later locale-dependent format in the process.
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
	}

	public  void setLocale(Locale locale) {
		super.setLocale(locale);
	}

	public TimePicker(EOTFormattedTimeTextField comp) {
		// The given field goes both to TimePickerPanel and to comp; without a date the panel
		// receives null. After the super constructor, setPattern applies HH:mm:ss to the panel and
		// builds sdf and errormsg from it.
		super(null, comp);
		this.setComp(comp);
		this.setPattern(defaultpattren);
	}

	public TimePicker(EOTFormattedTimeTextField comp, Date date) {
		super(date, comp);
		this.setComp(comp);
		this.setPattern(defaultpattren);
	}
	
	public void setHightlightdays(int[] days, Color color) {
		super.setHightlightdays(days, color);
	}


	/**
	 * 直接返回的是封装过的时间对象
	 * @return
	 */
	public Object getValue() {
		 // Triggers the lazy child scan on first use. If no JFormattedTextField child exists,
		 // field stays null and this call throws NullPointerException; the other helpers behave
		 // the same way.
		 if (field == null) {
		 initialize();
		 }
		return field.getValue();
	}
	
	
	public void setDate(Date d) {
		super.setSelectDate(d);
	}

	
	/**
	 * 设置显示样式
	 * 例子(yyyy-mm-dd)
	 */
	public void setPattern(String pattern) {
		// Keeps the panel pattern, a matching SimpleDateFormat and the error text in step. For
		// "HH:mm:ss", errormsg becomes "InValid Date!\nPattern:(HH:mm:ss)". A later setErrormsg
		// holds only until the next setPattern.
		super.setPattern(pattern);

		sdf = new SimpleDateFormat(pattern);
		this.pattern = pattern;
		errormsg = "InValid Date!\nPattern:(" + pattern + ")";
	}
	
	/**
	 * 获取显示文本
	 */
	public String getText() {
		if (field == null) {
			initialize();
		}
		return field.getText();

	}
	
	/**
	 * 设置显示值
	 */
	public void setText(String value) {
		if (field == null) {
			initialize();
		}
		field.setText(value);

	}
	
	/**
	 * 设置是否可以编辑
	 * @param flag
	 */
	public void setEditorable(boolean flag) {
		if (field == null) {
			initialize();
		}
		field.setEditable(flag);
	}

	public void setFieldBackground(Color c) {
		if (field == null) {
			initialize();
		}
		field.setBackground(c);
	}

	public void setFieldForeground(Color c) {
		if (field == null) {
			initialize();
		}
		field.setForeground(c);
	}

	
	/**
	 * 文字对齐
	 * @param align
	 */
	public void setTextAlign(int align) {
		if (field == null) { 
			initialize();
		}
		// Passed unchanged to JTextField.setHorizontalAlignment, which accepts CENTER, LEFT or
		// RIGHT and throws IllegalArgumentException for values it does not know.
		field.setHorizontalAlignment(align);
	}

	private void initialize() {
		Component comp;
		int count = this.getComponentCount() ;
		// Looks only at direct children, keeps the last match and casts it to
		// EOTFormattedDateTextField.
		for(int i=0;i<count;i++) {
			 comp = getComponent(i);
			if (comp instanceof JFormattedTextField) {
				this.field = (EOTFormattedDateTextField) comp;
				
			}
		}

	}

	/**
	 * @return
	 * @uml.property  name="pattern"
	 */
	public String getPattern() {
		return pattern;
	}

	/**
	 * @return
	 * @uml.property  name="errormsg"
	 */
	public String getErrormsg() {
		return errormsg;
	}

	/**
	 * @param errormsg
	 * @uml.property  name="errormsg"
	 */
	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	/**
	 * @return
	 * @uml.property  name="showerrormsg"
	 */
	public boolean isShowerrormsg() {
		return showerrormsg;
	}

	/**
	 * @param showerrormsg
	 * @uml.property  name="showerrormsg"
	 */
	public void setShowerrormsg(boolean showerrormsg) {
		this.showerrormsg = showerrormsg;
	}

	/**
	 * @return
	 * @uml.property  name="field"
	 */
	public JFormattedTextField getField() {
		// Returns field as found so far; it stays null until a helper above has run initialize.
		return field;
	}

	/**
	 * @return
	 * @uml.property  name="focusinlisteners"
	 */
	public Vector getFocusinlisteners() {
		return focusinlisteners;
	}

	/**
	 * @param focusinlisteners
	 * @uml.property  name="focusinlisteners"
	 */
	public void setFocusinlisteners(Vector focusinlisteners) {
		this.focusinlisteners = focusinlisteners;
	}

	/**
	 * @return
	 * @uml.property  name="comp"
	 */
	public Component getComp() {
		// comp holds the field given to the constructor and is kept separately from field.
		return comp;
	}

	/**
	 * @param comp
	 * @uml.property  name="comp"
	 */
	public void setComp(JFormattedTextField comp) {
		this.comp = comp;
	}

}
