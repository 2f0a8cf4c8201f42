/*
 * Client-side table of RoleopPrint rows that keeps two collections in step: the event list, which
 * drives what is displayed, and an EOTDataStore, which holds the entities sent to the server.
 * Queries and saves go to eotserver as Courier requests, and their responses replace either all
 * entries or single entries in both collections. Deleting marks persisted rows and drops unsaved
 * ones, so nothing reaches the server until doSave runs.
 */
package com.meldavan.platform.print.roleopPrint.ui;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.table.support.EOTAbstractObjectTable;

public class RoleopPrintTable extends EOTAbstractObjectTable
{   
    /**
     * Supplied by the owning view. getDefaultInitialData reads from it, so it must be set before
     * the table first loads data, and the no-argument constructor does not set it.
     */
    private EOTDataStore dataStore;

    public EOTDataStore getDataStore()
    {
        return dataStore;
    }

    public void setDataStore(EOTDataStore dataStore)
    {
        this.dataStore = dataStore;
    }

    protected JDialog jdialog;

    public RoleopPrintTable(String modelId, EOTDataStore source, String[] columnPropertyNames,JDialog jdialog)
    {
        super("roleopPrint", columnPropertyNames);
        dataStore = source;
        this.jdialog = jdialog;
    }

    public RoleopPrintTable()
    {
        super("roleopPrint", null);
    }


    @Override
    protected Object[] getDefaultInitialData()
    {
        return dataStore.getAllDatas();
    }

    /**
     * Returns the first selected row; at least one row must be selected, because an empty
     * selection has no element 0.
     */
    public Object getSelectedModel()
    {
        return getSelectedModels()[0];
    }

    public Object[] getSelectedModels()
    {
        int[] selected = this.getTable().getSelectedRows();
        Object[] objs = new Object[selected.length];

        for (int i = 0; i < selected.length; i++)
        {
            objs[i] = this.getTableModel().getElementAt(selected[i]);
        }

        return objs;
    }

     /**
      * Walks the selection from the last row to the first, so removing a row does not shift the
      * indexes of rows still to be handled.
      */
     public void doDelete()
    {
        int rows[] = getTable().getSelectedRows();

        for (int i = rows.length - 1; i >= 0; i--)
        {
            EOTEntity entity = (EOTEntity) getFinalEventList().get(rows[i]);

            // Rows that were never saved are simply dropped from the data store and the table.
            // Persisted rows stay in the data store, marked for deletion, so the next save
            // includes them.
            if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue())
            {
                dataStore.delete(entity);
                handleDeletedObject(entity);
            }
            else
            {
                entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
                entity.setEotstatus(EOTConstant.USESTATUS_DELETED);
                // Removing the entity and adding it back at the same index fires list change
                // events, so the table redraws the row with its new status.
                getFinalEventList().remove(rows[i]);
                getFinalEventList().add(rows[i], entity);
                handleDeletedObject(entity);
                this.getTable().updateUI();
            }
        }
    }

    protected void doSave()
    {
        // entities with DBSTATUS_SAVED are left out of the save
        
        List<EOTEntity> list = new ArrayList<EOTEntity>();
        EOTEntity[] entitys =  dataStore.getAllDatas();
        for(int i=0; i<entitys.length;i++){
            if(entitys[i].getDbStatus()!=EOTConstant.DBSTATUS_SAVED){
                list.add(entitys[i]);
            }
        }
        // Returning here when nothing is left also keeps entitys[0] below from being read on an
        // empty array.
        if(list.size() <= 0) return ;
        
        Courier courier = new Courier();
        courier.addList("entitys", list,  entitys[0].getClass());
      
       
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "roleopPrint_save");
        Map paramMap = respCourier.getParamMap();
        String result = (String) paramMap.get("result");
        String message = (String) paramMap.get("message");
        MessageDialog dialog = new MessageDialog(this.getMessage("Warm_prompt"), jdialog,getMessage(message));
        dialog.showDialog();
        // Each returned entity is matched to its local copy by eot_tmpid. Only entities whose
        // eot_result is 0 replace their copy, in both the event list and the data store; any other
        // result leaves the local rows unchanged.
        list =(List) respCourier.getParamMap().get("entitys");
        for(int i=0;i<list.size();i++){
            EOTEntity entity = list.get(i);
            Long tmpid = entity.getEot_tmpid();
            
            for(int j=0; j<this.getFinalEventList().size(); j++){
                EOTEntity tmpentity = (EOTEntity) this.getFinalEventList().get(j);
                if(entity.getEot_result() == 0 && tmpid.equals(tmpentity.getEot_tmpid())){
                    this.getFinalEventList().remove(j);
                    this.getFinalEventList().add(j, entity);
                    entity.getDbStatus();
                    break;
                }
                
            }
            
            for(int k=0; k<dataStore.getAllDatas().length; k++){
                EOTEntity tmpentity =  dataStore.getAllDatas()[k] ;
                if(entity.getEot_result() == 0 && tmpid.longValue() == tmpentity.getEot_tmpid()){
                    
                    dataStore.replace(tmpentity, entity);
                    break;
                }
                
            }
        }
    }

    public void doQuery(List<HighQuery> querylist)
    {
        // Adds the usestatus filter to the caller's own list, so that list grows on every call.
        querylist.addAll(appendExtraWheres());

        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);

        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "roleopPrint_findByQueryObject");
        respCourier.getParamMap();
        List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
        updateUIAfterQuery(list);
    }

    /**
     * Sends the same request as doQuery, but to this table's model id, and returns the result to
     * the caller instead of displaying it; an empty or missing result yields a new empty list.
     */
    public List Query(List<HighQuery> querylist)
    {

        List fileNameList = new ArrayList();
        querylist.addAll(appendExtraWheres());
        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);

        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_findByQueryObject");
        respCourier.getParamMap();
        List<Opfile> opfilelist = (List<Opfile>) respCourier.getParamMap().get("entitys");
        if (opfilelist != null && opfilelist.size() > 0)
        {
            return opfilelist;
        }

        return fileNameList;
    }

    public List<HighQuery> appendExtraWheres()
    {
        List<HighQuery> querylist = new ArrayList<HighQuery>();
        HighQuery query = null;
        query = new HighQuery();
        // Keeps only rows whose usestatus is at least USESTATUS_INITIAL, compared as a Long.
        query.setProperties("usestatus");
        query.setValue1(EOTConstant.USESTATUS_INITIAL);
        query.setType(">=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);
        
        return querylist;
    }
    public void updateUIAfterQuery(List<EOTEntity> list)
    {
        // Both collections are cleared even when the result is null or empty, so a query with no
        // hits empties the table.
        this.getFinalEventList().clear();
        this.getDataStore().clear();
        if (list != null && list.size() > 0)
        {
            this.getFinalEventList().addAll(list);
            this.getDataStore().addAll(list);
        }
    }


    @Override
    public void handleUpdatedObject(Object object)
    {
         // indexOf relies on the entity's equals; an object not found in the list is ignored
         // rather than added.
         int index = this.getFinalEventList().indexOf(object);
         if (index >= 0)
         {
             this.getFinalEventList().set(index, object);
         }
   
    }

    @Override
    public void handleDeletedObject(Object object)
    {
        super.handleDeletedObject(object);
    }

    @Override
    public void handleNewObject(Object object)
    {
        super.handleNewObject(object);
    }
}
