// Stand-in for Spring Rich Client (not served by Maven Central): what closing a dialog does to its window.
package org.springframework.richclient.dialog;

public final class CloseAction {

	/** The dialog window is hidden and can be shown again with its content. */
	public static final CloseAction HIDE = new CloseAction("hide");

	/** The dialog window is disposed; showing again builds it anew. */
	public static final CloseAction DISPOSE = new CloseAction("dispose");

	private final String name;

	private CloseAction(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
