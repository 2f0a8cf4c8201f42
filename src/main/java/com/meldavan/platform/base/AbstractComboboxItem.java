/*
 * Combo box item base whose subclasses must supply their own display text.
 */
package com.meldavan.platform.base;

public abstract class AbstractComboboxItem extends DefaultComboboxItem{
	public AbstractComboboxItem(Object key, Object value) {
		super(key, value);
	}
	public abstract String toString();	
}
