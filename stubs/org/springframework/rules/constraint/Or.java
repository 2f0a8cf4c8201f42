// Stand-in for Spring Rich Client rules (not served by Maven Central): true when any member constraint is true.
package org.springframework.rules.constraint;

import java.util.Arrays;

public class Or implements Constraint {

	private final Constraint[] constraints;

	public Or(Constraint[] constraints) {
		this.constraints = constraints.clone();
	}

	public boolean test(Object argument) {
		for (int i = 0; i < constraints.length; i++) {
			if (constraints[i].test(argument)) {
				return true;
			}
		}
		return false;
	}

	public String toString() {
		return "any" + Arrays.asList(constraints);
	}
}
