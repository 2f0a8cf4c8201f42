/*
 * A Swing list model that also acts as an EOTHandler. Its only action is to put newly created
 * entities at the top of the list. Every other callback is empty or returns a fixed value.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTHandler;

import javax.swing.DefaultListModel;

import org.springframework.richclient.form.Form;

public class EOTListModel extends DefaultListModel implements EOTHandler {

    public void handleUpdatedObject(EOTEntity eotEntity) {
    }

    public void handleNewObject(EOTEntity eotEntity) {
        // Inserting at index 0 keeps the newest entity first and moves earlier entries down by
        // one.
        this.add(0, eotEntity);
    }

    public boolean checkCanFinish(EOTEntity eotEntity) {
        return true;
    }

    public void handleFinishApp(EOTEntity eotEntity) {
    }

    public EOTEntity getNextNewEotEntity() {
        // Returns null, so this handler never supplies a next entity to create or modify.
        return null;
    }

    public EOTEntity getNextModifyEntity() {
        return null;
    }

    public boolean getReadOnlyFlag() {
        return false;
    }

    public void onAboutToShow(Form form) {
    }

    public void beforeInitDialog(EOTForm eotForm) {
    }

    public void onAboutToClose(Form form, boolean isOpenNext) {
    }
}
