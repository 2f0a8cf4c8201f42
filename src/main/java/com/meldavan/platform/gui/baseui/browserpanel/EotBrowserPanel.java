/*
 * Wraps a native embedded web browser in a Swing panel. The browser fills the centre of an inner
 * BorderLayout panel, and that inner panel fills the centre of this one. The url passed in is
 * stored and exposed through the getter and setter.
 */
package com.meldavan.platform.gui.baseui.browserpanel;

import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class EotBrowserPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	// 嵌入式浏览器 panel
	private JPanel webBrowserPanel;

	// 嵌入式浏览器
	private JWebBrowser webBrowser;

	private String url;

	public JPanel getWebBrowserPanel() {
		return webBrowserPanel;
	}

	public void setWebBrowserPanel(JPanel webBrowserPanel) {
		this.webBrowserPanel = webBrowserPanel;
	}

	public JWebBrowser getWebBrowser() {
		return webBrowser;
	}

	public void setWebBrowser(JWebBrowser webBrowser) {
		this.webBrowser = webBrowser;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Builds the component tree. The browser's menu bar is hidden, and the library's static switch
	 * selects the XULRunner runtime for its browsers.
	 */
	public EotBrowserPanel(String url) {
		super(new BorderLayout());

		this.url = url;

		webBrowserPanel = new JPanel(new BorderLayout());

		webBrowser = new JWebBrowser();
		
		JWebBrowser.useXULRunnerRuntime();
		
		webBrowser.setMenuBarVisible(false);

		webBrowserPanel.add(webBrowser, BorderLayout.CENTER);
		add(webBrowserPanel, BorderLayout.CENTER);
	}

}
