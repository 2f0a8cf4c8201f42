/*
 * Contract for a form size specification: a maximum size from visible components and measures,
 * compressibility, and a text encoding.
 */
package com.meldavan.platform.gui.baseui.layout;

import java.awt.Container;
import java.util.List;

public interface Size {
	
	int maximumSize(Container target, List visible,
			FormLayout.Measure min, FormLayout.Measure pref, FormLayout.Measure max);
	 /**
     * Indicates if this component is compressible or not.
     *
     * @return if the component is compressible
     */
    boolean compressible();
    String encode();
}
