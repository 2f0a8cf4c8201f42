// Stand-in for Spring Rich Client (not served by Maven Central): base of the application's modal dialogs.
package org.springframework.richclient.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.springframework.richclient.application.ApplicationWindow;
import org.springframework.richclient.application.support.ApplicationServicesAccessor;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;

/**
 * A dialog with a finish and a cancel command. The window ({@link #getDialog()}) is made on first
 * use; its content is built on the first {@link #showDialog()}: commands
 * ({@link #initSpecialCommands()}), the content pane ({@link #createDialogContentPane()}) and the
 * button bar (the custom bar from {@link #createCustomButtonBar()} on the left, a button for each
 * of {@link #getCommandGroupMembers()} on the right). Finishing runs {@link #onFinish()} and closes
 * when it returns true; cancelling (also the window's close button and Escape) runs
 * {@link #onCancel()}, which closes.
 */
public abstract class ApplicationDialog extends ApplicationServicesAccessor {

	public static final String FINISH_COMMAND_ID = "okCommand";

	public static final String CANCEL_COMMAND_ID = "cancelCommand";

	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

	private String title;

	private Component parentComponent;

	private CloseAction closeAction = CloseAction.HIDE;

	private boolean modal = true;

	private Dimension preferredSize;

	private Component locationRelativeTo;

	private boolean displayFinishSuccessMessage;

	private JDialog dialog;

	private boolean controlCreated;

	private ActionCommand finishCommand;

	private ActionCommand cancelCommand;

	public ApplicationDialog() {
	}

	public ApplicationDialog(String title, Component parent) {
		this.title = title;
		this.parentComponent = parent;
	}

	public ApplicationDialog(String title, Component parent, CloseAction closeAction) {
		this(title, parent);
		setCloseAction(closeAction);
	}

	// ---- properties

	public void setTitle(String title) {
		String old = this.title;
		this.title = title;
		if (dialog != null) {
			dialog.setTitle(getTitle());
		}
		propertyChangeSupport.firePropertyChange("title", old, title);
	}

	protected String getTitle() {
		return title;
	}

	public void setParentComponent(Component parentComponent) {
		this.parentComponent = parentComponent;
	}

	protected Component getParentComponent() {
		return parentComponent;
	}

	public void setCloseAction(CloseAction closeAction) {
		this.closeAction = closeAction == null ? CloseAction.HIDE : closeAction;
	}

	protected CloseAction getCloseAction() {
		return closeAction;
	}

