// Stand-in for Spring Rich Client rules (not served by Maven Central): factory methods for constraints, for rules sources and rules.
package org.springframework.rules.constraint;

public class ConstraintsAccessor {

	public Constraint all(Constraint[] constraints) {
		return new And(constraints);
	}

	public Constraint and(Constraint constraint1, Constraint constraint2) {
		return new And(new Constraint[] { constraint1, constraint2 });
	}

	public Constraint or(Constraint constraint1, Constraint constraint2) {
		return new Or(new Constraint[] { constraint1, constraint2 });
	}

	public Constraint eq(Object value) {
		return new EqualTo(value);
	}

	public Constraint required() {
		return new Required();
	}

	public Constraint maxLength(int maxLength) {
		return new MaxLength(maxLength);
	}

	/** Text matching the regular expression; type names the kind of value. */
	public Constraint regexp(String regex, String type) {
		return new RegexpConstraint(regex, type);
	}

	public Constraint range(Comparable min, Comparable max) {
		return new Range(min, max);
	}
}
