// Stand-in for Spring Rich Client (not served by Maven Central): gives a command its face (text, mnemonic, icon, ...) by its id.
package org.springframework.richclient.command.config;

import org.springframework.richclient.command.AbstractCommand;

public interface CommandConfigurer {

	/** Configures the command and returns it. */
	AbstractCommand configure(AbstractCommand command);
}
