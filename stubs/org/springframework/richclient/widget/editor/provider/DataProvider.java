// Stand-in for Spring Rich Client (not served by Maven Central): supplies and stores the objects a data editor works on.
package org.springframework.richclient.widget.editor.provider;

import java.util.List;

public interface DataProvider {

	boolean supportsFiltering();

	/**
	 * The objects matching the criteria (the filter form's object, or null).
	 */
	List getList(Object criteria);

	/**
	 * The full object to edit for a row object.
	 */
	Object getDetailObject(Object baseObject, boolean forceLoad);

	boolean supportsCreate();

	Object newInstance(Object criteria);

	Object create(Object newData);

	boolean supportsUpdate();

	Object update(Object updatedData);

	boolean supportsDelete();

	void delete(Object dataToRemove);

	boolean supportsClone();

	Object clone(Object sampleData);
}
