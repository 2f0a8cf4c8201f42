/*
 * A predicate that decides, for a given value, whether it is drawn with a strikethrough.
 */
package com.meldavan.platform.gui.navigation.ui;

public interface StrikethroughFilter {
    public boolean needStrikethrough(Object value);
}
