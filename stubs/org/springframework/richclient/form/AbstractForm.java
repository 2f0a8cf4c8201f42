// Stand-in for Spring Rich Client (not served by Maven Central): form.AbstractForm.
package org.springframework.richclient.form;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.binding.form.CommitListener;
import org.springframework.binding.form.ConfigurableFormModel;
import org.springframework.binding.form.FormModel;
import org.springframework.binding.form.ValidatingFormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.config.CommandConfigurer;
import org.springframework.richclient.factory.AbstractControlFactory;
import org.springframework.richclient.form.binding.BindingFactory;
import org.springframework.richclient.form.binding.BindingFactoryProvider;

/**
 * Base of forms. The form model buffers the edits of the form object; commit() writes them to the
 * object, revert() drops them. The control is built on the first getControl() by
 * autoCreateFormControl(), which by default is createFormControl(); setControl(null) drops it so
 * the next getControl() builds it again.
 */
public abstract class AbstractForm extends AbstractControlFactory implements Form, CommitListener {

	protected final Log logger = LogFactory.getLog(getClass());

	private String formId;

	private ValidatingFormModel formModel;

	private BindingFactory bindingFactory;

	private ActionCommand commitCommand;

	private ActionCommand revertCommand;

	private ActionCommand newFormObjectCommand;

	private boolean editingNewFormObject;

	private final PropertyChangeListener formModelStateListener = new PropertyChangeListener() {
		public void propertyChange(PropertyChangeEvent evt) {
			updateCommandsState();
		}
	};

	protected AbstractForm() {
	}

	protected AbstractForm(String formId) {
		setId(formId);
	}

	protected AbstractForm(Object formObject) {
		this(FormModelHelper.createFormModel(formObject));
	}

	protected AbstractForm(FormModel formModel) {
		this(formModel, null);
	}

	protected AbstractForm(FormModel formModel, String formId) {
		if (formId != null) {
			setId(formId);
		}
		setFormModel((ValidatingFormModel) formModel);
	}

	public String getId() {
		return formId;
	}

	protected void setId(String formId) {
		this.formId = formId;
	}

	public ValidatingFormModel getFormModel() {
		return formModel;
	}

	/**
	 * Puts a new form model under the form; the binding factory is made again for it.
	 */
	public void setFormModel(ValidatingFormModel formModel) {
		if (this.formModel == formModel) {
			return;
		}
		if (this.formModel != null) {
			this.formModel.removeCommitListener(this);
			this.formModel.removePropertyChangeListener(formModelStateListener);
		}
		this.formModel = formModel;
		this.bindingFactory = null;
		if (formModel != null) {
			if (formModel.getId() == null && formId != null && formModel instanceof ConfigurableFormModel) {
				((ConfigurableFormModel) formModel).setId(formId);
			}
			formModel.addCommitListener(this);
			formModel.addPropertyChangeListener(formModelStateListener);
		}
		updateCommandsState();
	}

	/**
	 * The binding factory of the application's BindingFactoryProvider for this form's model.
	 */
	public BindingFactory getBindingFactory() {
		if (bindingFactory == null) {
			BindingFactoryProvider provider = (BindingFactoryProvider) getService(BindingFactoryProvider.class);
			bindingFactory = provider.getBindingFactory(formModel);
		}
		return bindingFactory;
	}

	public CommandConfigurer getCommandConfigurer() {
		return (CommandConfigurer) getService(CommandConfigurer.class);
	}

	public Object getFormObject() {
		return formModel.getFormObject();
	}

	public void setFormObject(Object formObject) {
		editingNewFormObject = false;
		formModel.setFormObject(formObject);
	}

	public Object getValue(String formProperty) {
		return getValueModel(formProperty).getValue();
	}

	public ValueModel getValueModel(String formProperty) {
		return formModel.getValueModel(formProperty);
	}

	public boolean isEnabled() {
		return formModel.isEnabled();
	}

	public void setEnabled(boolean enabled) {
		formModel.setEnabled(enabled);
	}

