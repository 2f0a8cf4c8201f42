// Stand-in for Spring Rich Client rules (not served by Maven Central): read access to the property values a property constraint is tested on.
package org.springframework.rules;

public interface PropertyAccessStrategy {

	Object getPropertyValue(String propertyPath);
}
