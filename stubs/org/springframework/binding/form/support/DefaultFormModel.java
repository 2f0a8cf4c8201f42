// Stand-in for Spring Rich Client (not served by Maven Central): the default (validating, hierarchical) form model. Fields are
// checked against the form object's own constraints (PropertyConstraintProvider) or the rules source's rules for its type.
package org.springframework.binding.form.support;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.binding.form.FieldFace;
import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.rules.PropertyAccessStrategy;
import org.springframework.rules.PropertyConstraintProvider;
import org.springframework.rules.RulesSource;
import org.springframework.rules.constraint.property.CompoundPropertyConstraint;
import org.springframework.rules.constraint.property.PropertyConstraint;

public class DefaultFormModel extends AbstractFormModel implements ValidatingFormModel {

	private boolean validating = true;

	private boolean oldHasErrors;

	private final Map<String, String> errors = new LinkedHashMap<String, String>();

	private RulesSource rulesSource;

	/** Constraint provider per form object class (rules source lookups); a form object providing its own is asked directly. */
	private final Map<Class, PropertyConstraintProvider> providers = new HashMap<Class, PropertyConstraintProvider>();

	/** Reads the form's current (possibly buffered) values for the constraints. */
	private final PropertyAccessStrategy formValues = new PropertyAccessStrategy() {
		public Object getPropertyValue(String propertyPath) {
			return hasValueModel(propertyPath) ? getValueModel(propertyPath).getValue() : readProperty(propertyPath);
		}
	};

	public DefaultFormModel() {
		super();
	}

	public DefaultFormModel(Object formObject) {
		super(formObject);
	}

	public DefaultFormModel(Object formObject, boolean buffered) {
		super(formObject, buffered);
	}

	public DefaultFormModel(ValueModel formObjectHolder) {
		super(formObjectHolder, true);
	}

	public DefaultFormModel(ValueModel formObjectHolder, boolean buffered) {
		super(formObjectHolder, buffered);
	}

	public void setRulesSource(RulesSource rulesSource) {
		this.rulesSource = rulesSource;
		providers.clear();
	}

	protected RulesSource getRulesSource() {
		if (rulesSource == null) {
			ApplicationServices services = ApplicationServicesLocator.services();
			if (services.containsService(RulesSource.class)) {
				rulesSource = (RulesSource) services.getService(RulesSource.class);
			}
		}
		return rulesSource;
	}

	// ---- validation

	public boolean isValidating() {
		return validating;
	}

	public void setValidating(boolean validating) {
		if (this.validating != validating) {
			this.validating = validating;
			firePropertyChange(VALIDATING_PROPERTY, !validating, validating);
			if (validating) {
				validate();
			}
			else {
				errors.clear();
				updateErrorState();
			}
		}
	}

	public boolean validate() {
		if (validating) {
			for (Iterator it = getFieldNames().iterator(); it.hasNext();) {
				validateField((String) it.next());
			}
		}
		updateErrorState();
		return !getHasErrors();
	}

	public boolean getHasErrors() {
		return !errors.isEmpty();
	}

	public Map getValidationErrors() {
		return new LinkedHashMap<String, String>(errors);
	}

	public boolean isCommittable() {
		return !getHasErrors() && super.isCommittable();
	}

	private PropertyConstraintProvider getConstraintProvider() {
		Object formObject = getFormObject();
		if (formObject == null) {
			return null;
		}
		if (formObject instanceof PropertyConstraintProvider) {
			return (PropertyConstraintProvider) formObject;
		}
		Class type = formObject.getClass();
		if (!providers.containsKey(type)) {
			RulesSource source = getRulesSource();
			providers.put(type, source == null ? null : source.getRules(type, getId()));
		}
		return providers.get(type);
	}

	private void validateField(String field) {
		PropertyConstraintProvider provider = getConstraintProvider();
		PropertyConstraint constraint = provider == null ? null : provider.getPropertyConstraint(field);
		if (constraint == null || constraint.test(formValues)) {
			errors.remove(field);
		}
		else {
			PropertyConstraint failed = constraint;
			if (constraint instanceof CompoundPropertyConstraint) {
				PropertyConstraint first = ((CompoundPropertyConstraint) constraint).firstFailed(formValues);
				if (first != null) {
					failed = first;
				}
			}
			errors.put(field, getErrorMessage(field, failed));
		}
	}

	/** "<field display name>: <what the constraint asks>" */
	protected String getErrorMessage(String field, PropertyConstraint failed) {
		FieldFace face = getFieldFace(field);
		String what = failed.toString();
		if (what.startsWith(field + " ")) {
			what = what.substring(field.length() + 1);
		}
		return face.getDisplayName() + ": " + what;
	}

	private void updateErrorState() {
		boolean hasErrors = getHasErrors();
		if (hasErrors != oldHasErrors) {
			oldHasErrors = hasErrors;
			firePropertyChange(HAS_ERRORS_PROPERTY, !hasErrors, hasErrors);
		}
		updateCommittable();
	}

	protected void fieldAdded(String propertyPath) {
		if (validating) {
			validateField(propertyPath);
			updateErrorState();
		}
	}

	protected void fieldValueChangedInternal(String propertyPath) {
		if (!validating) {
			return;
		}
		validateField(propertyPath);
		PropertyConstraintProvider provider = getConstraintProvider();
		if (provider != null) {
			// fields whose constraints read the changed one
			for (Iterator it = getFieldNames().iterator(); it.hasNext();) {
				String other = (String) it.next();
				if (!other.equals(propertyPath)) {
					PropertyConstraint c = provider.getPropertyConstraint(other);
					if (c != null && c.isDependentOn(propertyPath)) {
						validateField(other);
					}
				}
			}
		}
		updateErrorState();
	}

	protected void formObjectReloaded() {
		validate();
	}
}
