// Stand-in for Spring Rich Client rules (not served by Maven Central): true when the value lies between min and max (both included) by the given comparator; null fails.
package org.springframework.rules.constraint;

import java.util.Comparator;

public class Range implements Constraint {

	private final Object min;

	private final Object max;

	private final Comparator comparator;

	public Range(Comparable min, Comparable max) {
		this(min, max, null);
	}

	/** A null comparator compares the values as Comparables. */
	public Range(Object min, Object max, Comparator comparator) {
		this.min = min;
		this.max = max;
		this.comparator = comparator;
	}

	public Object getMin() {
		return min;
	}

	public Object getMax() {
		return max;
	}

	public boolean test(Object argument) {
		if (argument == null) {
			return false;
		}
		return compare(argument, min) >= 0 && compare(argument, max) <= 0;
	}

	private int compare(Object a, Object b) {
		if (comparator != null) {
			return comparator.compare(a, b);
		}
		return ((Comparable) a).compareTo(b);
	}

	public String toString() {
		return "in range " + min + ".." + max;
	}
}
