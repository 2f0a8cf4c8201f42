/*
 * Builds the range-query Swing control and binds it to a form property that holds a BetweenQuery.
 * The form framework is expected to call createControl first, which builds a BetweenQueryField
 * from the context map and keeps it in field. It then calls doBind, which reuses that same field,
 * points it at the bound property path and hands it to a new BetweenQueryFieldBinding. The binder
 * keeps the form model, value model, path and current BetweenQuery from the last bind, so one
 * instance serves one control at a time.
 */
package com.meldavan.platform.gui.baseui.betweenquery.ui.bind;

import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.betweenquery.ui.field.BetweenQueryField;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

/**
 * 
 * @ClassName: BetweenQueryFieldBinder
 * @Description: 范围查询字段绑定类
 */
public class BetweenQueryFieldBinder extends AbstractBinder implements
		PropertyChangeListener {


	private FormModel formModel;

	private ValueModel valueModel;

	private BetweenQueryField field;

	/**
	 * Set twice: first from the context in createControl, then replaced in doBind by the value
	 * currently held in the form property.
	 */
	private BetweenQuery betweenQuery;

	private String formPropertyPath;

	// 类的泛型
	private Class classType;

	/**
	 * Context keys that the no-argument constructor declares as supported, alongside the
	 * BetweenQuery source class.
	 */
	public static final String ROWS_KEY = "rows";

	public static final String COLUMNS_KEY = "columns";

	/**
	 * 类构造函数
	 * 
	 * @param requiredSourceClass
	 */
	public BetweenQueryFieldBinder(Class requiredSourceClass) {
		super(requiredSourceClass);
	}

	/**
	 * 类构造函数
	 */
	public BetweenQueryFieldBinder() {
		super(BetweenQuery.class, new String[] { ROWS_KEY, COLUMNS_KEY });
	}

	@Override
	public JComponent createControl(Map context) {
		// A missing uppercaseFlag entry leaves the default of true; a value that is present must
		// be a Boolean or the cast fails.
		Object obj = context.get("uppercaseFlag");
		boolean uppercaseFlag = true;
		if (obj != null) {
			uppercaseFlag = ((Boolean) obj).booleanValue();
		}

		String classTypeStr = (String) context
				.get("classType");

		String formId = (String) context.get("formId");
		String componentType = (String) context
				.get("componentType");
		String propertyName = (String) context
				.get("propertyName");
		String keyWord = (String) context.get("keyWord");
		List ddlsList = (List) context.get("ddls");
		// May be null; it only supplies the class type handed to the field further down.
		betweenQuery = (BetweenQuery) context
				.get("betweenQuery");
		EOTPickerMapping queryPick = (EOTPickerMapping) context
				.get("queryPick");
		field = new BetweenQueryField(uppercaseFlag);
		field.setUppercaseFlag(uppercaseFlag);
		// 当属性值有变化时，触发事件
		field.addPropertyChangeListener(this);
		// Provisional property name taken from the context; doBind later overwrites it with the
		// form property path.
		field.setProperty(propertyName);
		field.setModelid(formId);
		field.setPickerMapping(queryPick);
		field.setKeyWord(keyWord);
		field.setDdls(ddlsList);
		field.setComponentType(componentType);
		if(betweenQuery!=null){
			this.field.setClassType(betweenQuery.getClassType());
		} else {
			// No starting range: plain text children, which the binding then fills with a new one.
			this.field.setClassType(null);
		}
		return field;
	}

	/**
	 * @description 范围查询字段数据绑定
	 * 
	 */
	@Override
	public Binding doBind(JComponent control, FormModel formModel,
			String formPropertyPath, Map context) {
		BetweenQueryFieldBinding binding;
		this.formModel = formModel;
		this.formPropertyPath = formPropertyPath;
		// The value model's current value must be a BetweenQuery or null, otherwise the cast
		// throws.
		valueModel = formModel.getValueModel(formPropertyPath);
		betweenQuery = (BetweenQuery) valueModel.getValue();
		// 设置属性
		field.setProperty(formPropertyPath);
		// The control passed in is assumed to be the BetweenQueryField created above; the binding
		// reads the value model again itself and wires the field to it.
		binding = new BetweenQueryFieldBinding((BetweenQueryField) control,
				formModel, formPropertyPath, getRequiredSourceClass());

		return binding;

	}

	public void propertyChange(PropertyChangeEvent evt) {

	}

	public FormModel getFormModel() {
		return formModel;
	}

	public void setFormModel(FormModel formModel) {
		this.formModel = formModel;
	}

	public ValueModel getValueModel() {
		return valueModel;
	}

	public void setValueModel(ValueModel valueModel) {
		this.valueModel = valueModel;
	}

	public BetweenQueryField getField() {
		return field;
	}

	public void setField(BetweenQueryField field) {
		this.field = field;
	}

	public BetweenQuery getBetweenQuery() {
		return betweenQuery;
	}

	public void setBetweenQuery(BetweenQuery betweenQuery) {
		this.betweenQuery = betweenQuery;
	}

	public String getFormPropertyPath() {
		return formPropertyPath;
	}

	public void setFormPropertyPath(String formPropertyPath) {
		this.formPropertyPath = formPropertyPath;
	}

	public Class getClassType() {
		return classType;
	}

	public void setClassType(Class classType) {
		this.classType = classType;
	}

}
