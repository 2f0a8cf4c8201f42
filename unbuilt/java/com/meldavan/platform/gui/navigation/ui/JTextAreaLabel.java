/*
 * A read-only text area made to look like a label: it takes label colours, wraps at word
 * boundaries and uses FreeUnderlineBorder. Non-empty setText puts the caret back at the start.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class JTextAreaLabel  extends JTextArea{

	public JTextAreaLabel(){
		this(null);
	}
	public JTextAreaLabel(String text){
		super();
		setText(text);
		this.setBorder(FreeUnderlineBorder.INSTANCE);
		this.setEditable(false);
		this.setLineWrap(true);
		this.setWrapStyleWord(true);
		this.setForeground((new JLabel()).getForeground());
		this.setBackground((new JLabel()).getBackground());
	}

	public void setText(String text){
		super.setText(text);
		if(text!=null && !"".equalsIgnoreCase(text)){
			this.getCaret().setDot(0);
		}
	}

}
