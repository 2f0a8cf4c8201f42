/*
 * A command group factory whose members are set at construction to the command ids "ssss" and
 * "aaaa".
 */
package com.meldavan.platform.common.printplan.command;

import org.springframework.richclient.command.CommandGroupFactoryBean;

public class PrintCommandGroup extends CommandGroupFactoryBean {

	public PrintCommandGroup() {
		setMembers(new String[]{"ssss","aaaa"});
	}

	
}
