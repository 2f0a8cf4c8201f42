/*
 * Declares two Long accessors, an id and a parent id, for implementers.
 */
package com.meldavan.platform.gui.baseui;

public interface EOTTreeDomain {
	public Long getID();
	public Long getParentID();
}
