// Stand-in for Spring Rich Client (not served by Maven Central): something that can be enabled and disabled.
package org.springframework.richclient.core;

public interface Guarded {

	boolean isEnabled();

	void setEnabled(boolean enabled);
}
