// Stand-in for Spring Rich Client (not served by Maven Central): a titled dialog showing a widget.
package org.springframework.richclient.dialog;

import javax.swing.JComponent;

import org.springframework.richclient.widget.Widget;

/**
 * Shows the widget's component. Modes: {@link #CANCEL_MODE} (only a close button),
 * {@link #SELECT_CANCEL_MODE} (OK and cancel), {@link #OK_MODE} (only OK). {@link #getResult()} is
 * true when the dialog was closed with OK.
 */
public class TitledWidgetApplicationDialog extends TitledApplicationDialog {

	public static final int CANCEL_MODE = 0;

	public static final int SELECT_CANCEL_MODE = 1;

	public static final int OK_MODE = 2;

	private final Widget widget;

	private final int mode;

	private boolean result;

	public TitledWidgetApplicationDialog(Widget widget) {
		this(widget, SELECT_CANCEL_MODE);
	}

	public TitledWidgetApplicationDialog(Widget widget, int mode) {
		this.widget = widget;
		this.mode = mode;
		setCloseAction(CloseAction.DISPOSE);
	}

	public Widget getWidget() {
		return widget;
	}

	protected JComponent createTitledDialogContentPane() {
		return widget.getComponent();
	}

	protected Object[] getCommandGroupMembers() {
		if (mode == CANCEL_MODE) {
			return new Object[] { getCancelCommand() };
		}
		if (mode == OK_MODE) {
			return new Object[] { getFinishCommand() };
		}
		return new Object[] { getFinishCommand(), getCancelCommand() };
	}

	protected void onAboutToShow() {
		result = false;
		widget.onAboutToShow();
	}

	protected boolean onFinish() {
		result = true;
		return true;
	}

	protected void executeCloseAction() {
		widget.onAboutToHide();
		super.executeCloseAction();
	}

	/**
	 * True when the dialog was last closed with OK.
	 */
	public boolean getResult() {
		return result;
	}
}
