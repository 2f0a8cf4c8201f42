/*
 * Builds a date or time picker for a form property and then binds it to the form model. The
 * "attribute" entry in the context chooses the picker kind and its pattern. The property's current
 * value decides whether the binding treats its value class as a timestamp.
 */
package org.springframework.richclient.form.binding.swing.date;

import com.elvetro.components.ui.DatePickerPanel;
import com.elvetro.components.ui.TimePickerPanel;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.gui.baseui.EOTDateFormatter;
import com.meldavan.platform.gui.baseui.EOTDateWithTimeFormatter;
import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.baseui.EOTFormattedTimeTextField;
import com.meldavan.platform.gui.baseui.EOTTimeFormatter;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binding;

public class JCalendarDateFieldBinder extends AbstractDateFieldBinder {

	public static final String FORMATTER_FACTORY_KEY = "formatterFactory";

    public JCalendarDateFieldBinder() {

    	super(new String[] { "dateFormat" });
    }

    protected JComponent createControl(Map context) {
    	// With no attribute in the context, both flags stay false and a plain date-only picker is
    	// built.
    	EOTAttribute attribute=(EOTAttribute)context.get("attribute");
    	Boolean isShowTime = false;
    	Boolean isShowTimeOnly = false;
    	if(attribute!=null){
    		isShowTime = attribute.isDateWithTime();
        	isShowTimeOnly=attribute.isShowTimeOnly();
    	}
    	// Time-only wins over date-with-time. If an attribute reports both, the result is a time
    	// picker with pattern "HH:mm:ss".
    	if(isShowTimeOnly){
    		EOTFormattedTimeTextField format=new EOTFormattedTimeTextField(new EOTTimeFormatter());
    		TimePickerPanel timePiker = new TimePickerPanel(new Date(), format);
    		// The locale is fixed to Simplified Chinese in all three branches, whatever the
    		// default locale is.
    		timePiker.setLocale(Locale.SIMPLIFIED_CHINESE);
    		timePiker.isShowTime(true);
    		timePiker.setPattern("HH:mm:ss");
    		return timePiker;
    	}else{
    		// Example: an attribute with date-with-time true and time-only false takes this branch
    		// and gets a date picker with time shown and pattern "yyyy-MM-dd HH:mm:ss".
    		if (isShowTime != null && isShowTime) {
    			EOTFormattedDateTextField format=new EOTFormattedDateTextField(new EOTDateWithTimeFormatter());
    			DatePickerPanel datePiker = new DatePickerPanel(new Date(), format);
    			datePiker.setLocale(Locale.SIMPLIFIED_CHINESE);
    			datePiker.isShowTime(true);
    			datePiker.setPattern("yyyy-MM-dd HH:mm:ss");
    			return datePiker;
    	    } else {
    	    	// Date-only case: time is hidden and the pattern is "yyyy-MM-dd".
    	    	EOTFormattedDateTextField format=new EOTFormattedDateTextField(new EOTDateFormatter());
    	    	DatePickerPanel datePiker = new DatePickerPanel(new Date(), format);
    			datePiker.setLocale(Locale.SIMPLIFIED_CHINESE);
    			datePiker.isShowTime(false);
    			datePiker.setPattern("yyyy-MM-dd");
    			return datePiker;
    	    }
    	}
    	

    }

    protected Binding doBind(JComponent control, FormModel formModel, String formPropertyPath, Map context) {
    	// A Timestamp value keeps Timestamp as the bound value class
    	Object value=formModel.getValueModel(formPropertyPath).getValue();
    	JCalendarDateFieldBinding binding = null;
        if(null != value &&  value instanceof Timestamp)
        	binding =  new JCalendarDateFieldBinding((EOTFormattedDateTextField) control, formModel, formPropertyPath, Timestamp.class);
        else
        	binding =  new JCalendarDateFieldBinding((EOTFormattedDateTextField) control, formModel, formPropertyPath);
        
        // Context entries are applied after the binding is built and before it is returned.
        applyContext(binding, context);
        return binding;
    }


}
