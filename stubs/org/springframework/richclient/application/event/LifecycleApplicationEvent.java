// Stand-in for Spring Rich Client (not served by Maven Central): application event about an object's lifecycle (created, saved, deleted, ...).
package org.springframework.richclient.application.event;

import org.springframework.context.ApplicationEvent;

/**
 * An event with a free-form type (e.g. "new", "save", "delete", a command id) about an object (the
 * event's source).
 */
public class LifecycleApplicationEvent extends ApplicationEvent {

	public static final String CREATED = "lifecycleEvent.created";

	public static final String MODIFIED = "lifecycleEvent.modified";

	public static final String DELETED = "lifecycleEvent.deleted";

	private final String eventType;

	public LifecycleApplicationEvent(String eventType, Object source) {
		super(source);
		this.eventType = eventType;
	}

	public String getEventType() {
		return eventType;
	}

	/**
	 * The object the event is about (its source).
	 */
	public Object getObject() {
		return getSource();
	}

	public boolean objectIs(Class clazz) {
		return clazz.isInstance(getSource());
	}

	public String toString() {
		return getClass().getName() + "[eventType=" + eventType + ", object=" + getSource() + "]";
	}
}
