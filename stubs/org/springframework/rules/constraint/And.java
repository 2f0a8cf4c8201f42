// Stand-in for Spring Rich Client rules (not served by Maven Central): true when every member constraint is true.
package org.springframework.rules.constraint;

import java.util.Arrays;

public class And implements Constraint {

	private final Constraint[] constraints;

	public And(Constraint[] constraints) {
		this.constraints = constraints.clone();
	}

	public boolean test(Object argument) {
		for (int i = 0; i < constraints.length; i++) {
			if (!constraints[i].test(argument)) {
				return false;
			}
		}
		return true;
	}

	public String toString() {
		return "all" + Arrays.asList(constraints);
	}
}
