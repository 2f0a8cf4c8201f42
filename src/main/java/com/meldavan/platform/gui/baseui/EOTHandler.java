/*
 * A callback contract through which form dialogs pass their EOTEntity to application code at each
 * lifecycle stage: before init, on show, for new or updated objects, on finish and on close. The
 * dialogs also pull the next entity and a read-only flag from it.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTEntity;

import org.springframework.richclient.form.Form;

public interface EOTHandler {

    public void handleUpdatedObject(EOTEntity eotentity);

    public void handleNewObject(EOTEntity eotentity);

    public boolean checkCanFinish(EOTEntity eotentity);

    public void handleFinishApp(EOTEntity eotentity);

    public EOTEntity getNextNewEotEntity();

    public EOTEntity getNextModifyEntity();

    public boolean getReadOnlyFlag();

    public void onAboutToShow(Form form);

    public void beforeInitDialog(EOTForm eotform);

    public void onAboutToClose(Form form, boolean canceled);

}
