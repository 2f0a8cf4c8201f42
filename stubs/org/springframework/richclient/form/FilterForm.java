// Stand-in for Spring Rich Client (not served by Maven Central): form.FilterForm.
package org.springframework.richclient.form;

/**
 * A form whose object holds the criteria of a filter (for example over the rows of a data editor
 * widget). Edits go straight into the criteria object; there is nothing to commit.
 */
public abstract class FilterForm extends AbstractForm {

	public FilterForm() {
		this(null);
	}

	public FilterForm(String formId) {
		super(formId);
		setFormModel(FormModelHelper.createUnbufferedFormModel(newFormObject()));
	}

	/**
	 * A new, empty criteria object.
	 */
	protected abstract Object newFormObject();

	public Object getFilterCriteria() {
		return getFormObject();
	}

	public void setFilterCriteria(Object filterCriteria) {
		setFormObject(filterCriteria);
	}
}
