// Stand-in for Spring Rich Client (not served by Maven Central): label text with a mnemonic ("&Save" -> "Save", S).
package org.springframework.richclient.core;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class LabelInfo {

	private static final LabelInfo BLANK = new LabelInfo("");

	private final String text;

	private final int mnemonic;

	private final int mnemonicIndex;

	public LabelInfo(String text) {
		this(text, 0, -1);
	}

	public LabelInfo(String text, int mnemonic, int mnemonicIndex) {
		this.text = text == null ? "" : text;
		this.mnemonic = mnemonic;
		this.mnemonicIndex = mnemonicIndex;
	}

	/**
	 * Reads an encoded label: a single '&' marks the next character as mnemonic, "&&" is a literal '&'.
	 */
	public static LabelInfo valueOf(String encodedLabel) {
		if (encodedLabel == null || encodedLabel.length() == 0) {
			return BLANK;
		}
		StringBuilder sb = new StringBuilder(encodedLabel.length());
		int mnemonic = 0;
		int mnemonicIndex = -1;
		for (int i = 0; i < encodedLabel.length(); i++) {
			char c = encodedLabel.charAt(i);
			if (c == '&' && i + 1 < encodedLabel.length()) {
				char next = encodedLabel.charAt(i + 1);
				if (next == '&') {
					sb.append('&');
					i++;
					continue;
				}
				if (mnemonicIndex < 0 && !Character.isWhitespace(next)) {
					mnemonic = Character.toUpperCase(next);
					mnemonicIndex = sb.length();
				}
				continue;
			}
			sb.append(c);
		}
		return new LabelInfo(sb.toString(), mnemonic, mnemonicIndex);
	}

	public String getText() {
		return text;
	}

	public int getMnemonic() {
		return mnemonic;
	}

	public int getMnemonicIndex() {
		return mnemonicIndex;
	}

	public void configureLabel(JLabel label) {
		label.setText(text);
		if (mnemonicIndex >= 0) {
			label.setDisplayedMnemonic(mnemonic);
			label.setDisplayedMnemonicIndex(mnemonicIndex);
		}
	}

	public void configureButton(AbstractButton button) {
		button.setText(text);
		if (mnemonicIndex >= 0) {
			button.setMnemonic(mnemonic);
			button.setDisplayedMnemonicIndex(mnemonicIndex);
		}
	}

	public String toString() {
		return text;
	}
}
