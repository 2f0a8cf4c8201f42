/*
 * A subclass of LabelValueLayout that adds only constructors. Every form without an
 * expandLastComponent argument passes false, and the gap forms forward hgap and vgap unchanged.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.gui.baseui.layout.LabelValueLayout;

public class TableLayout extends LabelValueLayout {

    public TableLayout() {
        super(false);
    }

    public TableLayout(boolean expandLastComponent) {
        super(expandLastComponent);
    }

    public TableLayout(int hgap, int vgap, boolean expandLastComponent) {
        super(hgap, vgap, expandLastComponent);
    }

    public TableLayout(int hgap, int vgap) {
        super(hgap, vgap, false);
    }
}
