/*
 * Notifies observers with each new value; changes are detected by reference, not equals.
 */
package org.springframework.richclient.util;

import java.util.Observable;

public class ValueMonitor extends Observable {
	private Object value;

	public void setValue(Object newValue) {
		if (value != newValue) {
			setChanged();
			this.value = newValue;
			notifyObservers(value);
		}
	}
}
