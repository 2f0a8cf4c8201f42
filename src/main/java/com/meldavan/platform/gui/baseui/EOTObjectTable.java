/*
 * Shows server-held entities of one model in a Swing table and drives that model's remote
 * operations from it. Application events are dispatched by type into save, query, delete and named
 * actions. Each remote call packs entities or HighQuery conditions into a Courier and sends it to
 * "eotserver" under a request name made of the model id plus a suffix. Two copies of the rows are
 * kept in step: the table's final event list and the EOTDataStore. Both are replaced wholesale
 * after a query and patched entity by entity after save or action replies. A right-click menu adds
 * file upload, file management and per-file entries for the selected record.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.DefaultEventObject;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.EntityUtil;
import com.meldavan.platform.util.filemanage.ActivatefileListener;
import com.meldavan.platform.util.filemanage.FileManageTable;
import com.meldavan.platform.util.filemanage.FileNameListener;
import com.meldavan.platform.util.filemanage.FilemanageListener;
import com.meldavan.platform.util.filemanage.UploadListener;
import com.meldavan.platform.util.filemanage.domain.Opfile;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.support.MessageSourceAccessor;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.table.support.EOTAbstractObjectTable;

public class EOTObjectTable extends EOTAbstractObjectTable {

    // 实体类
    private Class domainClass;
    /**
     * Holds the same entities as the table's final event list; the query, save, action and delete
     * code update both so they stay in step.
     */
    private EOTDataStore dataStore;
    private JTable table;
    private String[] indexCols;

    public EOTDataStore getDataStore() {
        return dataStore;
    }

    public void setDataStore(EOTDataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Column names go to the superclass; the data store supplies the initial rows through
     * getDefaultInitialData.
     */
    public EOTObjectTable(String modelId, EOTDataStore source, String[] columnNames) {
        super(modelId, columnNames);
        this.dataStore = source;
    }

    /**
     * Gets the initial data source.
     * 
     * @return all datas of the data store
     */
    @Override
    protected EOTEntity[] getDefaultInitialData() {
        // Returns the store's whole contents, so the table initially shows exactly what the store
        // holds.
        return dataStore.getAllDatas();
    }

    /**
     * @return the selected entities.
     */
    public EOTEntity[] getSelectedDatas() {
        // Selected row indices are looked up directly in the table model in ascending order; an
        // empty selection yields an empty array.
        int[] s = getTable().getSelectedRows();
        EOTEntity dikes[] = new EOTEntity[s.length];
        for (int i = 0; i < s.length; i++) {
            dikes[i] = (EOTEntity) getTableModel().getElementAt(s[i]);
        }
        return dikes;
    }

    public List getSelectDataList() {
        // Returns a fresh ArrayList of the selected entities, empty when nothing is selected.
        List list = new ArrayList();
        Object[] obj = getSelectedDatas();
        for (Object object : obj) {
            list.add(object);
        }
        return list;
    }

    public Object getSelectedData() {
        // Requires at least one selected row: with none, indexing the empty array throws
        // ArrayIndexOutOfBoundsException. With several, only the first in ascending row order is
        // returned.
        return getSelectedDatas()[0];
    }

    protected void onDoubleClick() {
        super.onDoubleClick();
    }

    public void handleNewObject(Object object) {
        super.handleNewObject(object);
    }

    public void onApplicationEvent(ApplicationEvent applicationEvent) {

        // The cast assumes every event delivered here is a LifecycleApplicationEvent. eventObject
        // stays null when the payload is not a DefaultEventObject, and the query, highquery and
        // wholeQuery branches dereference it, so those events must carry one.
        LifecycleApplicationEvent appevent = (LifecycleApplicationEvent) applicationEvent;
        DefaultEventObject eventObject = null;
        if (appevent.getObject() instanceof DefaultEventObject) {
            eventObject = (DefaultEventObject) appevent.getObject();
        }

        if (appevent.getEventType().equals("save")) {
            doSave();
        } else if (appevent.getEventType().equals("query")) {
            EOTSearchForm form = (EOTSearchForm) eventObject.getObj();
            queryBySearchForm(form);
        } else if (appevent.getEventType().equals("highquery")) {
            List<HighQuery> querylist = (List<HighQuery>) eventObject.getObj();
            this.doQuery(querylist);
        } else if (appevent.getEventType().equals("wholeQuery")) {
            String text = (String) eventObject.getObj();
            this.wholeQuery(text);
        } else if (appevent.getEventType().equals("delete")) {
            doDelete();
        } else if (appevent.getEventType().endsWith("_action")) {
            String action = appevent.getEventType();
            this.doAction(action);
        }

        // The superclass handler runs after the type-specific work, for every event including
        // unmatched types. Column widths are refitted last so they reflect the refreshed rows.
        super.onApplicationEvent(applicationEvent);

        FitTableColumns(getTable());
    }

    public void doDelete() {
        int[] rows = getTable().getSelectedRows();
        // Rows are visited from the highest index down, so a removal at one row leaves the lower
        // indices still to be visited pointing at the same entities.
        for (int i = rows.length - 1; i >= 0; i--) {
            EOTEntity entity = (EOTEntity) getFinalEventList().get(rows[i]);
            // Entities that were never saved are dropped from the store and removed from the
            // table. Persisted ones stay in the list, marked for deletion, so a later doSave sends
            // them, because doSave picks every entity whose status is not DBSTATUS_SAVED.
            if (entity.getDbStatus() == EOTConstant.DBSTATUS_NEW.intValue()) {
                dataStore.delete(entity);
                this.handleDeletedObject(entity);
            } else {
                entity.setDbStatus(EOTConstant.DBSTATUS_DELETE);
                entity.setEotstatus(EOTConstant.USESTATUS_DELETED);
                // Removing and re-adding the same entity at the same index makes the list report a
                // change at that row, and updateUI repaints it with its new status.
                getFinalEventList().remove(rows[i]);
                getFinalEventList().add(rows[i], entity);
                getTable().updateUI();
            }
        }
    }

    public Class getDomainClass() {
        return domainClass;
    }

    public void setDomainClass(Class domainClass) {
        this.domainClass = domainClass;
    }

    public String[] getIndexCols() {
        return indexCols;
    }

    public void setIndexCols(String[] indexCols) {
        this.indexCols = indexCols;
    }

    protected void wholeQuery(String text) {
        // Sends the free text as "matchStr" to the model's "_wholeQuery" request and replaces all
        // rows with the returned "entitys" list; a null or empty list leaves the table empty.
        Courier courier = new Courier();
        courier.addObject("matchStr", text);
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_wholeQuery");
        Map map = respCourier.getParamMap();
        List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");

        updateUIAfterQuery(list);
    }

    protected void doSave() {
        // Only entities whose status differs from DBSTATUS_SAVED are sent, which covers new,
        // modified and deletion-marked rows. When there are none, a notice is shown and no request
        // is made.
        List<EOTEntity> list = new ArrayList<EOTEntity>();
        List<EOTEntity> entitys = getFinalEventList();
        for (int i = 0; i < entitys.size(); i++) {
            if (entitys.get(i).getDbStatus() != EOTConstant.DBSTATUS_SAVED.intValue()) { // 检查脏数据
                list.add(entitys.get(i));
            }
        }

        if (list.size() <= 0) {
            MessageDialog dialog = new MessageDialog("提示", "没有需要保存的数据");
            dialog.showDialog();
            return;
        }
        Courier courier = new Courier();
        // The element class for the list is taken from the first table row, which exists because
        // at least one dirty entity was found.
        courier.addList("entitys", list, entitys.get(0).getClass());
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_save");
        Map map = respCourier.getParamMap();
        // 处理返回数据
        String result = (String) map.get("result");
        String message = (String) map.get("message");

        // The server's "message" value is used as a key for getMessage, and the dialog is shown
        // before the returned entities are merged.
        MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), this.getMessage(message));
        dialog.showDialog();

        // Each returned entity replaces the row and the store entry that share its eot_tmpid, but
        // only when its eot_result is 0. For example, a returned entity with tmpid 7 and result 0
        // takes the list position and store slot of the old tmpid-7 entity. Entities with any
        // other result leave the local copies untouched.
        list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
        for (int i = 0; i < list.size(); i++) {
            EOTEntity entity = list.get(i);
            Long tmpid = entity.getEot_tmpid();
            for (int j = 0; j < this.getFinalEventList().size(); j++) {
                EOTEntity tmpentity = (EOTEntity) this.getFinalEventList().get(j);
                if (entity.getEot_result() == 0 && tmpid.equals(tmpentity.getEot_tmpid())) {
                    this.getFinalEventList().remove(j);
                    this.getFinalEventList().add(j, entity);
                    entity.getDbStatus();
                    break;
                }
            }

            // The store is searched on its own rather than by the list index found above, and only
            // its first matching entry is replaced.
            for (int k = 0; k < this.dataStore.getAllDatas().length; k++) {
                EOTEntity tmpentity = this.dataStore.getAllDatas()[k];
                if (entity.getEot_result() == 0 && tmpid.longValue() == tmpentity.getEot_tmpid()) {
                    this.dataStore.replace(tmpentity, entity);
                    break;
                }
            }
        }
    }
    protected void doConfirm() {
        // Sends the selected entities to the model's "_confirm" request and shows the server's
        // message, without merging any returned entities back. An empty selection returns without
        // a request.
        List<EOTEntity> list = new ArrayList<EOTEntity>();

        EOTEntity[] entitys = getSelectedDatas(); //列表选中的
        for (int i = 0; i < entitys.length; i++) {
            list.add(entitys[i]);
        }
        if (list.size() <= 0) {
            return;
        }
        Courier courier = new Courier();
        courier.addList("entitys", list, entitys[0].getClass());
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_confirm");
        Map map = respCourier.getParamMap();
        // 处理返回数据
        String result = (String) map.get("result");
        String message = (String) map.get("message");

        MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), this.getMessage(message));
        dialog.showDialog();
    }
    protected void doAction(String action) {
        // Sends the selection the same way as doConfirm, but under the request name modelId + "_"
        // + action. The reply is merged by eot_tmpid exactly as in doSave.
        List<EOTEntity> list = new ArrayList<EOTEntity>(); 
        EOTEntity[] entitys = getSelectedDatas(); //列表选中的
        for (int i = 0; i < entitys.length; i++) {
            list.add(entitys[i]);
        }
        if (list.size() <= 0) {
            return;
        }
        Courier courier = new Courier();
        courier.addList("entitys", list, entitys[0].getClass());
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_" + action);
        // A null reply is reported as a server error, and nothing local changes.
        if(respCourier == null) {
        	MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), this.getMessage("server error"));
        	dialog.showDialog();
        	return;
        }
        Map map = respCourier.getParamMap();
        // 处理返回数据
        String result = (String) map.get("result");
        String message = (String) map.get("message");

        MessageDialog dialog = new MessageDialog(getMessage("Warm_prompt"), this.getMessage(message));
        dialog.showDialog();

        list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
        for (int i = 0; i < list.size(); i++) {
            EOTEntity entity = list.get(i);
            Long tmpid = entity.getEot_tmpid();
            for (int j = 0; j < this.getFinalEventList().size(); j++) {
                EOTEntity tmpentity = (EOTEntity) this.getFinalEventList().get(j);
                if (entity.getEot_result() == 0 && tmpid.equals(tmpentity.getEot_tmpid())) {
                    this.getFinalEventList().remove(j);
                    this.getFinalEventList().add(j, entity);
                    entity.getDbStatus();
                    break;
                }
            }

            for (int k = 0; k < this.dataStore.getAllDatas().length; k++) {
                EOTEntity tmpentity = this.dataStore.getAllDatas()[k];
                if (entity.getEot_result() == 0 && tmpid.longValue() == tmpentity.getEot_tmpid()) {
                    this.dataStore.replace(tmpentity, entity);
                    break;
                }
            }

        }
    }
    
    public void query(String modelid, EOTEntity entity) {
        // Sends the given entity as "searchEntity" to modelid + "_query", using the caller's
        // modelid rather than this table's. Both the list and the store are then replaced by the
        // returned entities.
        List<EOTEntity> list = new ArrayList<EOTEntity>();
        EOTEntity[] entitys = this.dataStore.getAllDatas();
        for (int i = 0; i < entitys.length; i++) {
            if (entitys[i].getDbStatus() != EOTConstant.DBSTATUS_SAVED) { // 检查脏数据
                list.add(entitys[i]);
            }
        }
        Courier courier = new Courier();
        courier.addObject("searchEntity", entity);
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", modelid + "_query");
        Map map = respCourier.getParamMap();
        // 处理返回数据
        String result = (String) map.get("result");
        String message = (String) map.get("message");
        list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
        getFinalEventList().clear();
        getFinalEventList().addAll(list);
        getDataStore().clear();
        getDataStore().addAll(list);

    }

    public void queryList(List<HighQuery> querylist) {
        // Delegates to doQuery, which appends the standard status conditions to the list passed
        // in.
        this.doQuery(querylist);
    }

    // 查询处理
    public void queryBySearchForm(EOTSearchForm form) {
        // Builds one equality condition per form field with a non-null value, typed by the value's
        // runtime class. Empty fields add nothing, so an empty form queries with only the status
        // conditions from appendExtraWheres.
        form.getFormObject();
        List<HighQuery> querylist = new ArrayList<HighQuery>();
        Set fieldNames = form.getFormModel().getFieldNames();
        Iterator it = fieldNames.iterator();
        // 取所有字段名以及其值，组成查询列表
        String fieldName = "";
        while (it.hasNext()) {
            fieldName = (String) it.next();
            Object valueObj = form.getValue(fieldName);
            if (valueObj == null)
                continue;
            HighQuery query = new HighQuery();
            query.setProperties(fieldName);
            query.setValue1(valueObj);
            query.setType("=");
            query.setSelect(true);
            query.setClassType(valueObj.getClass());
            querylist.add(query);
        }
        this.doQuery(querylist);
        return;
    }

    public void doQuery(List<HighQuery> querylist) {

        // The extra conditions are appended to the caller's own list, so that list grows by two
        // entries on each call.
        querylist.addAll(appendExtraWheres());

        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);
        EOTReqHelper reqHelper = new EOTReqHelper();
        // All conditions go in one "querylist" to the model's "_findByQueryObject" request, and
        // the result replaces the table's rows.
        Courier respCourier = reqHelper.sendRequest(courier, "eotserver", this.getModelId() + "_findByQueryObject");
        Map map = respCourier.getParamMap();

        List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");

        updateUIAfterQuery(list);

    }
    public void updateUIAfterQuery(List<EOTEntity> list) {
        // Clears the list and the store first, so a null or empty result leaves both empty instead
        // of keeping the old rows.
        getFinalEventList().clear();
        getDataStore().clear();
        if (list != null && list.size() > 0) {
            getFinalEventList().addAll(list);
            getDataStore().addAll(list);
        }
    }

    private String capitalize(String fildeName) throws Exception {
        byte[] items = fildeName.getBytes();
        items[0] = (byte) ((char) items[0] - 'a' + 'A');
        return new String(items);
    }

    /**
     * 自适应列宽
     */
    public void FitTableColumns(JTable table) {
        // Sizes each column to the widest of its rendered header and every rendered cell, plus the
        // intercell spacing and 14 pixels. For example, a 60-pixel header with cells of 45 and 80
        // pixels and the default spacing of 1 gives 80 + 1 + 14 = 95.
        JTableHeader header = table.getTableHeader();
        int rowCount = table.getRowCount();

        Enumeration columns = table.getColumnModel().getColumns();
        while (columns.hasMoreElements()) {
            TableColumn column = (TableColumn) columns.nextElement();
            // The column's position is looked up by identifier so the renderers are queried at the
            // right column; row -1 asks the header renderer for the header cell.
            int col = header.getColumnModel().getColumnIndex(column.getIdentifier());
            int width = (int) table.getTableHeader().getDefaultRenderer()
                    .getTableCellRendererComponent(table, column.getIdentifier(), false, false, -1, col).getPreferredSize().getWidth();
            // Every row is rendered, so the cost grows with the row count times the column count.
            for (int row = 0; row < rowCount; row++) {
                int preferedWidth = (int) table.getCellRenderer(row, col)
                        .getTableCellRendererComponent(table, table.getValueAt(row, col), false, false, row, col).getPreferredSize().getWidth();
                width = Math.max(width, preferedWidth);
            }
            column.setWidth(width + table.getIntercellSpacing().width + 14);
            header.setResizingColumn(column);
        }
    }


    public List<HighQuery> appendExtraWheres() {
        // Every query made through doQuery gets two extra conditions. The first is a typed
        // condition that usestatus is at least USESTATUS_INITIAL. The second is the same test as a
        // raw SQL fragment under "sql_wheres", sent with its {alias} token as written.
        List<HighQuery> querylist = new ArrayList<HighQuery>();

        HighQuery query = new HighQuery();
        query.setProperties("usestatus");
        query.setValue1(EOTConstant.USESTATUS_INITIAL);
        query.setType(">=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);

        query = new HighQuery();
        query.setProperties("sql_wheres");
        query.setValue1("{alias}.usestatus>=" + EOTConstant.USESTATUS_INITIAL);
        query.setType("=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);
        
        return querylist;
    }
    public void showMessage(String title,String message){
        // A null or empty title falls back to the "Warm_prompt" message; the message text is shown
        // as given, without a lookup.
        if(title==null || "".equals(title)){
            title = getMessage("Warm_prompt");
        }
        MessageDialog dialog = new MessageDialog(title, message);
        dialog.showDialog();
    }

    protected JPopupMenu createPopupContextMenu() {
        JPopupMenu popupContextMenu = super.createPopupContextMenu();
        addFileItems(popupContextMenu, null, this.getModelId(), getTable().getSelectedRowCount() > 0 ? getPkValue() : null);
        return popupContextMenu;
    }

    /**
     * Adds a table's file items to its right-click menu (this table's and EOTTableForm's). It makes a
     * remote check on every call. When no file record exists for the model id, only an activate item is
     * added; otherwise upload and file-management items for the selected record (its key pkValue, null
     * without a selection) follow.
     */
    public static void addFileItems(JPopupMenu popupContextMenu, EOTTableForm tableForm, String modelId, Object pkValue) {
        if(!hasFiles(modelId)){
            JMenuItem activate = new JMenuItem(message("activatefile"));
            activate.addActionListener(new ActivatefileListener(modelId));
            popupContextMenu.add(activate);
            }else if(pkValue != null){
            JMenuItem upload = new JMenuItem(message("uploadfile"));
            upload.addActionListener(new UploadListener(tableForm, modelId, pkValue));

            JMenuItem filemanage = new JMenuItem(message("filemanage"));
            filemanage.addActionListener(new FilemanageListener(tableForm, modelId, pkValue));

            popupContextMenu.add(upload);
            popupContextMenu.add(filemanage);

            // Files are listed with two conditions: openname equal to the model id, and pkid equal
            // to the selected record's key as a string.
            FileManageTable fileManageTable = new FileManageTable();
            List<HighQuery>querylist = new ArrayList();
            HighQuery highQuery = new HighQuery();
            highQuery.setSelect(true);
            highQuery.setClassType(String.class);
            highQuery.setProperties("openname");
            highQuery.setValue1(modelId);
            highQuery.setType("=");
            querylist.add(highQuery);
            highQuery = new HighQuery();
            highQuery.setClassType(String.class);
            highQuery.setSelect(true);
            highQuery.setProperties("pkid");
            highQuery.setValue1(pkValue+"");
            highQuery.setType("=");
            querylist.add(highQuery);

            List<Opfile>list = fileManageTable.Query(querylist);
            if(list!=null && list.size()>0){
                JMenu menu;
                for (Opfile opfile : list) {
                    JMenuItem filename = new JMenuItem(opfile.getFilename());
                    filename.addActionListener(new FileNameListener(tableForm,opfile.getFilename(),opfile.getClassname(),modelId,pkValue));

                    // A file with a class name goes into a submenu titled with that name, one
                    // submenu per file; files without a class name are added directly.
                    if(opfile.getClassname()!=null && !"".equals(opfile.getClassname())){
                        menu = new JMenu(opfile.getClassname());
                        menu.add(filename);
                        popupContextMenu.add(menu);
                    }else{
                        popupContextMenu.add(filename);
                    }
                }
            }
            }
    }

    private static String message(String code) {
        return ((MessageSourceAccessor) ApplicationServicesLocator.services().getService(MessageSourceAccessor.class)).getMessage(code, code);
    }

    private static boolean hasFiles(String modelId){
        // Asks the "efilesOp_findByQueryObject" request for any record whose openname equals this
        // model id. It returns true only when at least one comes back; any exception prints its
        // trace and yields false.
        try {
            List<HighQuery>querylist = new ArrayList();
            HighQuery highQuery = new HighQuery();
            highQuery.setClassType(String.class);
            highQuery.setSelect(true);
            highQuery.setProperties("openname");
            highQuery.setValue1(modelId);
            highQuery.setType("=");
            
            querylist.add(highQuery);
            Courier courier = new Courier();
            courier.addList("querylist", querylist, HighQuery.class);
            EOTReqHelper reqHelper = new EOTReqHelper();
            Courier respCourier = reqHelper.sendRequest(courier, "eotserver", "efilesOp" + "_findByQueryObject");
            List<EOTEntity> list = (List<EOTEntity>) respCourier.getParamMap().get("entitys");
            if(list!=null && list.size()>0){
                return true;
            }
        } catch (Exception e) { 
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public Object getPkValue() {
        // Reads the primary key of the first selected entity through EntityUtil, using the
        // entity's runtime class; with no selection, getSelectedData throws.
        Object selectData = this.getSelectedData();
        Class clazz = selectData.getClass();
        Object obj = EntityUtil.getPKValue(clazz, selectData); 
        return obj;
    }

}
