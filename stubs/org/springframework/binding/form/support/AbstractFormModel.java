// Stand-in for Spring Rich Client (not served by Maven Central): form model over the properties of a bean (read and written
// through a BeanWrapper), with buffered edits, commit/revert, parent/child form models and dirty/enabled/read-only state events.
package org.springframework.binding.form.support;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.EOTBeanWrapperImpl;
import org.springframework.beans.NullValueInNestedPathException;
import org.springframework.binding.form.CommitListener;
import org.springframework.binding.form.ConfigurableFormModel;
import org.springframework.binding.form.FieldFace;
import org.springframework.binding.form.FieldFaceSource;
import org.springframework.binding.form.FieldMetadata;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.support.AbstractPropertyChangePublisher;
import org.springframework.binding.value.support.ValueHolder;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;

public abstract class AbstractFormModel extends AbstractPropertyChangePublisher implements HierarchicalFormModel,
		ConfigurableFormModel {

	public static final String FORM_OBJECT_PROPERTY = "formObject";

	protected final Log logger = LogFactory.getLog(getClass());

	private String id;

	private final ValueModel formObjectHolder;

	private final boolean buffered;

	private HierarchicalFormModel parent;

	private final List<HierarchicalFormModel> children = new ArrayList<HierarchicalFormModel>();

	private final Map<String, FieldValueModel> valueModels = new LinkedHashMap<String, FieldValueModel>();

	private final Map<String, DefaultFieldMetadata> fieldMetadata = new LinkedHashMap<String, DefaultFieldMetadata>();

	private final List<CommitListener> commitListeners = new ArrayList<CommitListener>();

	private boolean enabled = true;

	private boolean readOnly;

	private boolean oldEnabled = true;

	private boolean oldReadOnly;

	private boolean oldDirty;

	private boolean oldCommittable = true;

	private Object wrappedObject;

	private BeanWrapper beanWrapper;

	private FieldFaceSource fieldFaceSource;

	private Object lastFormObject;

	/** Reloads the fields when the form object is replaced. */
	private final PropertyChangeListener formObjectChangeHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			formObjectChanged();
		}
	};

	/** Follows the parent's enabled and read-only state. */
	private final PropertyChangeListener parentStateHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			updateFormState();
		}
	};

	/** Follows the children's dirty and committable state. */
	private final PropertyChangeListener childStateHandler = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			if (DIRTY_PROPERTY.equals(evt.getPropertyName())) {
				updateDirty();
			}
			else {
				updateCommittable();
			}
		}
	};

	protected AbstractFormModel() {
		this(new ValueHolder(), true);
	}

	/** A form object that is a ValueModel is used as the form object holder. */
	protected AbstractFormModel(Object formObject) {
		this(formObject, true);
	}

	protected AbstractFormModel(Object formObject, boolean buffered) {
		this(formObject instanceof ValueModel ? (ValueModel) formObject : new ValueHolder(formObject), buffered);
	}

	protected AbstractFormModel(ValueModel formObjectHolder, boolean buffered) {
		this.formObjectHolder = formObjectHolder;
		this.buffered = buffered;
		this.lastFormObject = formObjectHolder.getValue();
		formObjectHolder.addValueChangeListener(formObjectChangeHandler);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isBuffered() {
		return buffered;
	}

	// ---- form object

	public Object getFormObject() {
		return formObjectHolder.getValue();
	}

	public void setFormObject(Object formObject) {
		Object before = lastFormObject;
		formObjectHolder.setValue(formObject);
		if (lastFormObject != formObject || before == formObject) {
			// the holder told nobody (same or equal object): still drop pending edits and show its values
			formObjectChanged();
		}
	}

	public ValueModel getFormObjectHolder() {
		return formObjectHolder;
	}

	protected void formObjectChanged() {
		Object oldFormObject = lastFormObject;
		List<Object> oldValues = new ArrayList<Object>();
		for (Iterator<FieldValueModel> it = valueModels.values().iterator(); it.hasNext();) {
			oldValues.add(it.next().getValue());
		}
		lastFormObject = formObjectHolder.getValue();
		int i = 0;
		for (Iterator<FieldValueModel> it = valueModels.values().iterator(); it.hasNext();) {
			it.next().reload(oldValues.get(i++));
		}
		firePropertyChange(FORM_OBJECT_PROPERTY, oldFormObject, lastFormObject);
		formObjectReloaded();
		updateDirty();
	}

	/** Hook run after the fields show a new form object (validation goes here). */
	protected void formObjectReloaded() {
	}

	private BeanWrapper getBeanWrapper(Object formObject) {
		if (beanWrapper == null || wrappedObject != formObject) {
			beanWrapper = new EOTBeanWrapperImpl(formObject);
			wrappedObject = formObject;
		}
		return beanWrapper;
	}

	/** Value of a property of the form object; null without form object, for a null nested path or unreadable property. */
	Object readProperty(String propertyPath) {
		Object formObject = getFormObject();
		if (formObject == null) {
			return null;
		}
		BeanWrapper bw = getBeanWrapper(formObject);
		try {
			if (!bw.isReadableProperty(propertyPath)) {
				return null;
			}
			return bw.getPropertyValue(propertyPath);
		}
		catch (NullValueInNestedPathException e) {
			return null;
		}
	}

	/** Writes a property of the form object (skipped without form object or for an unwritable property). */
	void writeProperty(String propertyPath, Object value) {
		Object formObject = getFormObject();
		if (formObject == null) {
			return;
		}
		BeanWrapper bw = getBeanWrapper(formObject);
		if (bw.isWritableProperty(propertyPath)) {
			bw.setPropertyValue(propertyPath, value);
		}
		else if (logger.isDebugEnabled()) {
			logger.debug("Property '" + propertyPath + "' of " + formObject.getClass().getName()
					+ " is not writable; value not stored");
		}
	}

	private Class getPropertyType(String propertyPath) {
		Object formObject = getFormObject();
		if (formObject == null) {
			return null;
		}
		try {
			return getBeanWrapper(formObject).getPropertyType(propertyPath);
		}
		catch (RuntimeException e) {
			return null;
		}
	}

	private boolean isWritable(String propertyPath) {
		Object formObject = getFormObject();
		if (formObject == null) {
			return true;
		}
		BeanWrapper bw = getBeanWrapper(formObject);
		return bw.isWritableProperty(propertyPath) || !bw.isReadableProperty(propertyPath);
	}

	// ---- fields

	public ValueModel getValueModel(String formProperty) {
		FieldValueModel valueModel = valueModels.get(formProperty);
		if (valueModel == null) {
			valueModel = createField(formProperty, null);
		}
		return valueModel;
	}

	public boolean hasValueModel(String formProperty) {
		return valueModels.containsKey(formProperty);
	}

	public ValueModel add(String propertyPath) {
		return getValueModel(propertyPath);
	}

	public ValueModel add(String propertyPath, ValueModel valueModel) {
		FieldValueModel existing = valueModels.get(propertyPath);
		if (existing != null) {
			throw new IllegalArgumentException("Form model '" + id + "' already has a field '" + propertyPath + "'");
		}
		return createField(propertyPath, valueModel);
	}

	private FieldValueModel createField(String propertyPath, ValueModel source) {
		FieldValueModel valueModel = new FieldValueModel(this, propertyPath, source);
		Class type = source != null ? (source.getValue() != null ? source.getValue().getClass() : null)
				: getPropertyType(propertyPath);
		DefaultFieldMetadata metadata = new DefaultFieldMetadata(this, type, source == null
				&& !isWritable(propertyPath));
		valueModels.put(propertyPath, valueModel);
		fieldMetadata.put(propertyPath, metadata);
		fieldAdded(propertyPath);
		return valueModel;
	}

	/** Hook run when a field was added (validation goes here). */
	protected void fieldAdded(String propertyPath) {
	}

	public FieldMetadata getFieldMetadata(String field) {
		getValueModel(field);
		return fieldMetadata.get(field);
	}

	public Set getFieldNames() {
		return Collections.unmodifiableSet(valueModels.keySet());
	}

	public FieldFace getFieldFace(String field) {
		return getFieldFaceSource().getFieldFace(this, field);
	}

	public void setFieldFaceSource(FieldFaceSource fieldFaceSource) {
		this.fieldFaceSource = fieldFaceSource;
	}

	/** The field face source set here, else the services' one, else a message source field face source. */
	public FieldFaceSource getFieldFaceSource() {
		if (fieldFaceSource == null) {
			ApplicationServices services = ApplicationServicesLocator.services();
			if (services.containsService(FieldFaceSource.class)) {
				fieldFaceSource = (FieldFaceSource) services.getService(FieldFaceSource.class);
			}
			else {
				fieldFaceSource = new MessageSourceFieldFaceSource();
			}
		}
		return fieldFaceSource;
	}

	/** A field's value changed (by an edit, a revert or its own value model). */
	void fieldValueChanged(String propertyPath) {
		fieldValueChangedInternal(propertyPath);
	}

	/** Hook run after a field's value changed (validation goes here). */
	protected void fieldValueChangedInternal(String propertyPath) {
	}

	void fieldDirtyChanged(String propertyPath, boolean dirty) {
		DefaultFieldMetadata metadata = fieldMetadata.get(propertyPath);
		if (metadata != null) {
			metadata.setDirty(dirty);
		}
		updateDirty();
	}

	// ---- state

	public boolean isDirty() {
		for (Iterator<FieldValueModel> it = valueModels.values().iterator(); it.hasNext();) {
			if (it.next().isDirty()) {
				return true;
			}
		}
		for (Iterator<HierarchicalFormModel> it = children.iterator(); it.hasNext();) {
			if (it.next().isDirty()) {
				return true;
			}
		}
		return false;
	}

	protected void updateDirty() {
		boolean dirty = isDirty();
		if (dirty != oldDirty) {
			oldDirty = dirty;
			firePropertyChange(DIRTY_PROPERTY, !dirty, dirty);
		}
	}

	/** Enabled when set so and the parent (if any) is enabled. */
	public boolean isEnabled() {
		return enabled && (parent == null || parent.isEnabled());
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		updateFormState();
	}

	/** Read-only when set so or the parent (if any) is read-only. */
	public boolean isReadOnly() {
		return readOnly || (parent != null && parent.isReadOnly());
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		updateFormState();
	}

	protected void updateFormState() {
		boolean nowEnabled = isEnabled();
		boolean nowReadOnly = isReadOnly();
		boolean enabledChanged = nowEnabled != oldEnabled;
		boolean readOnlyChanged = nowReadOnly != oldReadOnly;
		oldEnabled = nowEnabled;
		oldReadOnly = nowReadOnly;
		if (enabledChanged || readOnlyChanged) {
			for (Iterator<DefaultFieldMetadata> it = fieldMetadata.values().iterator(); it.hasNext();) {
				it.next().formStateChanged();
			}
		}
		if (enabledChanged) {
			firePropertyChange(ENABLED_PROPERTY, !nowEnabled, nowEnabled);
		}
		if (readOnlyChanged) {
			firePropertyChange(READONLY_PROPERTY, !nowReadOnly, nowReadOnly);
		}
	}

	/** Committable when the children are (validating subclasses add their own errors). */
	public boolean isCommittable() {
		for (Iterator<HierarchicalFormModel> it = children.iterator(); it.hasNext();) {
			if (!it.next().isCommittable()) {
				return false;
			}
		}
		return true;
	}

	protected void updateCommittable() {
		boolean committable = isCommittable();
		if (committable != oldCommittable) {
			oldCommittable = committable;
			firePropertyChange(COMMITTABLE_PROPERTY, !committable, committable);
		}
	}

	// ---- commit / revert

	public void addCommitListener(CommitListener listener) {
		if (!commitListeners.contains(listener)) {
			commitListeners.add(listener);
		}
	}

	public void removeCommitListener(CommitListener listener) {
		commitListeners.remove(listener);
	}

	/**
	 * Tells the commit listeners (preCommit), commits the children, writes the buffered edits into the form
	 * object and tells the listeners again (postCommit). Throws IllegalStateException when not committable.
	 */
	public void commit() {
		if (!isCommittable()) {
			throw new IllegalStateException("Form model '" + id + "' cannot be committed: it has validation errors");
		}
		List<CommitListener> listeners = new ArrayList<CommitListener>(commitListeners);
		for (Iterator<CommitListener> it = listeners.iterator(); it.hasNext();) {
			it.next().preCommit(this);
		}
		for (Iterator<HierarchicalFormModel> it = new ArrayList<HierarchicalFormModel>(children).iterator(); it
				.hasNext();) {
			it.next().commit();
		}
		for (Iterator<FieldValueModel> it = new ArrayList<FieldValueModel>(valueModels.values()).iterator(); it
				.hasNext();) {
			it.next().commit();
		}
		for (Iterator<CommitListener> it = listeners.iterator(); it.hasNext();) {
			it.next().postCommit(this);
		}
	}

	public void revert() {
		for (Iterator<HierarchicalFormModel> it = new ArrayList<HierarchicalFormModel>(children).iterator(); it
				.hasNext();) {
			it.next().revert();
		}
		for (Iterator<FieldValueModel> it = new ArrayList<FieldValueModel>(valueModels.values()).iterator(); it
				.hasNext();) {
			it.next().revert();
		}
	}

	public void reset() {
		Object formObject = getFormObject();
		if (formObject == null) {
			revert();
		}
		else {
			setFormObject(BeanUtils.instantiateClass(formObject.getClass()));
		}
	}

	// ---- hierarchy

	public HierarchicalFormModel getParent() {
		return parent;
	}

	public void setParent(HierarchicalFormModel parent) {
		HierarchicalFormModel old = this.parent;
		if (old == parent) {
			return;
		}
		if (old != null) {
			old.removePropertyChangeListener(ENABLED_PROPERTY, parentStateHandler);
			old.removePropertyChangeListener(READONLY_PROPERTY, parentStateHandler);
		}
		this.parent = parent;
		if (parent != null) {
			parent.addPropertyChangeListener(ENABLED_PROPERTY, parentStateHandler);
			parent.addPropertyChangeListener(READONLY_PROPERTY, parentStateHandler);
		}
		updateFormState();
		firePropertyChange(PARENT_PROPERTY, old, parent);
	}

	public FormModel[] getChildren() {
		return children.toArray(new FormModel[children.size()]);
	}

	public void addChild(HierarchicalFormModel child) {
		if (child.getParent() == this && children.contains(child)) {
			return;
		}
		if (child.getParent() != null) {
			child.getParent().removeChild(child);
		}
		children.add(child);
		child.setParent(this);
		child.addPropertyChangeListener(DIRTY_PROPERTY, childStateHandler);
		child.addPropertyChangeListener(COMMITTABLE_PROPERTY, childStateHandler);
		updateDirty();
		updateCommittable();
	}

	public void removeChild(HierarchicalFormModel child) {
		if (children.remove(child)) {
			child.removePropertyChangeListener(DIRTY_PROPERTY, childStateHandler);
			child.removePropertyChangeListener(COMMITTABLE_PROPERTY, childStateHandler);
			child.setParent(null);
			updateDirty();
			updateCommittable();
		}
	}

	public String toString() {
		return getClass().getSimpleName() + "[id=" + id + ", formObject=" + getFormObject() + "]";
	}
}
