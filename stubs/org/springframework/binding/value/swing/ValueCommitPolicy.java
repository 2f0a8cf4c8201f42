// Stand-in for Spring Rich Client (not served by Maven Central): when a formatted text field hands its edit to the value model.
package org.springframework.binding.value.swing;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;

public abstract class ValueCommitPolicy {

	/** Every valid edit is committed at once. */
	public static final ValueCommitPolicy AS_YOU_TYPE = new ValueCommitPolicy("as_you_type") {
		public void configure(JFormattedTextField textField, DefaultFormatter formatter) {
			textField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
			if (formatter != null) {
				formatter.setCommitsOnValidEdit(true);
			}
		}
	};

	/** The edit is committed when the field loses focus (or on Enter); an invalid edit is reverted. */
	public static final ValueCommitPolicy FOCUS_LOST = new ValueCommitPolicy("focus_lost") {
		public void configure(JFormattedTextField textField, DefaultFormatter formatter) {
			textField.setFocusLostBehavior(JFormattedTextField.COMMIT_OR_REVERT);
			if (formatter != null) {
				formatter.setCommitsOnValidEdit(false);
			}
		}
	};

	/** The edit stays in the field until committed explicitly. */
	public static final ValueCommitPolicy ON_SUBMIT = new ValueCommitPolicy("on_submit") {
		public void configure(JFormattedTextField textField, DefaultFormatter formatter) {
			textField.setFocusLostBehavior(JFormattedTextField.PERSIST);
			if (formatter != null) {
				formatter.setCommitsOnValidEdit(false);
			}
		}
	};

	private final String name;

	private ValueCommitPolicy(String name) {
		this.name = name;
	}

	public abstract void configure(JFormattedTextField textField, DefaultFormatter formatter);

	public String toString() {
		return name;
	}
}
