// Stand-in for Spring Rich Client rules (not served by Maven Central): true when the value's text is at most the given number of characters (null passes).
package org.springframework.rules.constraint;

public class MaxLength implements Constraint {

	private final int maxLength;

	public MaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public boolean test(Object argument) {
		return argument == null || argument.toString().length() <= maxLength;
	}

	public String toString() {
		return "at most " + maxLength + " characters";
	}
}
