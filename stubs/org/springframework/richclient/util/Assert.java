// Stand-in for Spring Rich Client (not served by Maven Central): argument checks throwing IllegalArgumentException.
package org.springframework.richclient.util;

public abstract class Assert {

	public static void isTrue(boolean expression, String message) {
		if (!expression) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void notNull(Object object, String message) {
		if (object == null) {
			throw new IllegalArgumentException(message);
		}
	}
}
