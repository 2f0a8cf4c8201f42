/*
 * Abstract titled dialog base whose finish step always succeeds; subclasses supply the content.
 */
package com.meldavan.platform.gui.baseui;

import org.springframework.richclient.dialog.TitledApplicationDialog;

public abstract class EOTAnalysisReportDialog extends TitledApplicationDialog {

    @Override
    protected boolean onFinish() {
    	return true;
    }

}
