// Stand-in for Spring Rich Client (not served by Maven Central): a page showing one view.
package org.springframework.richclient.application.support;

import java.util.Collections;
import java.util.List;

import org.springframework.richclient.application.PageDescriptor;
import org.springframework.richclient.application.ViewDescriptor;

/**
 * The page has the view descriptor's id and display name.
 */
public class SingleViewPageDescriptor implements PageDescriptor {

	private final ViewDescriptor viewDescriptor;

	public SingleViewPageDescriptor(ViewDescriptor viewDescriptor) {
		this.viewDescriptor = viewDescriptor;
	}

	public String getId() {
		return viewDescriptor.getId();
	}

	public String getDisplayName() {
		return viewDescriptor.getDisplayName();
	}

	public List getViewDescriptorIds() {
		return Collections.singletonList(viewDescriptor.getId());
	}

	public ViewDescriptor getViewDescriptor() {
		return viewDescriptor;
	}
}
