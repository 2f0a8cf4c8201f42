// Stand-in for Spring Rich Client rules (not served by Maven Central): a constraint on one property of a bean (tested on the bean, or on a PropertyAccessStrategy of form values).
package org.springframework.rules.constraint.property;

import org.springframework.rules.constraint.Constraint;

public interface PropertyConstraint extends Constraint {

	String getPropertyName();

	/** True when the result also depends on the named (other) property. */
	boolean isDependentOn(String propertyName);

	/** True when this constraint combines several constraints. */
	boolean isCompoundRule();
}
