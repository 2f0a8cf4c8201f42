/*
 * Keeps one message text and one owning component per message type in shared static maps. It
 * renders all stored texts, joined together, into a styled label. EotMessageDialog reads the same
 * maps to build its tabs.
 */
package com.jidesoft.swing;

import com.meldavan.platform.gui.navigation.ui.EotMessageComponent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 信息盒子
 *
 */
public class EotStyledLabelBuilder extends StyledLabelBuilder {
	/**
	 * 日志显示标签
	 */
	public static  Map messageMap = new HashMap();
	/**
	 * 信息盒子组件
	 */
	public static Map messageCompanent = new HashMap();
	public static void setStyledText(StyledLabel label, String text, String msgType, EotMessageComponent parent) {
			// A repeated type replaces its earlier text and component.
			messageMap.put(msgType, text);
			messageCompanent.put(msgType, parent);
			String messageAll = "";
			Set keySet = messageMap.keySet();
			// Texts are joined in HashMap iteration order, so their order in the label is not
			// fixed.
			for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				messageAll += messageMap.get(key);
			}
			setStyledText( label,  messageAll);
	}
}
