/*
 * Carries one picker notification: the object that raised it, a free-form event type string, and
 * an attached payload, all readable and replaceable through accessors.
 */
package com.meldavan.platform.gui.baseui.picker.ui.listener;

import com.meldavan.platform.gui.baseui.picker.Picker;

public class PickerEvent {
	private Object source;
	private String eventType;
	private Object object;
	public PickerEvent(Object source, String eventType, Object object) {	
		this.source = source;
		this.eventType = eventType;
		this.object = object;
	}	
    public Object getSource() {
		return source;
	}
	/**
	 * The constructor accepts any source object, but this setter only accepts a Picker.
	 */
	public void setSource(Picker source) {
		this.source = source;
	}

	public String getEventType() {
		return eventType;
	}
	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public Object getObject() {
		return object;
	}
	public void setObject(Object object) {
		this.object = object;
	}
}
