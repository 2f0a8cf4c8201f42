// Stand-in for Spring Rich Client (not served by Maven Central): the work an action command (or a shared command) runs.
package org.springframework.richclient.command;

public interface ActionCommandExecutor {

	void execute();
}
