/*
 * Builds and binds the query-condition control for one form property. createControl reads its
 * settings from the context map, configures a new QueryField and stores it in the queryField
 * field. doBind then reads the HighQuery held by the form model at the property path, finishes
 * configuring that same field, and wraps it in an EOTQueryBinding. createControl must therefore
 * run before doBind, and each call to createControl replaces the field the binder remembers.
 */
package com.meldavan.platform.gui.query.binder;

import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.query.binding.EOTQueryBinding;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.gui.query.field.QueryField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

public class EOTQueryBinder extends AbstractBinder implements
		PropertyChangeListener {
	private FormModel formModel;
	private ValueModel valueModel;
	
	
	/**
	 * Written by createControl and read by doBind, so it always refers to the most recently
	 * created control.
	 */
	private QueryField queryField;
	private HighQuery highQuery;
	private String formPropertyPath;
	private Class valueClass;

	public static final String ROWS_KEY = "rows";
	public static final String COLUMNS_KEY = "columns";

	public EOTQueryBinder(Class requiredSourceClass) {
		super(requiredSourceClass);
	}

	public EOTQueryBinder() {
		// Declares HighQuery as the required source type and the rows and columns keys as the
		// supported context keys.
		super(HighQuery.class, new String[] { ROWS_KEY, COLUMNS_KEY });
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.richclient.form.binding.support.AbstractBinder#createControl(java.util.Map)
	 */
	@Override
	public JComponent createControl(Map context) {
		
		  Object obj = context.get("uppercaseFlag");
		  // Uppercasing defaults to on; only an explicit Boolean in the context can switch it off.
		  boolean uppercaseFlag = true;
		  if (obj != null){ 
			  uppercaseFlag = (Boolean) obj;  
		  }  
		  // Without a classType entry, the field treats values as String.
		  Class classType = String.class;  
		  Object classTypeObj = context.get("classType");
		  if (classTypeObj != null){
			  classType = (Class)classTypeObj;
		  }
		 String formId = (String) context.get("formId");
		 String componentType = (String)context.get("componentType");
		 String fieldName = (String)context.get("fieldName");
		 String propertyName = (String)context.get("propertyName");
		 String keyWord = (String)context.get("keyWord");
		 List ddls = (List)context.get("ddls");
		  
		 // Both flags are unboxed without a null check, so the context must carry dateWithTime and
		 // showTimeOnly entries.
		 boolean dateWithTime = ((Boolean)context.get("dateWithTime")).booleanValue();//日期是否显示时间
		 boolean isShowTimeOnly = ((Boolean)context.get("showTimeOnly")).booleanValue();//是否显示日期框选择时间
		 
		 EOTPickerMapping queryPick = (EOTPickerMapping) context.get("queryPick");
		 // The flag is handed to the factory and then set again on the returned field.
		 queryField = getComponentFactory().createQueryField(uppercaseFlag);
		 queryField.setUppercaseFlag(uppercaseFlag);
		 // The binder listens to the field, but its propertyChange handler does nothing; the
		 // binding made in doBind does the real event handling.
		 queryField.addPropertyChangeListener(this);
		 queryField.setFieldName(fieldName);
		 queryField.setPropertie(propertyName);
		 queryField.setModelid(formId);
		 queryField.setPickerMapping(queryPick);
		 queryField.setKeyWord(keyWord);
		 queryField.setDdls(ddls);
		 queryField.setComponentType(componentType);
		 queryField.setIsShowTime(dateWithTime);
		 queryField.setIsShowTimeOnly(isShowTimeOnly);
		 if (classType!=null) queryField.setClassType(classType);
		 // init runs only after every setting above has been applied to the field.
		 queryField.init();		
		 return queryField;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.richclient.form.binding.support.AbstractBinder#doBind(javax.swing.JComponent,
	 *      org.springframework.binding.form.FormModel, java.lang.String,
	 *      java.util.Map)
	 */
	@Override
	public Binding doBind(JComponent control, FormModel formModel,
			String formPropertyPath, Map context) {
		
		this.formModel = formModel;
		this.formPropertyPath = formPropertyPath;
        this.valueModel = formModel.getValueModel(formPropertyPath);
        highQuery = (HighQuery) valueModel.getValue();
        // The field name taken from the context in createControl is replaced by the form property
        // path.
        queryField.setFieldName(formPropertyPath);
        String propertyName = (String) context.get("propertyName");
        // A missing or empty propertyName falls back to the path; for example, path "supplyid"
        // with no context entry makes the field's property "supplyid".
        if (propertyName == null || propertyName.length()<=0) {
        	propertyName = formPropertyPath;             
        }
		queryField.setPropertie(propertyName);
		// The model value at the path must be a non-null HighQuery; its condition type, such as
		// "=", becomes the field's initial type.
		queryField.setQtType(highQuery.getType());
		// The control passed in must be a QueryField, and the binding requires the same source
		// class the binder was built with.
		return new EOTQueryBinding((QueryField) control, formModel,
				formPropertyPath, getRequiredSourceClass());

	}

	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {

	}

}
