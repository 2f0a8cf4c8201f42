/*
 * Swing table of RoleopPrint rows that keeps two collections in step: the table's event list,
 * which drives what is shown, and an EOTDataStore holding the entities to be saved. Queries send
 * HighQuery conditions to the server, always with a usestatus filter added, and refill both
 * collections from the reply. Deleting flags stored rows instead of removing them. Saving posts
 * every changed entity, shows the server's message, and then swaps the returned entities into both
 * collections by matching temporary ids.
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

/**
 *操作表打印方案Swing表体控制内容
 */
public class RoleopPrintTable extends EOTAbstractObjectTable {


    /**
     * The no-argument constructor leaves this null, so getDefaultInitialData throws until
     * setDataStore supplies a store.
     */
    private EOTDataStore dataStore;
    protected JDialog jdialog;

    /**
     * 获取数据存储
     */
    public EOTDataStore getDataStore() {
        return dataStore;
    }

    /**
     * 设置数据存储
     *
     * @param dataStore 表体数据存储，EOTDataStore
     */
    public void setDataStore(EOTDataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * 构造函数带参构造函数
     */
    public RoleopPrintTable(String modelId,EOTDataStore source, String[] columnPropertyNames, JDialog jdialog) {
        super("roleopPrint",columnPropertyNames);
        dataStore = source;
        this.jdialog = jdialog;
    }

    public RoleopPrintTable() {
        super("roleopPrint",null);
    }

    /**
     * 将数据存储在表体空间内
     */
    protected Object[] getDefaultInitialData() {
        return dataStore.getAllDatas();
    }

    /**
     * 获取第一个选中的对象
     */
    public Object getSelectedModel() {
        // Requires at least one selected row; with none, the array is empty and indexing it
        // throws.
        return getSelectedModels()[0];
    }

    /**
     * 获取选中的控制内容，并生成列表
     */
    public Object[] getSelectedModels() {
        int[] selected = getTable().getSelectedRows();
        Object[] objs = new Object[selected.length];
        for (int i = 0; i < selected.length; i++) {
            objs[i] = getTableModel().getElementAt(selected[i]);
        }
        return objs;
    }

    /**
     * 实现删除
     */
    public void doDelete() {
        int[] rows = getTable().getSelectedRows();
        // Walks the selection from the highest index down, so a removed row cannot shift the
        // indexes still waiting. With rows 1 and 3 selected, row 3 is handled before row 1.
        for (int i = rows.length - 1; i >= 0; i--) {
            EOTEntity entity = (EOTEntity) getFinalEventList().get(rows[i]);
            // Rows never saved are dropped from the store outright. Rows already in the database
            // stay in the store, flagged for deletion and marked deleted in use status, so the
            // next save sends them.
            if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
                dataStore.delete(entity);
                handleDeletedObject(entity);
            } else {
                entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
                entity.setEotstatus(EOTConstant.USESTATUS_DELETED);
                // Removing and re-inserting the entity at the same position keeps the row order
                // while the list takes the updated object.
                getFinalEventList().remove(rows[i]);
                getFinalEventList().add(rows[i], entity);
                handleDeletedObject(entity);
                getTable().updateUI();
            }
        }
    }

    /**
     * 实现保存
     */
    protected void doSave() {
        List<EOTEntity> list = new ArrayList();
        EOTEntity[] entitys = dataStore.getAllDatas();
        for (int i = 0; i < entitys.length; i++) {
            // Entities whose db status equals DBSTATUS_SAVED are skipped; all others are sent.
            if (entitys[i].getDbStatus() != EOTConstant.DBSTATUS_SAVED) {
                list.add(entitys[i]);
            }
        }
        // Nothing to send, so it returns without contacting the server or showing a message.
        if (list.size() <= 0) {
            return;
        }
        Courier courier = new Courier();
        // The element class comes from the first stored entity, which exists here because the list
        // is non-empty.
        courier.addList("entitys", list, entitys[0].getClass());
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "roleopPrint_save");

        Map paramMap = respCourier.getParamMap();
        String result = (String) paramMap.get("result");
        String message = (String) paramMap.get("message");

