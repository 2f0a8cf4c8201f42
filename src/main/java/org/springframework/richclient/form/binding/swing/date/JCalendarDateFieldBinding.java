/*
 * Keeps a formatted date field and a form value model in step. Model changes reach the picker
 * through the change callback. Edits in the picker's text field commit to the model when focus is
 * lost. The picker is enabled only while the binding is enabled and not read-only.
 */
package org.springframework.richclient.form.binding.swing.date;

import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;

import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.swing.FormattedTextFieldAdapter;
import org.springframework.binding.value.swing.ValueCommitPolicy;

public class JCalendarDateFieldBinding extends AbstractDateFieldBinding {
   
    /**
     * Set by both constructors and never reassigned here. The null checks below guard the enable
     * callbacks.
     */
    private EOTFormattedDateTextField datePiker;

    
    public JCalendarDateFieldBinding(EOTFormattedDateTextField datePiker ,FormModel formModel, String formPropertyPath) {
        super( formModel, formPropertyPath);
        this.datePiker = datePiker;
    }

    public JCalendarDateFieldBinding(EOTFormattedDateTextField datePiker ,FormModel formModel, String formPropertyPath, Class className) {
        super(formModel, formPropertyPath, className);
        this.datePiker = datePiker;
    }


    protected void valueModelChanged(Object newValue) {
    	// Non-empty strings are parsed by the field into a date. Other values go to the cast
    	// unchanged.
    	if(newValue instanceof String){
    		if(newValue != null  && newValue.toString().length() >0){
    			newValue=datePiker.parse((String)newValue);
    		}
    	}
    	
        // If the cast or the setter throws, the exception is printed and swallowed, and no error
        // reaches the caller.
        try {
			datePiker.setSelectDate((Date)newValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    protected JComponent doBindControl() {
    	// The initial selection comes from the current value, which must be a date or null for the
    	// cast to succeed.
    	datePiker.setSelectDate((Date)this.getValue());
    	JFormattedTextField field=datePiker.getSelectedDate();
		
		ValueModel valueModel = getValueModel();

		field.setValue(valueModel.getValue());
		// The adapter is not kept. It links the field and the value model and commits edits on
		// focus loss.
		new FormattedTextFieldAdapter(field, valueModel, ValueCommitPolicy.FOCUS_LOST);

    	datePiker.setName(getProperty());
		field.setName(getProperty());
        return datePiker;
    }

    protected void readOnlyChanged() {
        // Example: enabled but read-only gives true and false, so the picker is disabled.
        if(datePiker != null) datePiker.setEnabled(isEnabled() && !isReadOnly());
    }

    protected void enabledChanged() {
        if(datePiker != null) datePiker.setEnabled(isEnabled() && !isReadOnly());
    }
}
