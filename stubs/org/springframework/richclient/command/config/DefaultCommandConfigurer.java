// Stand-in for Spring Rich Client (not served by Maven Central): configures a command's face from the message source
// ("<id>.label" with '&' mnemonic and "@ctrl S" accelerator, "<id>.caption", "<id>.description") and the icon source ("<id>.icon").
package org.springframework.richclient.command.config;

import javax.swing.Icon;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.ApplicationServices;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.image.IconSource;
import org.springframework.util.StringUtils;

public class DefaultCommandConfigurer implements CommandConfigurer {

	private MessageSourceAccessor messageSourceAccessor;

	private IconSource iconSource;

	public DefaultCommandConfigurer() {
	}

	public DefaultCommandConfigurer(MessageSourceAccessor messageSourceAccessor, IconSource iconSource) {
		this.messageSourceAccessor = messageSourceAccessor;
		this.iconSource = iconSource;
	}

	/** The services' command configurer, or null while there is none. */
	public static CommandConfigurer lookup() {
		ApplicationServices services = ApplicationServicesLocator.services();
		if (services.containsService(CommandConfigurer.class)) {
			return (CommandConfigurer) services.getService(CommandConfigurer.class);
		}
		return null;
	}

	public void setMessageSourceAccessor(MessageSourceAccessor messageSourceAccessor) {
		this.messageSourceAccessor = messageSourceAccessor;
	}

	public void setIconSource(IconSource iconSource) {
		this.iconSource = iconSource;
	}

	protected MessageSourceAccessor getMessageSourceAccessor() {
		if (messageSourceAccessor == null) {
			ApplicationServices services = ApplicationServicesLocator.services();
			if (services.containsService(MessageSourceAccessor.class)) {
				messageSourceAccessor = (MessageSourceAccessor) services.getService(MessageSourceAccessor.class);
			}
		}
		return messageSourceAccessor;
	}

	protected IconSource getIconSource() {
		if (iconSource == null) {
			ApplicationServices services = ApplicationServicesLocator.services();
			if (services.containsService(IconSource.class)) {
				iconSource = (IconSource) services.getService(IconSource.class);
			}
		}
		return iconSource;
	}

	/**
	 * Sets the default face from the messages under the command's id. A command whose id has no label
	 * message and no icon shows its id as text.
	 */
	public AbstractCommand configure(AbstractCommand command) {
		String id = command.getId();
		if (id == null) {
			return command;
		}
		String label = getMessage(id + ".label");
		String caption = getMessage(id + ".caption");
		String description = getMessage(id + ".description");
		Icon icon = getMessage(id + ".icon") != null ? getIcon(getMessage(id + ".icon")) : null;
		if (label == null && icon == null) {
			label = id;
		}
		CommandFaceDescriptor face = new CommandFaceDescriptor(label, icon, caption);
		face.setDescription(description);
		command.setFaceDescriptor(face);
		return command;
	}

	protected String getMessage(String code) {
		MessageSourceAccessor accessor = getMessageSourceAccessor();
		if (accessor == null) {
			return null;
		}
		String message = accessor.getMessage(code, (String) null);
		return StringUtils.hasText(message) ? message : null;
	}

	protected Icon getIcon(String iconKey) {
		IconSource source = getIconSource();
		return source == null ? null : source.getIcon(iconKey);
	}
}
