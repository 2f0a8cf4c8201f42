/*
 * Saves a batch of Opfile entities from the request: each one gets the server date as its modify
 * date and a server path with unified separators, then goes to the injected opfileService, and
 * success is reported with the whole list.
 */
package com.meldavan.platform.util.filemanage.action;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.server.action.EOTServerAction;
import com.meldavan.platform.server.service.EOTService;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@Component
public class OpfileAction extends EOTServerAction
{
    public EOTService service;

    @Override
    public EOTService getService()
    {
        return service;
    }

    @Autowired
    @Qualifier(value = "opfileService")
    public void setService(EOTService service)
    {
        this.service = service;
    }

    public void saveOpfile()
    {
        List entitys = (List) getReqCourier().getParamMap().get("entitys");
        for (int i = 0; i < entitys.size(); i++)
        {
            EOTEntity entity = (EOTEntity) entitys.get(i);
            // A failure such as a non-Opfile element or a null serverPath is printed and a failed
            // reply is sent, so the loop stops; with separator '/', "a\b/c" becomes "a/b/c".
            try
            {
                ((Opfile) entity).setModifydate(getService().getServerDate());
                /* 统一路径中的分隔符为当前系统的分隔符 */
                ((Opfile) entity).setServerPath(((Opfile) entity).getServerPath().replace("/", File.separator)
                    .replace("\\", File.separator));
                getService().save(entity);
            }
            catch (Exception ebe)
            {
                ebe.printStackTrace();
                failed(entitys, "保存失败");
                return;
            }
        }
        success(entitys, "保存成功");
    }
}
