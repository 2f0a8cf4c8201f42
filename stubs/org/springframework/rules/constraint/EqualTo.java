// Stand-in for Spring Rich Client rules (not served by Maven Central): true when the value equals the given one (null allowed).
package org.springframework.rules.constraint;

import org.springframework.util.ObjectUtils;

public class EqualTo implements Constraint {

	private final Object value;

	public EqualTo(Object value) {
		this.value = value;
	}

	public boolean test(Object argument) {
		return ObjectUtils.nullSafeEquals(argument, value);
	}

	public String toString() {
		return "equal to " + value;
	}
}
