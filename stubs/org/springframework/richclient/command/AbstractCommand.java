// Stand-in for Spring Rich Client (not served by Maven Central): base of commands: id, enabled/visible state, face, buttons and menu items.
package org.springframework.richclient.command;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import org.springframework.beans.factory.BeanNameAware;
import org.springframework.binding.value.support.AbstractPropertyChangePublisher;
import org.springframework.richclient.command.config.CommandFaceDescriptor;
import org.springframework.richclient.core.Guarded;
import org.springframework.richclient.core.LabelInfo;

public abstract class AbstractCommand extends AbstractPropertyChangePublisher implements BeanNameAware, Guarded {

	public static final String ENABLED_PROPERTY_NAME = "enabled";

	public static final String VISIBLE_PROPERTY_NAME = "visible";

	public static final String FACE_PROPERTY_NAME = "face";

	public static final String DEFAULT_FACE_DESCRIPTOR_ID = "default";

	private String id;

	private boolean enabled = true;

	private boolean authorized = true;

	private boolean visible = true;

	private String securityControllerId;

	private final Map<String, CommandFaceDescriptor> faceDescriptors = new HashMap<String, CommandFaceDescriptor>();

	/** Buttons and menu items made for this command, with the face id each was made with. */
	private final List<Attached> attached = new ArrayList<Attached>();

	private static final class Attached {
		final WeakReference<AbstractButton> button;

		final String faceDescriptorId;

		Attached(AbstractButton button, String faceDescriptorId) {
			this.button = new WeakReference<AbstractButton>(button);
			this.faceDescriptorId = faceDescriptorId;
		}
	}

	protected AbstractCommand() {
	}

	protected AbstractCommand(String id) {
		this.id = id;
	}

	protected AbstractCommand(String id, String encodedLabel) {
		this.id = id;
		setFaceDescriptor(new CommandFaceDescriptor(encodedLabel));
	}

