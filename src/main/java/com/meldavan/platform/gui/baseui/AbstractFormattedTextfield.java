/*
 * A formatted text field that remembers the last accepted value, both as an object and as its
 * string form, and sends commits and focus changes through an optional
 * EOTFormattedTextFieldListener. Every constructor installs the same key adapter, input verifier
 * and document listener. When focus tries to leave, the verifier parses the text and lets the
 * listener veto changed values. For picker fields it opens or confirms a picker, and it holds
 * focus while the picker is open; a field that lets the focus go commits its edit then. commitEdit
 * and setValue refresh the stored value, so the next check compares against the latest accepted
 * text.
 */
package com.meldavan.platform.gui.baseui;

import com.alee.laf.text.WebFormattedTextField;

import java.awt.Color;
import java.text.Format;
import java.text.ParseException;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TextUI;
import javax.swing.text.DateFormatter;

/**
 * 自定义文本框
 */
public abstract class AbstractFormattedTextfield extends
		WebFormattedTextField {

		

	/**
	 * Optional callback; when null, verification only checks that the text parses, and commitEdit
	 * skips confirmation.
	 */
	private EOTFormattedTextFieldListener formattedTextListener;
	
	/**
	 * 原始值 字符串方式保存
	 */
	private String oldValueStr="";

	/**
	 * 原始值  保存
	 */
	private Object oldValue=null;
	
	private boolean canEdit=true;

	/**
	 * True while a picker opened by the verifier awaits a choice. While it is set, commits and
	 * setValue leave oldValueStr alone, so the choice is compared against the text typed before
	 * the picker opened.
	 */
	private boolean pickerShowing=false;
	
	public boolean isPickerShowing() {
		return pickerShowing;
	}

	/**
	 * Clearing the flag takes the current value's string as the new baseline, with null becoming
	 * an empty string. Setting the flag changes nothing else.
	 */
	public void setPickerShowing(boolean pickerShowing) {
		this.pickerShowing = pickerShowing;
		if(!pickerShowing){
			Object value = this.getValue();
			if(value==null){
				this.setOldValueStr("");
			}else{
				if(!pickerShowing){
					this.setOldValueStr(value.toString());
				}
			}
			
		}
	}

	/**
	 * Installs the key adapter, the verifier and the placeholder document listener; each of the
	 * other constructors repeats these three steps after its superclass setup.
	 */
	public AbstractFormattedTextfield() {
		super();
		addKeyListener(new EOTComponentKeyAdapter(this));
		this.setInputVerifier(new FormattedTextFieldVerifier());
		this.getDocument().addDocumentListener(new EmptyDocumentListener());
	}

	public AbstractFormattedTextfield(AbstractFormatter formatter) {
		super(formatter);
		addKeyListener(new EOTComponentKeyAdapter(this));
		this.setInputVerifier(new FormattedTextFieldVerifier());
		this.getDocument().addDocumentListener(new EmptyDocumentListener());
	}

	public AbstractFormattedTextfield(AbstractFormatterFactory factory) {
		super(factory);
		addKeyListener(new EOTComponentKeyAdapter(this));
		this.setInputVerifier(new FormattedTextFieldVerifier());
		this.getDocument().addDocumentListener(new EmptyDocumentListener());
	}

	public AbstractFormattedTextfield(Format format) {
		super(format);
		addKeyListener(new EOTComponentKeyAdapter(this));
		this.setInputVerifier(new FormattedTextFieldVerifier());
		this.getDocument().addDocumentListener(new EmptyDocumentListener());
	}

	
	public EOTFormattedTextFieldListener getFormattedTextListener() {
		return formattedTextListener;
	}

	public void setFormattedTextListener(EOTFormattedTextFieldListener formattedTextListener) {
		this.formattedTextListener = formattedTextListener;
	}

	/**
	 * 完成编辑
	 */
	public void commitEdit() throws ParseException {
		this.getFormatter();
		String value=this.getText();
		Object previous=this.oldValue;
		AbstractFormatter format = this.getFormatter();
		if(format!=null){
			// Blank text in a date field is committed as a null value rather than being parsed by
			// the superclass.
			if(format instanceof DateFormatter){
				if(value!=null && value.equals("")){
					this.setValue(null);
				}else{
					super.commitEdit();
				}
			}else{
				super.commitEdit();
			}
		}else{
			// Without a formatter, the raw text itself becomes the value.
			this.setValue(getText());
		}
		
		//再次检查
		if(this.getFormattedTextListener()!=null)
		{
			// An empty-string value reaches the listener as null. In the null and raw-text
			// branches above, setValue has already replaced oldValue, so the listener
			// receives the value held before this commit.
			Object newValue = this.getValue();
			if(newValue!=null && newValue.equals("")){
				newValue=null;
			}
			this.getFormattedTextListener().confirmValue(this,newValue,previous);
		}
		this.oldValue=this.getValue();
		// The stored baseline is the raw text, not the formatted value, and it is left unchanged
		// while a picker is open.
		if(!pickerShowing){
			this.setOldValueStr(value);
		}
	}

	@Override
	public void setText(String t) {
		super.setText(t);
	}

	/**
	 * Records the value as the new baseline. oldValue is always updated; its string form is
	 * updated unless a picker is open, and null clears the string to empty.
	 */
	@Override
	public void setValue(Object value) {
		super.setValue(value);
		if(value==null){
			this.setOldValueStr("");
		}else{
			if(!pickerShowing){
				this.setOldValueStr(value.toString());
			}
		}
		this.oldValue=value;
	}

	@Override
	public void setName(String name) {
		super.setName(name);
	}

	/**
	 * Decides whether focus may leave the field; returning false keeps focus here.
	 */
	public class FormattedTextFieldVerifier extends InputVerifier {
		public boolean verify(JComponent input) {
			
			if (input instanceof JFormattedTextField) {
				// Cleared directly rather than through setPickerShowing, so no baseline snapshot
				// is taken and each verification starts with the flag off.
				pickerShowing=false;
				JFormattedTextField ftf = (JFormattedTextField)input;
				AbstractFormatter formatter = ftf.getFormatter();
				String text = ftf.getText();
				// newvalue holds the parsed value's string form. It stays empty when there is no
				// formatter, the text is empty or it reads as no value, so such fields compare as blank.
				String newvalue="";
				if (formatter != null && text.length()>0) {
					try {
						formatter.getClass();
						// Any parse failure shows an error dialog and refuses focus, so the user
						// has to correct the text before leaving.
						Object parsed = formatter.stringToValue(text);
						newvalue = parsed == null ? "" : parsed.toString();
					} catch (ParseException p) {
						JOptionPane.showMessageDialog(null, p.getMessage(), "输入错误", JOptionPane.ERROR_MESSAGE);
						return false;
					}catch (Exception e) {
						JOptionPane.showMessageDialog(null, e.getMessage(), "输入错误", JOptionPane.ERROR_MESSAGE);
						return false;
					}
				}
				// 再次检查是否符合规则
				if(formattedTextListener!=null ){
					// Only a value that differs from the baseline is offered to checkValue, which
					// can veto it.
					if(!this.matchesOldValue(newvalue))
					{
						boolean checkValue = formattedTextListener.checkValue(ftf.getName(),newvalue,getOldValueStr());
						if(!checkValue){
							return false;
						}
					}
				}
				
				if(getOldValueStr()==null){
					setOldValueStr("");
				}
				
				// For a picker field whose value changed, the picker is opened. A blank value lets
				// focus go; otherwise focus is held and pickerShowing is set until a choice is
				// made.
				if(formattedTextListener!=null && !this.matchesOldValue(newvalue) && formattedTextListener.isPickerField(ftf.getName()) ){
					//触发选择器
					formattedTextListener.invokePicker(ftf,ftf.getName(),newvalue,getOldValueStr());
					if(newvalue.length()==0){
						return true;
					}else{
						pickerShowing=true;
						return false;
					}
				}else if(formattedTextListener!=null && this.matchesOldValue(newvalue) && formattedTextListener.isPickerField(ftf.getName())){
					//确认选择值
					if(newvalue.length()==0){
						return true;
					}else{
						// For a picker field whose value is unchanged and not blank, focus moves
						// only if confirmPicker agrees.
						boolean result = formattedTextListener.confirmPicker(ftf.getName(),newvalue,oldValueStr);
						return result;
					}
				}
				else if(formattedTextListener!=null && (newvalue==null || newvalue.length()<=0) && oldValueStr!=null && oldValueStr.length()>0){
					// For other fields with a listener, erasing a non-empty value commits at once
					// so the listener hears about the clear. For example, old "abc" with the text
					// deleted gives newvalue "" and runs commitEdit. A parse failure is only
					// printed, and focus still moves.
					try {
						commitEdit();
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					
				}
				return true;
			}
			return true;
		}

		// 去掉两端空格并且忽略大小写
		private boolean matchesOldValue(String newvalue) {
			String oldValueStr2 = getOldValueStr();
			System.out.println("newvalue="+newvalue+"--oldValueStr2=="+oldValueStr2);
			// Only the stored string is trimmed, and case is ignored. Old " Abc " matches new
			// "abc", but new " abc" with a leading space does not.
			return oldValueStr2.trim().equalsIgnoreCase(newvalue);
		}

		/**
		 * Yields focus only if the input verifies; a field that yields commits its edit here, as the
		 * focus is asked away. Its focus-lost commit would come too late for a click: the focus-lost
		 * event is queued behind the click's release, which fires the clicked button's action.
		 */
		public boolean shouldYieldFocus(JComponent input) {
			// Runs the same checks as verify, so leaving the field can trigger listener callbacks
			// and open a picker.
			boolean yield = this.verify(input);
			try {
				Object value = getValue();
				if (yield && !getText().equals(getFormatter() != null ? getFormatter().valueToString(value)
						: value == null ? "" : value.toString())) {
					commitEdit();
				}
			} catch (ParseException e) {
				// not committed here: the focus loss reverts the text
			}
			return yield;
		}
	}

	/**
	 * 用作占位的空事件方法
	 */
	class EmptyDocumentListener implements DocumentListener {
		@Override
		public void changedUpdate(DocumentEvent e) {

		}
		@Override
		public void insertUpdate(DocumentEvent e) {

		}
		@Override
		public void removeUpdate(DocumentEvent e) {
		
		}
	}

	public String getOldValueStr() {
		return oldValueStr;
	}

	public void setOldValueStr(String oldValueStr) {
		if(oldValueStr!=null && oldValueStr.equals("AM")){
			
		}
		this.oldValueStr = oldValueStr;
	}

	public void setBackground(Color bg) {
		super.setBackground(bg);
	}

	public void setBorder(Border border) {
		super.setBorder(border);
	}

	protected void setUI(ComponentUI newUI) {
		
		super.setUI(newUI);
	}

	public void setUI(TextUI ui) {
		super.setUI(ui);
	}
}
