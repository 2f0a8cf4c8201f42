// Stand-in for Spring Rich Client (not served by Maven Central): first-run setup run by the lifecycle advisor when a "setupWizard" bean exists.
package org.springframework.richclient.application.setup;

import javax.swing.JOptionPane;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;

/**
 * Shows the setup introduction (message "setup.intro.description", title "setup.intro.title") and
 * asks to go on; declining ends the program.
 */
public class SetupWizard extends ApplicationServicesAccessor {

	public void execute() {
		String title = getMessage("setup.intro.title");
		String text = getMessage("setup.intro.description");
		int answer = JOptionPane.showConfirmDialog(null, text, title, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		if (answer != JOptionPane.OK_OPTION) {
			System.exit(1);
		}
	}
}
