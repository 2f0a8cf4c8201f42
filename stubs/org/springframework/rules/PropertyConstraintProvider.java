// Stand-in for Spring Rich Client rules (not served by Maven Central): gives the constraint of a property (null if none).
package org.springframework.rules;

import org.springframework.rules.constraint.property.PropertyConstraint;

public interface PropertyConstraintProvider {

	PropertyConstraint getPropertyConstraint(String propertyName);
}
