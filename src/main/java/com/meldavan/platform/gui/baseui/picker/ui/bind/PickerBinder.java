/*
 * Spring Rich Client binder that builds a picker text field for one form property and binds it.
 * createControl reads flags from the context map and creates the field through the component
 * factory. It then calls setFieldParam, which finds the property's picker mapping and pushes the
 * column mapping, the property name, the form model and a Picker into the field. The Picker is
 * created by reflection. doBind wraps the control in a PickerBinding. setFieldParam works on the
 * pickerField created by createControl, and it hands over the formModel supplied earlier through
 * setFormModel.
 */
package com.meldavan.platform.gui.baseui.picker.ui.bind;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.field.PickerField;
import com.meldavan.platform.gui.baseui.picker.ui.form.PickerQueryForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binder;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;

public class PickerBinder extends AbstractBinder implements Binder {

	public static final int IS_INTEGER = 0;
	public static final int IS_STRING = 1;

	/**
	 * propertyName holds the picker column name chosen in setFieldParam.
	 */
	private String className, propertyName;
	private FormModel formModel;
	/**
	 * 目标类字段与关联类字段的对照关系
	 */
	private Map<String, String> relatColumn;
	/**
	 * 字段类型 IS_INTEGER IS_STRING
	 */
	private int fieldType;
	/**
	 * 查询表单
	 */
	private PickerQueryForm queryForm;

	private String entityName;

	private String[] columnNames;

	private List<HighQuery> highQueries;

	private Object pickerValue;

	/**
	 * Created once by reflection in setFieldParam and then reused on later calls, even if the
	 * mapping names another class.
	 */
	private Picker picker;

	/**
	 * Set by createControl. setFieldParam casts it to PickerField, so it must exist before
	 * setFieldParam runs.
	 */
	private JTextField pickerField;

	public PickerBinder() {

		// The required source class defaults to String, and the array lists the context keys this
		// binder accepts.
		super(String.class, new String[] { "showOkCancel", "dateFormat" });

	}

	public PickerBinder(Class requiredSourceClass) {
		super(requiredSourceClass, new String[] { "showOkCancel", "dateFormat" });

	}

	
	@Override
	@SuppressWarnings("unchecked")
	public JComponent createControl(Map context) {
		int preferredHeight = getComponentFactory().createComboBox()
				.getPreferredSize().height;

		EOTForm form = (EOTForm) context.get("form");
		String fieldName = (String) context.get("fieldName");
		Object object = context.get("uppercaseFlag");
		// The field is upper case when the flag is absent. When the flag is present it must be a
		// Boolean, or the cast throws.
		boolean uppercaseFlag = true;// 默认大写
		if (object != null) {
			uppercaseFlag = (Boolean) object;
		}
		object = context.get("isCustomPickerFlag");
		boolean isCustomPickerFlag = false;// 默认非自定义picker
		if (object != null) {
			isCustomPickerFlag = (Boolean) object;
		}
		pickerField = getComponentFactory().createPickerField(form, fieldName,
				uppercaseFlag, isCustomPickerFlag);

		// This runs only after pickerField has been created, because setFieldParam configures that
		// field.
		setFieldParam(form, fieldName);

		return pickerField;
	}


	public void setFormModel(FormModel formModel) {
		this.formModel = formModel;
	}

	@Override
	public Binding doBind(JComponent control, FormModel formModel,
			String formPropertyPath, Map context) {
		getRequiredSourceClass();

		// The binding receives the same required source class that the binder was built with.
		PickerBinding binding = new PickerBinding(control, formModel,
				formPropertyPath, getRequiredSourceClass());

		return binding;
	}

	/**
	 * 根据formPropertyPath映射的EditPickerMapping，设置相关字段参数
	 * 
	 * @param form
	 * @param formPropertyPath
	 */
	public void setFieldParam(EOTForm form, String formPropertyPath) {
		try {
			// A null form returns at once and leaves the field with no mapping, picker or form
			// model.
			if (null == form) {
				return;
			}
			OpSetting_v1 opSetting = (OpSetting_v1) form.getOpSetting();
			EOTAttribute attributeByName = opSetting
					.getAttributeByName(formPropertyPath);
			EOTPickerMapping mapping = attributeByName
					.getEditPick();
			// When the attribute has no edit picker, the mapping is looked up by form id and
			// property path.
			if (mapping == null) {
				mapping = ConfigureHelper.getInstance().getPicker(
						form.getId(), formPropertyPath);
			}
			if (mapping != null) {
				String className = mapping.getClassName();
				String pickerColName = mapping.getColName();
				// An empty column name falls back to the property path. For example, a mapping
				// with colName "" on property "custCode" uses "custCode".
				if (pickerColName == null || "".equals(pickerColName)) {
					if (formPropertyPath != null) {
						pickerColName = formPropertyPath;
					}
				}
				Map map = mapping.getMappings();

				if (picker == null) {
					// The mapping's class name must name a Picker class with an accessible
					// no-argument constructor. Otherwise the exception lands in the catch below.
					Class onwClass = Class.forName(className);
					picker = (Picker) onwClass.newInstance();
				}
				// Maps target-class fields to related-class fields, taken straight from the
				// mapping.
				this.relatColumn = map;
				this.propertyName = pickerColName;
				((PickerField) pickerField).setRelatColumn(relatColumn);
				((PickerField) pickerField).setPropertyname(propertyName);
				((PickerField) pickerField).setEditForm(formModel);
				((PickerField) pickerField).setPicker(picker);
			}
		} catch (Exception e) {
			// Any failure, including a missing attribute, is printed and swallowed, so the field
			// may be left only partly configured.
			e.printStackTrace();
		}
	}

}
