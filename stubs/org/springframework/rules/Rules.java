// Stand-in for Spring Rich Client rules (not served by Maven Central): the property constraints of one bean type.
package org.springframework.rules;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.rules.constraint.Constraint;
import org.springframework.rules.constraint.ConstraintsAccessor;
import org.springframework.rules.constraint.property.CompoundPropertyConstraint;
import org.springframework.rules.constraint.property.PropertyConstraint;
import org.springframework.rules.constraint.property.PropertyValueConstraint;

public class Rules extends ConstraintsAccessor implements PropertyConstraintProvider {

	private final Class domainObjectType;

	private final Map<String, CompoundPropertyConstraint> propertyRules = new LinkedHashMap<String, CompoundPropertyConstraint>();

	public Rules(Class domainObjectType) {
		this.domainObjectType = domainObjectType;
	}

	public Class getDomainObjectType() {
		return domainObjectType;
	}

	/** Adds a constraint on the value of the property. */
	public void add(String propertyName, Constraint valueConstraint) {
		add(new PropertyValueConstraint(propertyName, valueConstraint));
	}

	public void add(PropertyConstraint constraint) {
		CompoundPropertyConstraint compound = propertyRules.get(constraint.getPropertyName());
		if (compound == null) {
			compound = new CompoundPropertyConstraint(constraint.getPropertyName());
			propertyRules.put(constraint.getPropertyName(), compound);
		}
		compound.add(constraint);
	}

	public PropertyConstraint getPropertyConstraint(String propertyName) {
		return propertyRules.get(propertyName);
	}

	public String toString() {
		return "Rules[" + domainObjectType.getName() + ": " + propertyRules + "]";
	}
}
