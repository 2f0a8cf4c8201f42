// Stand-in for Spring Rich Client rules (not served by Maven Central): a test on one value.
package org.springframework.rules.constraint;

public interface Constraint {

	boolean test(Object argument);
}
