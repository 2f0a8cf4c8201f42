// Stand-in for Spring Rich Client (not served by Maven Central): a form model with a parent and child form models.
package org.springframework.binding.form;

public interface HierarchicalFormModel extends FormModel {

	String PARENT_PROPERTY = "parent";

	HierarchicalFormModel getParent();

	void setParent(HierarchicalFormModel parent);

	FormModel[] getChildren();

	void addChild(HierarchicalFormModel child);

	void removeChild(HierarchicalFormModel child);
}
