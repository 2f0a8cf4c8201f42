package com.meldavan.platform.util;

import java.awt.Image;

import javax.swing.Icon;

import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.image.ImageSource;

/**
 * 客户端资源：按键从应用服务中的图标源、图片源与消息源取图标、图片和文字（images.properties、messages*.properties）
 */
public class EOTSourceHelper {

	public static Icon getIcon(String key) {
		IconSource iconSource = (IconSource) ApplicationServicesLocator.services().getService(IconSource.class);
		return iconSource.getIcon(key);
	}

	public static Image getImage(String key) {
		ImageSource imageSource = (ImageSource) ApplicationServicesLocator.services().getService(ImageSource.class);
		return imageSource.getImage(key);
	}

	/** 没有定义的消息返回键本身 */
	public static String getMessage(String key) {
		MessageSourceAccessor messages = (MessageSourceAccessor) ApplicationServicesLocator.services()
				.getService(MessageSourceAccessor.class);
		return messages.getMessage(key, key);
	}
}
