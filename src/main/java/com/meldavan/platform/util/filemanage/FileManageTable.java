/*
 * Table form over Opfile records kept on the server: it queries the opfile_findByQueryObject
 * service and fills both the displayed event list and the data store with the result. It also
 * marks selected rows for deletion. Every query is narrowed by appendExtraWheres to records whose
 * usestatus is at least the initial status. doQuery refreshes the UI, while Query returns the
 * matching Opfile list directly after resolving a MyBatis namespace and query id. The event list
 * and data store are kept in step: they are cleared and filled together, and new rows leave both
 * on delete.
 */
package com.meldavan.platform.util.filemanage;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.filemanage.domain.Opfile;
import com.meldavan.platform.util.filemanage.ui.FileManageForm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;

import org.springframework.binding.form.HierarchicalFormModel;
import org.springframework.binding.value.ValueModel;

public class FileManageTable extends EOTTableForm  {
     protected JDialog jdialog;

    /**
     * The modelId and source arguments are not stored; only the dialog is kept, and the form id is
     * fixed to "opfile".
     */
    public FileManageTable(String modelId, EOTDataStore source, String[] columnPropertyNames, JDialog jdialog) {
        super("opfile", columnPropertyNames);
        this.jdialog = jdialog;

    }

    public FileManageTable() {
        super("opfile", null);

    }

    public FileManageTable(EOTDataStore dataStore, String formId){
        super(dataStore, formId);
    }
    

    /**
     * Walks the selected rows from last to first so removing one from the event list does not
     * shift the indices still to be visited; selecting rows 2 and 5 handles 5 first, then 2.
     * Unsaved (DBSTATUS_NEW) rows are dropped from store and list at once, while persisted rows
     * stay listed, only flagged DBSTATUS_DELETE.
     */
    public void doDelete() {
        int[] rows = getTable().getSelectedRows();
        for(int i = rows.length - 1; i >= 0; i--){
            EOTEntity entity = (EOTEntity) getFinalEventList().get(rows[i]);
            if(entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()){
                getDataStore().delete(entity);
                getFinalEventList().remove(entity);
            }else{
                entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
            }
        }
    }

    @Override
    public void doQuery(List<HighQuery> querylist) {
        // Mutates the caller's list: the usestatus condition is appended to it before sending.
        querylist.addAll(appendExtraWheres());
        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(
                        courier,
                        "eotserver",
                        "opfile_findByQueryObject");

        Map paramMap = respCourier.getParamMap();
        List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
        updateUIAfterQuery(list);

    }

   /**
    * Returns the matching Opfile records, or a new empty list when the server sends none or null,
    * so the result here is not null.
    */
   public List Query(List<HighQuery> querylist) {
       List fileNameList = new ArrayList();
        querylist.addAll(appendExtraWheres());
        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);
        String namespace = getNamespace();
        String queryId = getQueryId();
        EOTForm propertyForm = getPropertyForm();
        Object formObject = propertyForm.getFormObject();
        Class<?> formObjectClass = formObject.getClass();
        String simpleName = formObjectClass.getSimpleName();
        // Blank namespace or query id are filled from defaults; getNamespace is overridden below
        // to a fixed mapper name, so only the query id default, built from the form object's
        // simple class name (Opfile), can apply.
        if (isMybatisQuery()) {
            if (namespace == null || "".equals(namespace)) {
                namespace = getDefaultNamespace();
            }
            if (queryId == null || "".equals(queryId)) {
                queryId = getDefaultQueryId(simpleName);
            }
        }
        courier.addList("querylist", querylist, HighQuery.class);
        courier.addObject("queryId", queryId);
        courier.addObject("namespace", namespace);
        courier.addObject("classname", this.getClass().getName());
        // Would ask for page 1 with up to 5000 rows, but isUsePagination returns false in this
        // class, so no page parameters are sent.
        if(isUsePagination()){
            Map pageParams = new HashMap();
            pageParams.put("pageNum", 1);
            pageParams.put("pageSize", 5000);
            courier.addObject("pageParams", pageParams);
        }
        
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(
                        courier,
                        "eotserver",
                        "opfile_findByQueryObject");

        Map paramMap = respCourier.getParamMap();
        List<Opfile> opfilelist = (List<Opfile>) respCourier.getParamMap().get("entitys");

        if(opfilelist!=null&&opfilelist.size()>0) return   opfilelist;
        return fileNameList;
    }

    /**是否按分页方式查询数据*/
    @Override
    public boolean isUsePagination(){
        return false;
    }


    @Override
    public List<HighQuery> appendExtraWheres() {
        List<HighQuery> querylist = new ArrayList<HighQuery>();
        HighQuery query = new HighQuery();
        query.setProperties("usestatus");
        query.setValue1(EOTConstant.USESTATUS_INITIAL);
        query.setType(">=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);
        return querylist;
    }

    @Override
    public void updateUIAfterQuery(List<EOTEntity> list) {
        getFinalEventList().clear();
        getDataStore().clear();
        if(list != null && list.size() > 0){
            getFinalEventList().addAll(list);
            getDataStore().addAll(list);
        }
    }

    @Override
    public EOTForm getPropertyForm() {

        // Each call builds a new FileManageForm over a blank Opfile; Query uses only the class
        // name of its form object.
        return  new FileManageForm(new Opfile(),"opFile");
    }

   

    @Override
    protected EOTTableForm createChildForm(HierarchicalFormModel parentFormModel, ValueModel valueHolder, EventList finalEventList) {
        return null;

    }

    @Override
    public boolean isMybatisQuery() {
        return true;
    }

    @Override
    public String getNamespace() {
        return "com.meldavan.platform.mybatis.SystemMapper";
    }

    
}
