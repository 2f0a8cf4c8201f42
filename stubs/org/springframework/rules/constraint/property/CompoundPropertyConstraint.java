// Stand-in for Spring Rich Client rules (not served by Maven Central): all constraints of one property together.
package org.springframework.rules.constraint.property;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompoundPropertyConstraint implements PropertyConstraint {

	private final String propertyName;

	private final List<PropertyConstraint> constraints = new ArrayList<PropertyConstraint>();

	public CompoundPropertyConstraint(String propertyName) {
		this.propertyName = propertyName;
	}

	public void add(PropertyConstraint constraint) {
		constraints.add(constraint);
	}

	public List<PropertyConstraint> getConstraints() {
		return constraints;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public boolean isDependentOn(String name) {
		for (Iterator<PropertyConstraint> it = constraints.iterator(); it.hasNext();) {
			if (it.next().isDependentOn(name)) {
				return true;
			}
		}
		return false;
	}

	public boolean isCompoundRule() {
		return true;
	}

	public boolean test(Object argument) {
		for (Iterator<PropertyConstraint> it = constraints.iterator(); it.hasNext();) {
			if (!it.next().test(argument)) {
				return false;
			}
		}
		return true;
	}

	/** The first constraint the argument fails, or null. */
	public PropertyConstraint firstFailed(Object argument) {
		for (Iterator<PropertyConstraint> it = constraints.iterator(); it.hasNext();) {
			PropertyConstraint c = it.next();
			if (!c.test(argument)) {
				return c;
			}
		}
		return null;
	}

	public String toString() {
		return constraints.toString();
	}
}
