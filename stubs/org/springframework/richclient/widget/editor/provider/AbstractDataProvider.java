// Stand-in for Spring Rich Client (not served by Maven Central): base of data providers; subclasses fill in the operations they support.
package org.springframework.richclient.widget.editor.provider;

import java.util.List;

/**
 * Supports nothing by default. create/update/delete call {@link #doCreate(Object)},
 * {@link #doUpdate(Object)} and {@link #doDelete(Object)} after checking support; the detail object
 * comes from {@link #loadDetailObject(Object)} (the row object itself by default).
 */
public abstract class AbstractDataProvider implements DataProvider {

	public boolean supportsFiltering() {
		return false;
	}

	public abstract List getList(Object criteria);

	public Object getDetailObject(Object baseObject, boolean forceLoad) {
		return baseObject == null ? null : loadDetailObject(baseObject);
	}

	protected Object loadDetailObject(Object baseObject) {
		return baseObject;
	}

	public boolean supportsCreate() {
		return false;
	}

	public Object newInstance(Object criteria) {
		throw new UnsupportedOperationException("newInstance is not supported by " + getClass().getName());
	}

	public Object create(Object newData) {
		if (!supportsCreate()) {
			throw new UnsupportedOperationException("create is not supported by " + getClass().getName());
		}
		return doCreate(newData);
	}

	public Object doCreate(Object newData) {
		throw new UnsupportedOperationException("create is not supported by " + getClass().getName());
	}

	public boolean supportsUpdate() {
		return false;
	}

	public Object update(Object updatedData) {
		if (!supportsUpdate()) {
			throw new UnsupportedOperationException("update is not supported by " + getClass().getName());
		}
		return doUpdate(updatedData);
	}

	public Object doUpdate(Object updatedData) {
		throw new UnsupportedOperationException("update is not supported by " + getClass().getName());
	}

	public boolean supportsDelete() {
		return false;
	}

	public void delete(Object dataToRemove) {
		if (!supportsDelete()) {
			throw new UnsupportedOperationException("delete is not supported by " + getClass().getName());
		}
		doDelete(dataToRemove);
	}

	public void doDelete(Object dataToRemove) {
		throw new UnsupportedOperationException("delete is not supported by " + getClass().getName());
	}

	public boolean supportsClone() {
		return false;
	}

	public Object clone(Object sampleData) {
		throw new UnsupportedOperationException("clone is not supported by " + getClass().getName());
	}
}
