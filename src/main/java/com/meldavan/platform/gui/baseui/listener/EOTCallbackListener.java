/*
 * Interface that handles a callback by id and parameter map and returns a result map.
 */
package com.meldavan.platform.gui.baseui.listener;

import java.util.Map;

public interface EOTCallbackListener {
	Map doCallBackEvent(String callbackid, Map callbackParams);
}
