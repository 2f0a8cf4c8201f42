// Stand-in for Spring Rich Client (not served by Maven Central): settings of a window's frame, filled in by the lifecycle advisor before the window opens.
package org.springframework.richclient.application.config;

import java.awt.Dimension;
import java.awt.Image;

import org.springframework.richclient.application.ApplicationWindow;

public interface ApplicationWindowConfigurer {

	ApplicationWindow getWindow();

	String getTitle();

	void setTitle(String title);

	Image getImage();

	void setImage(Image image);

	Dimension getInitialSize();

	void setInitialSize(Dimension initialSize);

	boolean getShowMenuBar();

	void setShowMenuBar(boolean showMenuBar);

	boolean getShowToolBar();

	void setShowToolBar(boolean showToolBar);

	boolean getShowStatusBar();

	void setShowStatusBar(boolean showStatusBar);
}
