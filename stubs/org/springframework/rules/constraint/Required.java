// Stand-in for Spring Rich Client rules (not served by Maven Central): true for a value that is present (not null, not a blank string, not an empty array or collection).
package org.springframework.rules.constraint;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.StringUtils;

public class Required implements Constraint {

	public boolean test(Object argument) {
		if (argument == null) {
			return false;
		}
		if (argument instanceof String) {
			return StringUtils.hasText((String) argument);
		}
		if (argument instanceof Collection) {
			return !((Collection) argument).isEmpty();
		}
		if (argument instanceof Map) {
			return !((Map) argument).isEmpty();
		}
		if (argument.getClass().isArray()) {
			return java.lang.reflect.Array.getLength(argument) > 0;
		}
		return true;
	}

	public String toString() {
		return "required";
	}
}
