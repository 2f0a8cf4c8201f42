/*
 * Contract a picker dialog uses: each target sets up the dialog, pages matching objects by filter,
 * start index and count, counts them, supplies its tab title and converts a picked object into the
 * result.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.Collection;

/**
 *
 * <p>Title: PickerTarget</p>
 *
 * <p>Description: Format OutletUI of picked data</p>
 *
 *
 */
public interface PickerTarget {
	public void setupComponent(PickerUI picker);

	public Collection getObjects(String filter, int startIndex, int recordCount)
			throws Exception;

	public int getObjectsCount(String filter) throws Exception;

	public String getWindowTitle();

	public Object getResult(Object obj);
}
