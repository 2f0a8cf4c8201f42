// Stand-in for Spring Rich Client rules (not served by Maven Central): applies a value constraint to one property of the tested bean or property access strategy.
package org.springframework.rules.constraint.property;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.NullValueInNestedPathException;
import org.springframework.rules.PropertyAccessStrategy;
import org.springframework.rules.constraint.Constraint;

public class PropertyValueConstraint implements PropertyConstraint {

	private final String propertyName;

	private final Constraint valueConstraint;

	public PropertyValueConstraint(String propertyName, Constraint valueConstraint) {
		this.propertyName = propertyName;
		this.valueConstraint = valueConstraint;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Constraint getConstraint() {
		return valueConstraint;
	}

	public boolean isDependentOn(String name) {
		return propertyName.equals(name);
	}

	public boolean isCompoundRule() {
		return false;
	}

	public boolean test(Object argument) {
		return valueConstraint.test(readValue(argument, propertyName));
	}

	static Object readValue(Object argument, String propertyName) {
		if (argument instanceof PropertyAccessStrategy) {
			return ((PropertyAccessStrategy) argument).getPropertyValue(propertyName);
		}
		if (argument == null) {
			return null;
		}
		try {
			return new BeanWrapperImpl(argument).getPropertyValue(propertyName);
		}
		catch (NullValueInNestedPathException e) {
			return null;
		}
	}

	public String toString() {
		return propertyName + " " + valueConstraint;
	}
}