	public boolean isDirty() {
		return formModel.isDirty();
	}

	public boolean hasErrors() {
		return formModel.getHasErrors();
	}

	public void commit() {
		formModel.commit();
	}

	public void revert() {
		formModel.revert();
	}

	/**
	 * Replaces the form object with a new object of the same class.
	 */
	public void reset() {
		formModel.reset();
	}

	/**
	 * Called by the form model just before it writes the buffered values to the form object.
	 */
	public void preCommit(FormModel formModel) {
	}

	/**
	 * Called by the form model after it wrote the buffered values to the form object.
	 */
	public void postCommit(FormModel formModel) {
		editingNewFormObject = false;
	}

	public boolean isEditingNewFormObject() {
		return editingNewFormObject;
	}

	/**
	 * Puts a new object of the form object's class under the form, to be filled in and committed.
	 */
	protected void createNewFormObject() {
		Object current = getFormObject();
		Object newObject = current == null ? null : BeanUtils.instantiateClass(current.getClass());
		setFormObject(newObject);
		editingNewFormObject = true;
	}

	public AbstractCommand[] getActionCommands() {
		return null;
	}

	protected String getCommitCommandFaceDescriptorId() {
		return null;
	}

	protected String getRevertCommandFaceDescriptorId() {
		return null;
	}

	protected String getNewFormObjectFaceDescriptorId() {
		return null;
	}

	/**
	 * Command that commits the form; null when the form names no commit command id. It is enabled
	 * while the form model can commit.
	 */
	public ActionCommand getCommitCommand() {
		if (commitCommand == null && getCommitCommandFaceDescriptorId() != null) {
			commitCommand = createCommand(getCommitCommandFaceDescriptorId(), new Runnable() {
				public void run() {
					commit();
				}
			});
			updateCommandsState();
		}
		return commitCommand;
	}

	/**
	 * Command that drops the form's edits; null when the form names no revert command id. It is
	 * enabled while the form is dirty.
	 */
	public ActionCommand getRevertCommand() {
		if (revertCommand == null && getRevertCommandFaceDescriptorId() != null) {
			revertCommand = createCommand(getRevertCommandFaceDescriptorId(), new Runnable() {
				public void run() {
					revert();
				}
			});
			updateCommandsState();
		}
		return revertCommand;
	}

	/**
	 * Command that puts a new form object under the form; null when the form names no id for it.
	 */
	public ActionCommand getNewFormObjectCommand() {
		if (newFormObjectCommand == null && getNewFormObjectFaceDescriptorId() != null) {
			newFormObjectCommand = createCommand(getNewFormObjectFaceDescriptorId(), new Runnable() {
				public void run() {
					createNewFormObject();
				}
			});
		}
		return newFormObjectCommand;
	}

	private ActionCommand createCommand(String commandId, final Runnable action) {
		ActionCommand command = new ActionCommand(commandId) {
			protected void doExecuteCommand() {
				action.run();
			}
		};
		command.setSecurityControllerId(constructSecurityControllerId(commandId));
		CommandConfigurer configurer = getCommandConfigurer();
		if (configurer != null) {
			configurer.configure(command);
		}
		return command;
	}

	private void updateCommandsState() {
		if (commitCommand != null) {
			commitCommand.setEnabled(formModel != null && formModel.isCommittable());
		}
		if (revertCommand != null) {
			revertCommand.setEnabled(formModel != null && formModel.isDirty());
		}
	}

	/**
	 * Security controller id of a form command: the form id and the command id, joined by a dot
	 * (just the command id when the form has no id).
	 */
	protected String constructSecurityControllerId(String commandFaceId) {
		return getId() == null ? commandFaceId : getId() + "." + commandFaceId;
	}

	protected JComponent createControl() {
		return autoCreateFormControl();
	}

	/**
	 * Builds the form's control; subclasses that build it from their settings override this. By
	 * default it is createFormControl().
	 */
	protected JComponent autoCreateFormControl() {
		return createFormControl();
	}

	protected abstract JComponent createFormControl();
}
