// Stand-in for Spring Rich Client (not served by Maven Central): field faces from the message source. For a field in a context
// (form id) the keys "<context>.<field>.<part>" then "<field>.<part>" are read (a dotted field "a.b" also by "b"), part = label (with '&' mnemonic), displayName,
// caption, description, icon (an IconSource key). The display name falls back to the label text, then to the field's own name
// (the last part of a dotted field).
package org.springframework.binding.form.support;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.Icon;

import org.springframework.binding.form.FieldFace;
import org.springframework.binding.form.FieldFaceSource;
import org.springframework.binding.form.FormModel;
import org.springframework.context.ApplicationContext;
import org.springframework.context.MessageSource;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.core.LabelInfo;
import org.springframework.richclient.image.IconSource;
import org.springframework.util.StringUtils;

public class MessageSourceFieldFaceSource implements FieldFaceSource {

	/** Bean id of the application's message source. */
	public static final String MESSAGE_SOURCE_BEAN_ID = "messageSource";

	private static final String NO_CONTEXT = "";

	private MessageSourceAccessor messageSourceAccessor;

	private IconSource iconSource;

	/** context -> (field -> face) */
	private final Map<String, Map<String, FieldFace>> faces = new HashMap<String, Map<String, FieldFace>>();

	public MessageSourceFieldFaceSource() {
	}

	public MessageSourceFieldFaceSource(MessageSource messageSource) {
		setMessageSource(messageSource);
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSourceAccessor = new MessageSourceAccessor(messageSource);
		clearFaces();
	}

	public void setMessageSourceAccessor(MessageSourceAccessor messageSourceAccessor) {
		this.messageSourceAccessor = messageSourceAccessor;
		clearFaces();
	}

	/**
	 * The accessor the faces are read through: the one set, else one over the application context's
	 * "messageSource" bean itself, else the services' accessor.
	 */
	public synchronized MessageSourceAccessor getMessageSourceAccessor() {
		if (messageSourceAccessor == null) {
			ApplicationContext context = Application.isLoaded() ? Application.instance().getApplicationContext() : null;
			if (context != null && context.containsBean(MESSAGE_SOURCE_BEAN_ID)) {
				messageSourceAccessor = new MessageSourceAccessor(context.getBean(MESSAGE_SOURCE_BEAN_ID,
						MessageSource.class));
			}
			else {
				ApplicationServices services = ApplicationServicesLocator.services();
				if (services.containsService(MessageSourceAccessor.class)) {
					messageSourceAccessor = (MessageSourceAccessor) services.getService(MessageSourceAccessor.class);
				}
			}
		}
		return messageSourceAccessor;
	}

	public void setIconSource(IconSource iconSource) {
		this.iconSource = iconSource;
	}

	protected IconSource getIconSource() {
		if (iconSource == null) {
			ApplicationServices services = ApplicationServicesLocator.services();
			if (services.containsService(IconSource.class)) {
				iconSource = (IconSource) services.getService(IconSource.class);
			}
		}
		return iconSource;
	}

	public FieldFace getFieldFace(FormModel formModel, String field) {
		return getFieldFace(field, formModel == null ? null : formModel.getId());
	}

	public synchronized FieldFace getFieldFace(String field, String contextId) {
		String context = contextId == null ? NO_CONTEXT : contextId;
		Map<String, FieldFace> byField = faces.get(context);
		if (byField == null) {
			byField = new HashMap<String, FieldFace>();
			faces.put(context, byField);
		}
		FieldFace face = byField.get(field);
		if (face == null) {
			face = loadFieldFace(field, contextId);
			byField.put(field, face);
		}
		return face;
	}

	/**
	 * Forgets the cached face so that it is read from the messages again. The key may be the field name or
	 * one of the message keys of the field ("<context>.<field>.label", "<field>.label", ...).
	 */
	public synchronized void resetFieldFace(String key, String contextId) {
		String context = contextId == null ? NO_CONTEXT : contextId;
		Map<String, FieldFace> byField = faces.get(context);
		if (byField == null) {
			return;
		}
		for (Iterator<String> it = byField.keySet().iterator(); it.hasNext();) {
			String field = it.next();
			if (field.equals(key) || key.startsWith(field + ".")
					|| (contextId != null && key.startsWith(contextId + "." + field + "."))) {
				it.remove();
			}
		}
	}

	private synchronized void clearFaces() {
		faces.clear();
	}

	protected FieldFace loadFieldFace(String field, String contextId) {
		String label = getMessage(contextId, field, "label");
		String displayName = getMessage(contextId, field, "displayName");
		if (displayName == null) {
			displayName = label != null ? LabelInfo.valueOf(label).getText() : field.substring(field.lastIndexOf('.') + 1);
		}
		if (label == null) {
			label = displayName.replace("&", "&&");
		}
		String caption = getMessage(contextId, field, "caption");
		String description = getMessage(contextId, field, "description");
		String iconKey = getMessage(contextId, field, "icon");
		Icon icon = null;
		if (iconKey != null && getIconSource() != null) {
			icon = getIconSource().getIcon(iconKey);
		}
		return new DefaultFieldFace(displayName, caption, description, label, icon);
	}

	private String getMessage(String contextId, String field, String part) {
		MessageSourceAccessor accessor = getMessageSourceAccessor();
		if (accessor == null) {
			return null;
		}
		// a field "fieldcontext.field" is also looked up by its last part, as the library's DefaultMessageCodeStrategy does
		String last = field.substring(field.lastIndexOf('.') + 1);
		String[] fields = last.equals(field) ? new String[] { field } : new String[] { field, last };
		String message = null;
		for (int i = 0; i < fields.length && !StringUtils.hasText(message); i++) {
			if (StringUtils.hasText(contextId)) {
				message = accessor.getMessage(contextId + "." + fields[i] + "." + part, (String) null);
			}
		}
		for (int i = 0; i < fields.length && !StringUtils.hasText(message); i++) {
			message = accessor.getMessage(fields[i] + "." + part, (String) null);
		}
		return StringUtils.hasText(message) ? message : null;
	}
}
