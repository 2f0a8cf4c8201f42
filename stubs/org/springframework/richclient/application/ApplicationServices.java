// Stand-in for Spring Rich Client (not served by Maven Central): service registry interface.
package org.springframework.richclient.application;

/**
 * Finds application services by their type.
 */
public interface ApplicationServices {

	/**
	 * Returns the service of the given type; throws an {@link IllegalArgumentException} if none
	 * can be found.
	 */
	Object getService(Class serviceType);

	boolean containsService(Class serviceType);
}
