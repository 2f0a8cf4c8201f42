// Stand-in for Spring Rich Client (not served by Maven Central): view descriptor with docking options (plain Swing here).
package org.springframework.richclient.application.docking.vldocking;

import org.springframework.richclient.application.support.DefaultViewDescriptor;

/**
 * A {@link DefaultViewDescriptor} that also records the docking option autoHideEnabled; the pages
 * of this stand-in show views in plain Swing containers, so only closeEnabled has an effect there.
 */
public class VLDockingViewDescriptor extends DefaultViewDescriptor {

	private boolean autoHideEnabled = true;

	public VLDockingViewDescriptor() {
	}

	public VLDockingViewDescriptor(String id, Class viewClass) {
		super(id, viewClass);
	}

	public boolean isAutoHideEnabled() {
		return autoHideEnabled;
	}

	public void setAutoHideEnabled(boolean autoHideEnabled) {
		this.autoHideEnabled = autoHideEnabled;
	}
}
