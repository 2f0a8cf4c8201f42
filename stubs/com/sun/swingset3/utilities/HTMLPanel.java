// Stand-in for SwingSet3's utilities (not served by Maven Central): HTMLPanel, an editor pane that
// shows HTML text and opens a clicked link in the desktop browser.
package com.sun.swingset3.utilities;

import java.awt.Desktop;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HTMLPanel extends JEditorPane {

	private static final long serialVersionUID = 1L;

	public HTMLPanel() {
		setContentType("text/html");
		addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null) {
					return;
				}
				try {
					if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
						Desktop.getDesktop().browse(e.getURL().toURI());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}
}
