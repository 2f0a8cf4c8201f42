/*
 * An empty class; its hashCode simply defers to Object's identity-based hash.
 */
package com.meldavan.platform.gui.navigation.ui;

public class WorkFlowLink {

	public WorkFlowLink() {

	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
