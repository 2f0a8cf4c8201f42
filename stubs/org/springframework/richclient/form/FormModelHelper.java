// Stand-in for Spring Rich Client (not served by Maven Central): factory methods for form models.
package org.springframework.richclient.form;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.binding.form.support.DefaultFormModel;
import org.springframework.binding.value.ValueModel;

public class FormModelHelper {

	/** A buffered form model over the object (a ValueModel is taken as form object holder). */
	public static ValidatingFormModel createFormModel(Object formObject) {
		return new DefaultFormModel(formObject);
	}

	public static ValidatingFormModel createFormModel(Object formObject, String formModelId) {
		DefaultFormModel formModel = new DefaultFormModel(formObject);
		formModel.setId(formModelId);
		return formModel;
	}

	public static ValidatingFormModel createFormModel(Object formObject, boolean bufferChanges) {
		return new DefaultFormModel(formObject, bufferChanges);
	}

	/** A form model that writes every edit into the object at once. */
	public static ValidatingFormModel createUnbufferedFormModel(Object formObject) {
		return new DefaultFormModel(formObject, false);
	}

	public static ValidatingFormModel createUnbufferedFormModel(Object formObject, String formModelId) {
		DefaultFormModel formModel = new DefaultFormModel(formObject, false);
		formModel.setId(formModelId);
		return formModel;
	}

	/** A child form model editing the same object as the parent (e.g. one page of a multi-page form). */
	public static ValidatingFormModel createChildPageFormModel(HierarchicalFormModel parentModel, String childPageId) {
		DefaultFormModel child = new DefaultFormModel(parentModel.getFormObjectHolder());
		child.setId(childPageId);
		parentModel.addChild(child);
		return child;
	}

	/** A child form model editing the object held in the parent's property at the given path. */
	public static ValidatingFormModel createChildPageFormModel(HierarchicalFormModel parentModel, String childPageId,
			String childFormObjectPropertyPath) {
		ValueModel childFormObjectHolder = parentModel.getValueModel(childFormObjectPropertyPath);
		DefaultFormModel child = new DefaultFormModel(childFormObjectHolder);
		child.setId(childPageId);
		parentModel.addChild(child);
		return child;
	}

	/** A child form model editing the object held by the given value model. */
	public static ValidatingFormModel createChildPageFormModel(HierarchicalFormModel parentModel, String childPageId,
			ValueModel childFormObjectHolder) {
		DefaultFormModel child = new DefaultFormModel(childFormObjectHolder);
		child.setId(childPageId);
		parentModel.addChild(child);
		return child;
	}
}