	public void setModal(boolean modal) {
		this.modal = modal;
		if (dialog != null) {
			dialog.setModal(modal);
		}
	}

	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}

	protected Dimension getPreferredSize() {
		return preferredSize;
	}

	public void setLocationRelativeTo(Component component) {
		this.locationRelativeTo = component;
		if (dialog != null) {
			dialog.setLocationRelativeTo(component);
		}
	}

	public void setDisplayFinishSuccessMessage(boolean displayFinishSuccessMessage) {
		this.displayFinishSuccessMessage = displayFinishSuccessMessage;
	}

	public boolean getDisplayFinishSuccessMessage() {
		return displayFinishSuccessMessage;
	}

	// ---- property change listeners

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
	}

	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

	// ---- the window

	/**
	 * The dialog window, made (empty) on first call; its content is built by {@link #showDialog()}.
	 */
	public JDialog getDialog() {
		if (dialog == null) {
			dialog = createDialogWindow();
		}
		return dialog;
	}

	/**
	 * Whether the dialog's content has been built.
	 */
	public boolean isControlCreated() {
		return controlCreated;
	}

	protected JDialog createDialogWindow() {
		Window owner = getParentWindow();
		JDialog d;
		if (owner instanceof Frame) {
			d = new JDialog((Frame) owner, getTitle(), modal);
		}
		else if (owner instanceof java.awt.Dialog) {
			d = new JDialog((java.awt.Dialog) owner, getTitle(), modal);
		}
		else {
			d = new JDialog((Frame) null, getTitle(), modal);
		}
		d.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		d.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				getCancelCommand().execute();
			}
		});
		JRootPane rootPane = d.getRootPane();
		rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				CANCEL_COMMAND_ID);
		rootPane.getActionMap().put(CANCEL_COMMAND_ID, new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				getCancelCommand().execute();
			}
		});
		return d;
	}

	/**
	 * The window of the parent component, else the active application window's frame, else none.
	 */
	protected Window getParentWindow() {
		if (parentComponent != null) {
			return parentComponent instanceof Window ? (Window) parentComponent : SwingUtilities
					.getWindowAncestor(parentComponent);
		}
		ApplicationWindow active = getActiveWindow();
		if (active != null && active.isControlCreated()) {
			return active.getControl();
		}
		return null;
	}

	/**
	 * Builds the content on first call, runs {@link #onAboutToShow()} and shows the window; a
	 * modal dialog returns when it is closed.
	 */
	public void showDialog() {
		JDialog d = getDialog();
		if (!controlCreated) {
			createDialogContent(d);
		}
		onAboutToShow();
		if (getTitle() != null) {
			d.setTitle(getTitle());
		}
		if (locationRelativeTo != null) {
			d.setLocationRelativeTo(locationRelativeTo);
		}
		else {
			d.setLocationRelativeTo(d.getOwner());
		}
		d.setVisible(true);
	}

	private void createDialogContent(JDialog d) {
		initStandardCommands();
		initSpecialCommands();
		JComponent content = createDialogContentPane();
		if (getPreferredSize() != null && content != null) {
			content.setPreferredSize(getPreferredSize());
		}
		JPanel root = new JPanel(new BorderLayout());
		if (content != null) {
			root.add(content, BorderLayout.CENTER);
		}
		root.add(createButtonBar(), BorderLayout.SOUTH);
		d.setContentPane(root);
		AbstractButton defaultButton = findButton(root, getFinishCommand());
		if (defaultButton instanceof JButton) {
			d.getRootPane().setDefaultButton((JButton) defaultButton);
		}
		controlCreated = true;
		d.pack();
	}

	private AbstractButton findButton(java.awt.Container container, ActionCommand command) {
		Component[] children = container.getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof AbstractButton
					&& command.getId() != null
					&& command.getId().equals(((AbstractButton) children[i]).getActionCommand())) {
				return (AbstractButton) children[i];
			}
			if (children[i] instanceof java.awt.Container) {
				AbstractButton b = findButton((java.awt.Container) children[i], command);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/**
	 * The bar at the bottom: the custom bar (if any) on the left, the command buttons on the right.
	 */
	protected JComponent createButtonBar() {
		JPanel bar = new JPanel(new BorderLayout());
		bar.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
		JComponent custom = createCustomButtonBar();
		if (custom != null) {
			bar.add(custom, BorderLayout.CENTER);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 0));
		Object[] members = getCommandGroupMembers();
		for (int i = 0; members != null && i < members.length; i++) {
			if (members[i] instanceof AbstractCommand) {
				AbstractCommand command = (AbstractCommand) members[i];
				if (command.getText() == null || command.getText().length() == 0) {
					configureCommand(command);
				}
				buttons.add(command.createButton());
			}
			else if (members[i] instanceof Component) {
				buttons.add((Component) members[i]);
			}
		}
		bar.add(buttons, BorderLayout.EAST);
		return bar;
	}

	/**
	 * Gives a command without a label its face: the dialog's own commands (OK, cancel, yes, no)
	 * without a "&lt;id&gt;.label" message get a built-in label; others go through the command
	 * configurer service, else get the message "&lt;id&gt;.label" (or the id) as label.
	 */
	protected void configureCommand(AbstractCommand command) {
		String id = command.getId();
		String message = getMessageSourceAccessor().getMessage(id + ".label", (String) null);
		String fallback = (String) DEFAULT_LABELS.get(id);
		if (message == null && fallback != null) {
			command.setLabel(fallback);
			return;
		}
		try {
			getCommandConfigurer().configure(command);
		}
		catch (RuntimeException e) {
			// no command configurer service: the label below is used
		}
		if (command.getText() == null || command.getText().length() == 0) {
			command.setLabel(message != null ? message : id);
		}
	}

	private static final java.util.Map DEFAULT_LABELS = new java.util.HashMap();
	static {
		DEFAULT_LABELS.put(FINISH_COMMAND_ID, "确定(&O)");
		DEFAULT_LABELS.put(CANCEL_COMMAND_ID, "取消(&C)");
		DEFAULT_LABELS.put("yesCommand", "是(&Y)");
		DEFAULT_LABELS.put("noCommand", "否(&N)");
	}

	/**
	 * A panel shown left of the command buttons; none by default.
	 */
	protected JComponent createCustomButtonBar() {
		return null;
	}

	/**
	 * The commands shown as buttons, left to right: finish, cancel.
	 */
	protected Object[] getCommandGroupMembers() {
		return new Object[] { getFinishCommand(), getCancelCommand() };
	}

	private void initStandardCommands() {
		getFinishCommand();
		getCancelCommand();
	}

	/**
	 * Hook to make further commands before the buttons are built; nothing by default.
	 */
	protected void initSpecialCommands() {
	}

	protected String getFinishCommandId() {
		return FINISH_COMMAND_ID;
	}

	protected String getCancelCommandId() {
		return CANCEL_COMMAND_ID;
	}

	protected ActionCommand getFinishCommand() {
		if (finishCommand == null) {
			finishCommand = new ActionCommand(getFinishCommandId()) {
				protected void doExecuteCommand() {
					onFinishCommand();
				}
			};
		}
		return finishCommand;
	}

	protected ActionCommand getCancelCommand() {
		if (cancelCommand == null) {
			cancelCommand = new ActionCommand(getCancelCommandId()) {
				protected void doExecuteCommand() {
					onCancel();
				}
			};
		}
		return cancelCommand;
	}

	/**
	 * Enables or disables the finish command.
	 */
	protected void setFinishEnabled(boolean enabled) {
		getFinishCommand().setEnabled(enabled);
	}

	private void onFinishCommand() {
		if (onFinish()) {
			if (getDisplayFinishSuccessMessage()) {
				showFinishSuccessMessageDialog();
			}
			executeCloseAction();
		}
	}

	/**
	 * Shows the message "finishSuccessMessage" (title: "finishSuccessTitle").
	 */
	public void showFinishSuccessMessageDialog() {
		MessageDialog messageDialog = new MessageDialog(getMessage("finishSuccessTitle"), getDialog(),
				getMessage("finishSuccessMessage"));
		messageDialog.showDialog();
	}

	// ---- hooks

	/**
	 * Called each time before the window is shown.
	 */
	protected void onAboutToShow() {
	}

	/**
	 * Does the dialog's work; returning true closes the dialog.
	 */
	protected abstract boolean onFinish();

	/**
	 * Called on cancel; closes the dialog.
	 */
	protected void onCancel() {
		executeCloseAction();
	}

	/**
	 * Hides or (with {@link CloseAction#DISPOSE}) disposes the window.
	 */
	protected void executeCloseAction() {
		if (dialog == null) {
			return;
		}
		if (closeAction == CloseAction.DISPOSE) {
			dialog.dispose();
			dialog = null;
			controlCreated = false;
		}
		else {
			dialog.setVisible(false);
		}
	}

	/**
	 * Builds the dialog's content (above the button bar).
	 */
	protected abstract JComponent createDialogContentPane();
}