	protected AbstractCommand(String id, CommandFaceDescriptor faceDescriptor) {
		this.id = id;
		setFaceDescriptor(faceDescriptor);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/** A command defined as a bean takes its bean name as id unless it has one. */
	public void setBeanName(String name) {
		if (id == null) {
			id = name;
		}
	}

	public boolean isEnabled() {
		return enabled && authorized;
	}

	public void setEnabled(boolean enabled) {
		boolean old = isEnabled();
		this.enabled = enabled;
		enabledChanged(old);
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public void setAuthorized(boolean authorized) {
		boolean old = isEnabled();
		this.authorized = authorized;
		enabledChanged(old);
	}

	private void enabledChanged(boolean old) {
		boolean now = isEnabled();
		if (old != now) {
			for (AbstractButton button : getAttachedButtons()) {
				button.setEnabled(now);
			}
			firePropertyChange(ENABLED_PROPERTY_NAME, old, now);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			for (AbstractButton button : getAttachedButtons()) {
				button.setVisible(visible);
			}
			firePropertyChange(VISIBLE_PROPERTY_NAME, !visible, visible);
		}
	}

	public String getSecurityControllerId() {
		return securityControllerId;
	}

	public void setSecurityControllerId(String securityControllerId) {
		this.securityControllerId = securityControllerId;
	}

	// ---- face

	public CommandFaceDescriptor getFaceDescriptor() {
		return getFaceDescriptor(DEFAULT_FACE_DESCRIPTOR_ID);
	}

	/** Face registered under the id, else the default face (made blank on first use). */
	public CommandFaceDescriptor getFaceDescriptor(String faceDescriptorId) {
		CommandFaceDescriptor face = faceDescriptors.get(faceDescriptorId == null ? DEFAULT_FACE_DESCRIPTOR_ID
				: faceDescriptorId);
		if (face == null) {
			face = faceDescriptors.get(DEFAULT_FACE_DESCRIPTOR_ID);
			if (face == null) {
				face = new CommandFaceDescriptor();
				faceDescriptors.put(DEFAULT_FACE_DESCRIPTOR_ID, face);
			}
		}
		return face;
	}

	public boolean isFaceConfigured() {
		CommandFaceDescriptor face = faceDescriptors.get(DEFAULT_FACE_DESCRIPTOR_ID);
		return face != null && !face.isBlank();
	}

	public void setFaceDescriptor(CommandFaceDescriptor faceDescriptor) {
		setFaceDescriptor(DEFAULT_FACE_DESCRIPTOR_ID, faceDescriptor);
	}

	public void setFaceDescriptor(String faceDescriptorId, CommandFaceDescriptor faceDescriptor) {
		CommandFaceDescriptor old = faceDescriptors.put(faceDescriptorId, faceDescriptor);
		faceChanged();
		firePropertyChange(FACE_PROPERTY_NAME, old, faceDescriptor);
	}

	public void setLabel(String encodedLabel) {
		getFaceDescriptor().setLabel(encodedLabel);
		faceChanged();
	}

	public void setLabel(LabelInfo labelInfo) {
		getFaceDescriptor().setLabelInfo(labelInfo);
		faceChanged();
	}

	public void setCaption(String caption) {
		getFaceDescriptor().setCaption(caption);
		faceChanged();
	}

	public void setIcon(Icon icon) {
		getFaceDescriptor().setIcon(icon);
		faceChanged();
	}

	public String getText() {
		return getFaceDescriptor().getText();
	}

	public int getMnemonic() {
		return getFaceDescriptor().getMnemonic();
	}

	public String getCaption() {
		return getFaceDescriptor().getCaption();
	}

	public Icon getIcon() {
		return getFaceDescriptor().getIcon();
	}

	public KeyStroke getAccelerator() {
		return getFaceDescriptor().getAccelerator();
	}

	/** Re-applies the faces to the buttons and menu items already made. */
	protected void faceChanged() {
		for (Iterator<Attached> it = attached.iterator(); it.hasNext();) {
			Attached a = it.next();
			AbstractButton button = a.button.get();
			if (button == null) {
				it.remove();
			}
			else {
				getFaceDescriptor(a.faceDescriptorId).configure(button);
			}
		}
	}

	// ---- controls

	public AbstractButton createButton() {
		return createButton(DEFAULT_FACE_DESCRIPTOR_ID);
	}

	public AbstractButton createButton(String faceDescriptorId) {
		JButton button = new JButton();
		attach(button, faceDescriptorId);
		return button;
	}

	public JMenuItem createMenuItem() {
		return createMenuItem(DEFAULT_FACE_DESCRIPTOR_ID);
	}

	public JMenuItem createMenuItem(String faceDescriptorId) {
		JMenuItem menuItem = new JMenuItem();
		attach(menuItem, faceDescriptorId);
		return menuItem;
	}

	/** Gives the button this command's face and state and keeps it in step with them. */
	public void attach(AbstractButton button) {
		attach(button, DEFAULT_FACE_DESCRIPTOR_ID);
	}

	public void attach(AbstractButton button, String faceDescriptorId) {
		getFaceDescriptor(faceDescriptorId).configure(button);
		button.setEnabled(isEnabled());
		button.setVisible(isVisible());
		attached.add(new Attached(button, faceDescriptorId));
		onButtonAttached(button);
	}

	public void detach(AbstractButton button) {
		for (Iterator<Attached> it = attached.iterator(); it.hasNext();) {
			AbstractButton b = it.next().button.get();
			if (b == null || b == button) {
				it.remove();
			}
		}
		onButtonDetached(button);
	}

	protected void onButtonAttached(AbstractButton button) {
	}

	protected void onButtonDetached(AbstractButton button) {
	}

	protected List<AbstractButton> getAttachedButtons() {
		List<AbstractButton> list = new ArrayList<AbstractButton>();
		for (Iterator<Attached> it = attached.iterator(); it.hasNext();) {
			AbstractButton b = it.next().button.get();
			if (b == null) {
				it.remove();
			}
			else {
				list.add(b);
			}
		}
		return list;
	}

	public String toString() {
		return getClass().getName() + "[id=" + id + ", enabled=" + isEnabled() + ", visible=" + visible + "]";
	}
}