        // The server's message value is used as a key for getMessage and shown in a dialog owned
        // by this table's JDialog, whatever result holds.
        MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), jdialog, getMessage(message));
        dialog.showDialog();

        // The reply's entitys list replaces the sent list. Each entry is matched back by its
        // temporary id and carries an eot_result code.
        list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");

        for (int i = 0; i < list.size(); i++) {
            EOTEntity entity = (EOTEntity) list.get(i);
            Long tmpid = entity.getEot_tmpid();
            for (int j = 0; j < getFinalEventList().size(); j++) {
                EOTEntity tmpentity = (EOTEntity) getFinalEventList().get(j);
                // Only entries with eot_result 0 are swapped in, matched by temporary id. Entries
                // with any other result leave the local row untouched, and the first match ends
                // the scan.
                if (entity.getEot_result() == 0 &&
                        tmpid.equals(tmpentity.getEot_tmpid())) {

                    getFinalEventList().remove(j);
                    getFinalEventList().add(j, entity);
                    entity.getDbStatus();
                    break;
                }
            }
            //设置datastore的新数据状态
            for (int k = 0; k < dataStore.getAllDatas().length; k++) {
                EOTEntity tmpentity = dataStore.getAllDatas()[k];
                // The data store is searched the same way and is re-read on each pass; replace
                // puts the server copy in place of the local one.
                if (entity.getEot_result() == 0 &&
                        tmpid.longValue() == tmpentity.getEot_tmpid()) {
                    dataStore.replace(tmpentity, entity);
                    break;
                }
            }
        }
    }

    /**
     * 查询
     */
    public void doQuery(List<HighQuery> querylist) {
        // Appends the usestatus filter to the caller's own list, so passing the same list twice
        // would add the filter twice.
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
     * 查询
     */
    public List Query(List<HighQuery> querylist) {
        List fileNameList = new ArrayList();
        querylist.addAll(appendExtraWheres());
        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);
        EOTReqHelper reqHelper = new EOTReqHelper();
        // Unlike doQuery, the service name is built from this table's model id, and the reply list
        // comes back typed as Opfile.
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_findByQueryObject");
        respCourier.getParamMap();
        List<Opfile> opfilelist = (List<Opfile>) respCourier.getParamMap().get("entitys");
        // A null or empty reply yields a new empty list, never null.
        if (opfilelist != null && opfilelist.size() > 0) {
            return opfilelist;
        }
        return fileNameList;
    }

    /**
     * 附加使用状态的查询条件
     */
    public List<HighQuery> appendExtraWheres() {
        // Builds one condition, usestatus >= USESTATUS_INITIAL compared as Long, which every query
        // from this table carries.
        List<HighQuery> querylist = new ArrayList();
        HighQuery query = new HighQuery();
        query.setProperties("usestatus");
        query.setValue1(EOTConstant.USESTATUS_INITIAL);
        query.setType(">=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);


        return querylist;
    }

    /**
     * 更新列表服务
     *
     * @param list 查询结果
     */
    public void updateUIAfterQuery(List<EOTEntity> list) {
        // Both collections are cleared first, so a null or empty reply leaves the table and store
        // empty; otherwise both are filled from the same reply list.
        getFinalEventList().clear();
        getDataStore().clear();
        if (list != null && list.size() > 0) {
            getFinalEventList().addAll(list);
            getDataStore().addAll(list);
        }
    }

    /**
     * 更新列表服务
     *
     * @param object 已更新的对象
     */
    public void handleUpdatedObject(Object object) {
        // Replaces the element where indexOf finds an equal object; an object not in the list is
        // ignored rather than added.
        int index = getFinalEventList().indexOf(object);
        if (index >= 0) {
            getFinalEventList().set(index, object);
        }
    }

    /**
     * 删除列表服务
     *
     * @param object 已删除的对象
     */
    @Override
    public void handleDeletedObject(Object object) {
        super.handleDeletedObject(object);
    }

    /**
     * 增加列表服务
     *
     * @param object 新增的对象
     */
    @Override
    public void handleNewObject(Object object) {
        super.handleNewObject(object);
    }
}
