// Stand-in for DJ Native Swing (not served by Maven Central; needs SWT natives): JWebBrowser. The
// real component embeds a native browser (IE, Mozilla/XULRunner, WebKit). The stand-in shows the
// address in a bar above a Swing JEditorPane, which loads the page itself (HTML 3.2 with simple
// CSS, no JavaScript); a page that cannot be loaded shows the error instead, and navigate then
// returns false.
package chrriis.dj.nativeswing.swtimpl.components;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class JWebBrowser extends JPanel {

	private static final long serialVersionUID = 1L;

	private final JLabel addressBar = new JLabel(" ");
	private final JEditorPane page = new JEditorPane();

	public JWebBrowser() {
		super(new BorderLayout());
		addressBar.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		page.setEditable(false);
		page.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
					navigate(e.getURL().toString());
				}
			}
		});
		add(addressBar, BorderLayout.NORTH);
		add(new JScrollPane(page), BorderLayout.CENTER);
	}

	/** The real switch chooses the XULRunner engine; the stand-in has one engine only. */
	public static void useXULRunnerRuntime() {
	}

	/** The stand-in has no menu bar; the address bar stays. */
	public void setMenuBarVisible(boolean visible) {
	}

	public boolean navigate(String resourceLocation) {
		addressBar.setText(resourceLocation);
		try {
			page.setPage(resourceLocation);
			return true;
		} catch (Exception e) {
			page.setContentType("text/plain");
			page.setText("Cannot open " + resourceLocation + "\n\n" + e);
			return false;
		}
	}
}
