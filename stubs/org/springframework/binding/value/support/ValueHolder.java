// Stand-in for Spring Rich Client (not served by Maven Central): a value model that simply holds its value.
package org.springframework.binding.value.support;

public class ValueHolder extends AbstractValueModel {

	private Object value;

	public ValueHolder() {
	}

	public ValueHolder(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object newValue) {
		Object oldValue = this.value;
		this.value = newValue;
		fireValueChange(oldValue, newValue);
	}
}
