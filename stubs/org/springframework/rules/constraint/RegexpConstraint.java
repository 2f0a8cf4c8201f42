// Stand-in for Spring Rich Client rules (not served by Maven Central): true when the value's text matches a regular expression (null and empty text pass).
package org.springframework.rules.constraint;

import java.util.regex.Pattern;

public class RegexpConstraint implements Constraint {

	private final Pattern pattern;

	private final String type;

	/** @param type name of the kind of value (used as message key of the failure) */
	public RegexpConstraint(String regex, String type) {
		this.pattern = Pattern.compile(regex);
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public boolean test(Object argument) {
		if (argument == null || argument.toString().length() == 0) {
			return true;
		}
		return pattern.matcher(argument.toString()).matches();
	}

	public String toString() {
		return type != null ? type : "matching " + pattern.pattern();
	}
}
