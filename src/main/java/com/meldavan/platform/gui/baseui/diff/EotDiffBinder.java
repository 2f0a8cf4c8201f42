/*
 * Binds a form property holding an EOTDiffDomain to an EotDiffPanel. createControl reads the form
 * and field name from the binding context, asks ConfigureHelper for that field's drop-down items,
 * and builds the panel from them. doBind then wraps the panel in an EotDiffBinding for the
 * requested property path. The item list is kept in a field, so each createControl call replaces
 * the one before.
 */
package com.meldavan.platform.gui.baseui.diff;

import com.meldavan.platform.base.EOTDiffDomain;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;
import com.meldavan.platform.util.ConfigureHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.richclient.form.binding.Binder;
import org.springframework.richclient.form.binding.Binding;
import org.springframework.richclient.form.binding.support.AbstractBinder;
import org.springframework.util.Assert;

public class EotDiffBinder extends AbstractBinder implements Binder {
	private String labelText;
	private String hintText;

	private FormModel formModel;

	private int valueType = IS_INTEGER;

	public static final int IS_INTEGER = 0;

	public static final int IS_STRING = 1;

	private JComponent diffPanel;

	private List<LocalComboBoxItemSim> sysDdlInfos;

	public EotDiffBinder() {
		// showOkCancel and dateFormat are the context keys this binder accepts; the required
		// source class defaults to EOTDiffDomain.
		super(EOTDiffDomain.class, new String[] { "showOkCancel", "dateFormat" });
	}

	public EotDiffBinder(Class requiredSourceClass) {
		super(requiredSourceClass, new String[] { "showOkCancel", "dateFormat" });
	}

	protected JComponent createControl(Map context) {
		int preferredHeight = getComponentFactory().createComboBox()
				.getPreferredSize().height;
		EOTForm form = (EOTForm) context.get("form");
		String fieldName = (String) context.get("fieldName");
		// On ClassNotFoundException the trace is printed and the field is cleared, so the panel
		// is built from an empty list.
		try {
			sysDdlInfos = ConfigureHelper.getInstance().getSysDdlInfos(form.getId(),
					fieldName);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			sysDdlInfos = null;
		}
		// An empty list makes the panel build text fields instead of combo boxes.
		if (sysDdlInfos == null) {
			sysDdlInfos = new ArrayList<LocalComboBoxItemSim>();
		}
		diffPanel = new EotDiffPanel(sysDdlInfos);
		return diffPanel;
	}

	public void setFormModel(FormModel formModel) {
		this.formModel = formModel;
	}

	protected Binding doBind(JComponent control, FormModel formModel,
							 String formPropertyPath, Map context) {

		final Class targetType = getRequiredSourceClass();
		Assert.isTrue(control instanceof EotDiffPanel,
				"Control must be an instance of PickerField.");
		// The binding gets the binder's required source class, not a type read from the form
		// property.
		EotDiffBinding binding = new EotDiffBinding(control, formModel,
				formPropertyPath, getRequiredSourceClass());
		return binding;
	}

}
