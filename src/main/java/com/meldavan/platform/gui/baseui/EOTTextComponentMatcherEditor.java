/*
 * A Glazed Lists TextMatcherEditor that takes its filter text from a Swing document. In live mode
 * it refilters on every document change; otherwise it refilters when ENTER fires an action in a
 * JTextField. It also watches the text component's "document" property, so a replaced document
 * gets rewired. Each trigger reads the whole document and calls setFilterText with strings split
 * according to the current mode. Listeners are always removed with the same live flag they were
 * added with, which setLive, dispose and the document swap keep to.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.TextFilterator;
import ca.odell.glazedlists.matchers.TextMatcherEditor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

public class EOTTextComponentMatcherEditor<E> extends TextMatcherEditor<E> {

	/**
	 * The source of the filter text. It is replaced when the component's "document" property
	 * changes.
	 */
	private Document document;

	/**
	 * Null when built from a Document alone, which leaves only live mode possible.
	 */
	private JTextComponent textComponent;

	private boolean live;

	/**
	 * A single object serves as document, action and property listener, so each remove call finds
	 * exactly the instance that was added.
	 */
	private final EOTTextComponentMatcherEditor<E>.EditorListener listener = new EditorListener();

	public EOTTextComponentMatcherEditor(JTextComponent textComponent,
			TextFilterator<? super E> textFilterator) {
		this(textComponent, textFilterator, true);
	}

	public EOTTextComponentMatcherEditor(JTextComponent textComponent,
			TextFilterator<? super E> textFilterator, boolean live) {
		// Reads the document before delegating, so a null component throws here.
		this(textComponent, textComponent.getDocument(), textFilterator, live);
	}

	public EOTTextComponentMatcherEditor(Document document,
			TextFilterator<? super E> textFilterator) {
		// Without a component, live mode is forced, because non-live mode needs a JTextField.
		this(null, document, textFilterator, true);
	}

	private EOTTextComponentMatcherEditor(JTextComponent textComponent,
			Document document, TextFilterator<? super E> textFilterator,
			boolean live) {
		super(textFilterator);
		this.textComponent = textComponent;
		this.document = document;
		this.live = live;

		// Listeners are installed before the first filter. A non-live request without a JTextField
		// therefore throws from the constructor.
		installListeners(live);

		// Applies the current text at once, so a field that already holds text filters from the
		// start.
		applyFilterText();
	}

	public boolean isLive() {
		return live;
	}

	public void setLive(boolean live) {
		// Does nothing if the mode is unchanged. Otherwise the old listeners are removed using the
		// old flag, and the new ones are added with the new flag. Switching to non-live without a
		// JTextField throws from installListeners.
		if (live == this.live)
			return;

		uninstallListeners(this.live);
		this.live = live;
		installListeners(this.live);
	}

	// live mode filters on every document change, otherwise only on ENTER in a JTextField
	private void installListeners(boolean live) {
		if (live) {
			document.addDocumentListener(listener);
		} else {
			if (textComponent == null)
				throw new IllegalArgumentException(
						"Non-live filtering supported only for JTextField (document provided)");
			if (!(textComponent instanceof JTextField))
				throw new IllegalArgumentException(
						"Non-live filtering supported only for JTextField (argument class "
								+ textComponent.getClass().getName() + ")");
			JTextField textField = (JTextField) textComponent;
			textField.addActionListener(listener);
		}
		// The property listener is added in both modes whenever a component exists, so a document
		// swap is always followed.
		if (textComponent != null)
			textComponent.addPropertyChangeListener(listener);
	}

	private void uninstallListeners(boolean live) {
		if (live) {
			document.removeDocumentListener(listener);
		} else {
			// The cast holds because installListeners only allowed non-live mode for a JTextField.
			JTextField textField = (JTextField) textComponent;
			textField.removeActionListener(listener);
		}
		if (textComponent != null)
			textComponent.removePropertyChangeListener(listener);
	}

	/**
	 * After this, the editor no longer follows the text, and the current filter stays as it was.
	 */
	public void dispose() {
		uninstallListeners(live);
	}

	private void applyFilterText() {
		try {
			int mode = getMode();

			String text = document.getText(0, document.getLength());
			final String[] filters;
			if (mode == 0) {
				// Mode 0 splits on every single space or tab. "ab cd" gives ["ab", "cd"], and "a
				// b" gives ["a", "", "b"].
				filters = text.split("[ \t]");
			} else if (mode == 1 || mode == 2 || mode == 3) {
				// Modes 1 to 3 pass the whole text, spaces included, as one filter string.
				filters = new String[] { text };
			} else {
				throw new IllegalStateException("Unknown mode: " + mode);
			}
			setFilterText(filters);

		} catch (BadLocationException ble) {
			// Wrapped as unchecked so the listener callbacks do not have to declare it.
			throw new RuntimeException(ble);
		}
	}

	private class EditorListener implements ActionListener,
			PropertyChangeListener, DocumentListener {
		public void insertUpdate(DocumentEvent e) {
			applyFilterText();
		}

		public void removeUpdate(DocumentEvent e) {
			applyFilterText();
		}

		public void changedUpdate(DocumentEvent e) {
			applyFilterText();
		}

		public void actionPerformed(ActionEvent e) {
			applyFilterText();
		}

		public void propertyChange(PropertyChangeEvent evt) {
			// Moves the listeners from the old document to the new one, then refilters against the
			// new text.
			if ("document" == evt.getPropertyName()) {
				uninstallListeners(live);
				document = textComponent.getDocument();
				installListeners(live);
				applyFilterText();
			}
		}
	}

	public JTextComponent getTextComponent() {
		return textComponent;
	}

	/**
	 * Detaches from the current document and attaches to the new component's document, then
	 * refilters. In non-live mode the new component must be a JTextField or installListeners
	 * throws.
	 */
	public void setTextComponent(JTextComponent textComponent) {
		dispose();
		uninstallListeners(live);
		this.textComponent = textComponent;
		this.document = textComponent.getDocument();
		String text = textComponent.getText();

		installListeners(live);

		applyFilterText();
	}
}
