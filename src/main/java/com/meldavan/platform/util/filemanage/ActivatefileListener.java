/*
 * Activates the electronic-file feature for one model when the bound action fires. It drops the
 * client-side cached entry for that model and builds a single EfilesOp record marked as in use
 * with the initial use status. It then sends that record to the server's efilesOp_saveEfilesOp
 * service and shows a localized message, or the server's message when the save failed. The
 * model id set at construction, or later through setModelid, is both the cache key and the
 * record's open name, so it must be set before the action fires.
 */
package com.meldavan.platform.util.filemanage;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.common.efilesOp.domain.EfilesOp;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.springframework.richclient.application.Application;
import org.springframework.richclient.dialog.MessageDialog;

public class ActivatefileListener implements ActionListener {

    private String modelId;

    public ActivatefileListener(String modelid) {
        this.modelId = modelid;

    }

    public String getModelid() {
        return modelId;
    }

    public void setModelid(String modelid) {
        this.modelId = modelid;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

        // Removes this model's entry from the isEfilesOpActivate client cache, so the cache no
        // longer holds the value from before this save.
        EOTCacheOnClient.getCacehedDatasMapOnClient("isEfilesOpActivate").remove(modelId);
        EfilesOp efilesOp = new EfilesOp();
        efilesOp.setUseefiles(1L);
        efilesOp.setOpenname(modelId);
        efilesOp.setUsestatus(EOTConstant.USESTATUS_INITIAL); 

        List<EOTEntity> list = new ArrayList<EOTEntity>();
        list.add(efilesOp);

        Courier courier = new Courier();
        courier.addList("entitys", list, efilesOp.getClass());

        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(
                courier,
                "eotserver",
                "efilesOp_saveEfilesOp");

        Map paramMap = respCourier.getParamMap();
        String result = (String) paramMap.get("result");
        String message = (String) paramMap.get("message");


        // An empty title makes showMessage fall back to the localized Warm_prompt text; a failed
        // save shows the server's message instead of success.
        showMessage("", "failed".equals(result) ? message : getMessage("success"));

    }

    /**
     * Looks the key up in the application context for the default locale; the key doubles as the
     * default, so a missing key such as "success" is shown as the raw key text.
     */
    public String getMessage(String message) {
        return Application.instance().getApplicationContext().getMessage(message, null, message, Locale.getDefault());
    }


    public void showMessage(String title, String message){
        if(title == null || "".equals(title)){
            title = getMessage("Warm_prompt");
        }
        MessageDialog dialog = new MessageDialog(title, message);
        dialog.showDialog();
    }


}
