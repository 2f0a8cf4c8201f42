// Stand-in for Spring Rich Client (not served by Maven Central): factory.ControlFactory.
package org.springframework.richclient.factory;

import javax.swing.JComponent;

/**
 * Something that makes (and usually keeps) a Swing control.
 */
public interface ControlFactory {

	JComponent getControl();
}
