package com.meldavan.platform.util;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTOpSetting;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.common.simpleop.ui.SimpleOpForm;
import com.meldavan.platform.common.simpleop.ui.SimpleOpQueryForm;
import com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm;
import com.meldavan.platform.download.demo.MD5Helper;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTQueryForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;
import com.meldavan.platform.gui.baseui.combobox.domain.SysDdlAll;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.form.PickerForm;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.util.file.DownloadUtil;
import com.meldavan.platform.util.file.UploadUtil;
import com.meldavan.platform.util.json.FastJsonUtil;
import com.meldavan.platform.util.json.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.richclient.layout.Cell;
import org.springframework.richclient.layout.TableLayoutBuilder;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

/**
 * Every member is static, and no per-screen state is kept between calls apart from the shared
 * window-id map and the client cache, so each call works out its paths and keys again from the
 * object passed in.
 */
public class OpSettingHelper {
    static Logger logger = LoggerFactory.getLogger(OpSettingHelper.class);

    /**
     * The suffix of every settings file name, as in "User.1.0", and the value getClassByVersion
     * maps to a settings class; changing it renames every file read or written, and unless it
     * still ends in "1.0" getClassByVersion returns null.
     */
    public static String version = "1.0";

    /**
     * A shared, unsynchronized map read only by getWindowID(String); nothing in this class puts
     * entries into it.
     */
    public static HashMap windowidMap = new HashMap();

    public static String getVersion() {
        return version;
    }

    /**
     * Any string ending in "1.0", "2.1.0" included, selects OpSetting_v1. Every other value gives
     * null, and the loaders below then fail at clazz.newInstance().
     */
    public static Class getClassByVersion(String version) {
        if (version.endsWith("1.0")) {
            return OpSetting_v1.class;
        }

        return null;
    }

    //保存表格显示列
    public static void saveTableColumns(JTable table, EOTOpSetting obj) {

        // Records the table's current on-screen columns as the visible-column list of the screen's
        // setting, then writes the setting beside the compiled class, into the source tree and to
        // the server as type 1. The model must be an EOTGlazedTableModel, whose label-to-name map
        // turns each header text back into a column name.
        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        Map colLabelNameMap = model.getColLabelNameMap();
        TableColumnModel columnModel = table.getColumnModel();
        StringBuffer stringBuffer = new StringBuffer();
        // When the screen has no setting, a bare OpSetting is used instead; it is never attached
        // back to obj, so only the written files and the server record hold the result.
        OpSetting opSetting = obj.getOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }
        // The list is rebuilt from scratch with "rownum" always first. Columns are taken from the
        // view's column model, so a user's drag-reordering is kept. A header missing from the map
        // gives a null name, which the contains() check lets in at most once, and repeated names
        // are skipped.
        opSetting.getTableVisCols().clear();
        opSetting.getTableVisCols().add("rownum");
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String aliasName = (String) tableColumn.getHeaderValue();
            String colName = (String) colLabelNameMap.get(aliasName);
            if (!opSetting.getTableVisCols().contains(colName)) {
                opSetting.addTableVisCol(colName);
            }

        }
        // saveSettingForClass copies the dropdown lists and writes both file names beside the
        // .class file. saveSettingFiles then writes the same names into src/main/java, and the
        // server record gets the JSON returned by the first call.
        String result = saveSettingForClass(obj, opSetting);
        saveSettingFiles(obj, opSetting);
        String uniqueId = getUniqueId(obj);
        // Type 1 marks a table-column setting; the form-column savers send type 2.
        saveOpSettingToServer(uniqueId, 1L, result);

    }

    /**
     * Returns the server window id of the screen's customised settings file, using the
     * custom-directory path that saveSettingWithUpload builds. Before that it rebuilds obj's
     * visible-column list from the table, as saveTableColumns does, and converts the dropdown
     * lists' SysDdlAll items, so the setting in memory changes even though nothing is written.
     */
    public static Long getWindowID(JTable table, EOTOpSetting obj) {

        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        Map colLabelNameMap = model.getColLabelNameMap();
        TableColumnModel columnModel = table.getColumnModel();
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting opSetting = obj.getOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }
        opSetting.getTableVisCols().clear();
        opSetting.getTableVisCols().add("rownum");
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String aliasName = (String) tableColumn.getHeaderValue();
            String colName = (String) colLabelNameMap.get(aliasName);
            if (!opSetting.getTableVisCols().contains(colName)) {
                opSetting.addTableVisCol(colName);
            }

        }
        // For each attribute with a non-blank keyword, the dropdown list is replaced by a new list
        // that keeps the other elements and converts each SysDdlAll element to a combo-box item.
        // An attribute whose dropdown list is null throws here.
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        Object ddl = ddlList.get(m);
                        if (!(ddl instanceof SysDdlAll)) {
                            ddls.add(ddlList.get(m));
                        } else {
                            ddls.add(((SysDdlAll) ddl).changeToComboxItem());
                        }

                    }
                    attribute.setDdls(ddls);
                }

            }
        }
        String result = FastJsonUtil.serial(opSetting);
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        // A PickerTable is located through its Picker's class file instead of its own, so picker
        // tables resolve to the picker's package directory.
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        // Jar case: a class path such as "file:/app/a.jar!/com/x/UserForm.class" is cut after "!/"
        // (idx + 2) and becomes "custom/com/x/UserForm.class", relative to the working directory.
        // Exploded case: "/proj/target/classes/com/x/UserForm.class" is cut at "target" and
        // becomes "custom/com/x/UserForm.class". A path with neither "!" nor "target" makes
        // substring(-1) throw.
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);
        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        // mkdirs creates the whole path as directories, so its parent, for example custom/com/x,
        // exists before any settings file is placed there.
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        // The settings file sits in the package directory, for example custom/com/x/User.1.0, and
        // the server is asked to map that relative path to a window id.
        customFile = new File(customDirRoot.getParent(), resourceName);
        Long windowid = getWindowID(customFile.getPath());
        return windowid;
    }

    //保存表格显示列
    public static void saveCustomTableColumns(JTable table, EOTOpSetting obj) {

        // Starts from the table form's final setting (custom file, database or bundled resource,
        // see getFinalOpSetting) instead of the cached one, so obj must be an EOTTableForm. The
        // visible columns are replaced as in saveTableColumns, and the result goes only to the
        // local custom directory: no upload and no server record.
        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        Map colLabelNameMap = model.getColLabelNameMap();
        TableColumnModel columnModel = table.getColumnModel();
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting opSetting = ((EOTTableForm) obj).getFinalOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }
        opSetting.getTableVisCols().clear();
        opSetting.getTableVisCols().add("rownum");
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String aliasName = (String) tableColumn.getHeaderValue();
            String colName = (String) colLabelNameMap.get(aliasName);
            if (!opSetting.getTableVisCols().contains(colName)) {
                opSetting.addTableVisCol(colName);
            }

        }
        // saveSettingLocally writes both the typed and the untyped file names under the custom
        // tree; see saveSettingWithUpload.
        String result = saveSettingLocally(obj, opSetting);

    }

    //清除表格显示列
    public static void clearCustomTableColumns(JTable table, EOTOpSetting obj) {

        // Rebuilds the visible-column list on obj's setting exactly as saveTableColumns does, but
        // afterwards only deletes the customised files; the rebuilt list stays in memory and is
        // not written.
        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        Map colLabelNameMap = model.getColLabelNameMap();
        TableColumnModel columnModel = table.getColumnModel();
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting opSetting = obj.getOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }
        opSetting.getTableVisCols().clear();
        opSetting.getTableVisCols().add("rownum");
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String aliasName = (String) tableColumn.getHeaderValue();
            String colName = (String) colLabelNameMap.get(aliasName);
            if (!opSetting.getTableVisCols().contains(colName)) {
                opSetting.addTableVisCol(colName);
            }

        }
        //删除自定义配置
        String result = deleteCustomSetting(obj, opSetting);

    }

    /**
     * Builds the server key for a screen's setting record. A table form with a unique name uses
     * that name directly. Otherwise the class name is cut at the first "$", so
     * "a.b.SimpleOpTableForm$1" becomes "a.b.SimpleOpTableForm", and the branches below append "_"
     * plus the id. The branches are tested in order and the first match wins.
     */
    public static String getUniqueId(Object obj) {

        if (EOTTableForm.class.isAssignableFrom(obj.getClass())) {
            String uniqueName = ((EOTTableForm) obj).getUniqueName();
            if (uniqueName != null) {
                return uniqueName;
            }
        }
        String uniqueId = obj.getClass().getName();
        uniqueId = uniqueId.split("\\$")[0];
        // SimpleOp screens use a fixed class name whatever their runtime subclass is; for example,
        // id 7 gives "com.meldavan.platform.common.simpleop.ui.SimpleOpForm_7".
        if (obj instanceof SimpleOpForm) {
            uniqueId = "com.meldavan.platform.common.simpleop.ui.SimpleOpForm_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof EOTForm) {
            uniqueId = uniqueId + "_" + ((EOTForm) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            uniqueId = "com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm_" + ((EOTTableForm) obj).getId();
        } else if (obj instanceof EOTTableForm) {
            uniqueId = uniqueId + "_" + ((EOTTableForm) obj).getId();
        }

        return uniqueId;
    }

    //保存表单显示列
    public static void saveFormColumns(EOTOpSetting obj, TableLayoutBuilder tableLayoutBuilder) {
        // Collects the form's named label and panel cells from the layout builder into the
        // form-column list and the name-to-class map, then saves as saveTableColumns does but with
        // server type 2. obj's setting must be an OpSetting_v1, or the cast throws before anything
        // is cleared.
        OpSetting opSetting = obj.getOpSetting();
        OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
        List occuplist = tableLayoutBuilder.getOccupiers();

        opSetting_v1.getFormCols().clear();
        opSetting_v1.getFormColTypes().clear();
        // A TreeSet orders the collected cells by Cell's natural ordering and drops cells that
        // compare equal, so Cell must be Comparable or add() throws ClassCastException.
        Set namedCells = new TreeSet();

        // Every (i, j) position the builder reports is visited; positions with no occupier return
        // null and are skipped.
        for (int i = 0; i < occuplist.size(); i++) {

            List colList = tableLayoutBuilder.getOccupiers(i);
            for (int j = 0; j < colList.size(); j++) {
                Cell cell = tableLayoutBuilder.getOccupier(i, j);
                if (cell != null) {
                    JComponent component = cell.getComponent();
                    // Only JLabel or JPanel components with a non-empty Swing name count, and that
                    // name becomes the column name stored in the setting.
                    if (component instanceof JLabel || component instanceof JPanel) {
                        if (component.getName() != null && component.getName().length() > 0) {
                            namedCells.add(cell);
                        }
                    }
                }

            }
        }
        Iterator cells = namedCells.iterator();
        while (cells.hasNext()) {
            Cell cell = (Cell) cells.next();
            JComponent component = cell.getComponent();
            String columnName = component.getName();
            // formColTypes maps each column name to the component's runtime class; if a name
            // repeats, the last class written wins.
            opSetting_v1.addFormCol(columnName);
            opSetting_v1.getFormColTypes().put(columnName, component.getClass());

        }
        String result = saveSettingForClass(obj, opSetting_v1);
        saveSettingFiles(obj, opSetting_v1);
        String uniqueId = getUniqueId(obj);
        saveOpSettingToServer(uniqueId, 2L, result);
    }

    //保存表单显示列
    public static void saveFormColumns(EOTOpSetting obj, OpSetting opSetting) {
        // The caller's setting is saved as given; an argument that is not an OpSetting_v1 throws
        // ClassCastException before anything is written.
        OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;

        String result = saveSettingForClass(obj, opSetting_v1);
        saveSettingFiles(obj, opSetting_v1);
        String uniqueId = getUniqueId(obj);
        saveOpSettingToServer(uniqueId, 2L, result);
    }

    //保存表单显示列
    public static void saveFormColumns(EOTOpSetting obj) {
        // Saves obj's current setting without rebuilding any columns, using the same three writes
        // and server type 2 as the other overloads.
        OpSetting opSetting_v1 = obj.getOpSetting();

        String result = saveSettingForClass(obj, opSetting_v1);
        saveSettingFiles(obj, opSetting_v1);
        String uniqueId = getUniqueId(obj);
        saveOpSettingToServer(uniqueId, 2L, result);
    }

    /**
     * Saves a setting as the screen's shipped configuration. The file is written into the source
     * package directory and beside the compiled class; SimpleOp screens also get a server record;
     * a copy always goes to the local custom tree. The name is the simple class name adjusted by
     * type: UserTableForm becomes "User.1.0" and SimpleOpTableForm with id 7 becomes
     * "SimpleOp_7.1.0", the same name getTableFormResourceName reads back.
     */
    public static void saveFinalOpSetting(Object obj, OpSetting opSetting) {

        String filenameInDir = "";
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        filenameInDir = className.substring(lastindex + 1);

        // PickerTable is tested first, then the SimpleOp types, then the general EOTTableForm
        // rule; the first matching branch decides the name.
        if (obj instanceof PickerTable) {
            filenameInDir = "TableForm_" + ((PickerTable) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            filenameInDir = filenameInDir + "_" + ((SimpleOpTableForm) obj).getId();
            filenameInDir = filenameInDir.replace("TableForm", "");
        } else if (obj instanceof SimpleOpForm) {
            filenameInDir = filenameInDir + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            filenameInDir = filenameInDir + "_" + ((SimpleOpQueryForm) obj).getId();
        } else if (obj instanceof EOTTableForm) {
            filenameInDir = filenameInDir.replace("TableForm", "");
        }
        filenameInDir = filenameInDir + "." + version;
        String text = saveSettingToSrcFile(filenameInDir, obj, opSetting);
        saveSettingToTargetFile(filenameInDir, obj, opSetting);
        // The server key swaps "TableForm" for "Form", so a SimpleOpTableForm is stored under the
        // key loadOpSettingFromDBAsForm reads: "...SimpleOpTableForm_7" becomes
        // "...SimpleOpForm_7". The JSON sent is the text written to the source file.
        if (obj instanceof SimpleOpForm || obj instanceof SimpleOpQueryForm || obj instanceof SimpleOpTableForm) {
            String uniqueId = getUniqueId(obj);
            uniqueId = uniqueId.replace("TableForm", "Form");
            saveOpSettingToServer(uniqueId, 2L, text);
        }
        saveSettingLocally(obj, opSetting);
    }

    /**
     * Writes the setting under the given file name into the source package directory. That
     * directory is found by turning "target/classes" in the class file's path into
     * "src/main/java", so /proj/target/classes/com/x/UserTableForm.class leads to
     * /proj/src/main/java/com/x/<fileName>. A path without "target/classes" is left unchanged by
     * the replace.
     */
    private static String saveSettingToSrcFile(String fileName, Object obj, OpSetting opSetting) {
        // Each keyworded attribute's dropdown list is copied into a new ArrayList before
        // serialization; an attribute whose dropdown list is null throws here.
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));

                    }
                    attribute.setDdls(ddls);
                }

            }
        }

        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        //获取源码目录
        String customDir = path.replace("target/classes", "src/main/java");
        File customDirRoot = new File(customDir);
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        customFile = new File(customDirRoot.getParent(), fileName);
        String result = FastJsonUtil.serial(opSetting);
        JsonUtil.writeJson(customFile.getPath(), result);
        return result;
    }

    /**
     * Same as saveSettingToSrcFile, except the file goes straight into the directory of the
     * compiled .class, which is where getFinalOpSetting's getResource lookup finds it. Attributes
     * without a dropdown list are skipped instead of failing.
     */
    private static String saveSettingToTargetFile(String fileName, Object obj, OpSetting opSetting) {
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                if (attribute.getDdls() == null) {
                    continue;
                }
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));
                    }
                    attribute.setDdls(ddls);
                }

            }
        }

        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);
        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        //获取文件跟目录
        File customDirRoot = new File(path);
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = new File(customDirRoot.getParent(), fileName);
        String result = FastJsonUtil.serial(opSetting);
        JsonUtil.writeJson(customFile.getPath(), result);

        return result;
    }

    /**
     * Writes the setting twice into the source package directory, under getResourceName and
     * getResourceNameNoType. For an EOTForm named UserForm both names are "User.1.0", so the same
     * file is written twice; for a class named UserTableForm that is neither special nor uniquely
     * named, they are "UserTableForm.1.0" and "UserTable.1.0".
     */
    private static String saveSettingFiles(Object obj, OpSetting opSetting) {
        // The same dropdown-list copy as in saveSettingToSrcFile, including the failure on a null
        // list.
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));

                    }
                    attribute.setDdls(ddls);
                }

            }
        }

        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);
        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        //获取源码目录
        String customDir = path.replace("target/classes", "src/main/java");
        File customDirRoot = new File(customDir);
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        String result = FastJsonUtil.serial(opSetting);
        JsonUtil.writeJson(customFile.getPath(), result);

        resourceName = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        JsonUtil.writeJson(customFile.getPath(), result);
        return result;
    }

    /**
     * Writes to the local custom tree only; see saveSettingWithUpload with upload false.
     */
    private static String saveSettingLocally(Object obj, OpSetting opSetting) {
        String result = saveSettingWithUpload(obj, opSetting, false);
        return result;
    }

    /**
     * Writes the customised setting under both file names into the custom directory that mirrors
     * the class's package, with the path rules shown in getWindowID(JTable, ...). When upload is
     * true, each file is also sent to the server store, into a directory named by the window id
     * the server returns for that file's local path.
     */
    private static String saveSettingWithUpload(Object obj, OpSetting opSetting, boolean upload) {
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));

                    }
                    attribute.setDdls(ddls);
                }

            }
        }
        String result = FastJsonUtil.serial(opSetting);
        //保存到文件中
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        // The same jar versus exploded split as in getWindowID(JTable, ...); here the result
        // decides where the customised file lives.
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);
        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        JsonUtil.writeJson(customFile.getPath(), result);
        //上传到服务器
        if (upload) {
            // Each file name gets its own window id, because the id is looked up from the file
            // path; a null id becomes the text "null" in both the remote directory and the id
            // argument.
            Long windowid = getWindowID(customFile.getPath());
            // Remote layout: a fixed first segment, then "custom", then the window id.
            // getCustomOpSettingFromFile and deleteCustomSetting use the same segments under a
            // fixed local root.
            UploadUtil.uploadFile(customFile, "电子档案管理" + File.separator + "custom" + File.separator + windowid, "custom", windowid + "", null, null);
        }
        resourceName = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        JsonUtil.writeJson(customFile.getPath(), result);
        //上传到服务器
        if (upload) {
            Long windowid = getWindowID(customFile.getPath());
            UploadUtil.uploadFile(customFile, "电子档案管理" + File.separator + "custom" + File.separator + windowid, "custom", windowid + "", null, null);
        }
        return result;

    }

    /**
     * Asks the server for the window id of a settings file through command "system_getWindowID",
     * passing the path as uniqueId. The path is the relative path the callers build, so jar and
     * exploded layouts send different keys. A missing value returns null; a non-Long value throws
     * ClassCastException, which is logged and also gives null.
     */
    public static Long getWindowID(String path) {
        try {
            Long developFlag = ClientUserinfo.getInstance().getRole().getDevelopflag();
            if (EOTParams.getEotdevflag().equals(1L)) {
                developFlag = 1L;
            } else if (developFlag != null && developFlag.equals(1L)) {
                developFlag = 1L;
            }
            // Only the fixed key "filepath" is consulted, never the path argument; without an
            // entry under that key, every call goes to the server.
            Long windowid = (Long) windowidMap.get("filepath");
            if (windowid == null) {
                Map params = new HashMap();
                params.put("uniqueId", path);
                Courier respCourier = sendRequest("getWindowID", null, params);
                windowid = (Long) respCourier.getParamMap().get("windowid");
            }
            return windowid;
        } catch (Exception e) {
            logger.error("获取窗口ID失败", e);
        }
        return null;

    }

    /**
     * Removes the customised file under the typed name from the local custom tree, and its copy in
     * the downloaded store under the file's window id. The untyped file written by
     * saveSettingWithUpload is left in place. Returns the setting's JSON after the dropdown lists
     * are copied; that JSON is not written anywhere.
     */
    private static String deleteCustomSetting(Object obj, OpSetting opSetting) {
        // The same dropdown-list copy as in saveSettingToSrcFile; a null list throws.
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null && attribute.getKeyWord().trim().length() > 0) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));

                    }
                    attribute.setDdls(ddls);
                }

            }
        }
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);
        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        String result = FastJsonUtil.serial(opSetting);
        // File.delete returns false for a missing file, so clearing a screen that was never
        // customised does nothing here. The window id comes from the path string, so deleting the
        // file first has no effect on it.
        customFile.delete();
        //删除客户界面方案中的自定义配置文件
        Long windowID = getWindowID(customFile.getPath());
        // This path is relative to the working directory: fixed root, fixed segment, "custom", the
        // window id, then the typed file name. A null window id gives a directory literally named
        // "null".
        customFile = new File("客户界面方案" + File.separator + "电子档案管理"
                + File.separator + "custom" + File.separator + windowID + File.separator + resourceName);
        if (customFile.exists()) {
            customFile.delete();
        }

        return result;
    }

    /**
     * Writes the setting under both file names into the directory of the compiled class and
     * returns the JSON. For a PickerForm the form's id is used as the class name, so it must be a
     * loadable class. If Class.forName fails, the path stays empty, File("").getParent() is null,
     * and the files are written relative to the working directory.
     */
    private static String saveSettingForClass(Object obj, OpSetting opSetting) {
        if (opSetting instanceof OpSetting_v1) {
            OpSetting_v1 opSetting_v1 = (OpSetting_v1) opSetting;
            List<EOTAttribute> attributeList_v1 = opSetting_v1.getAttributes();
            Iterator<EOTAttribute> iterator = attributeList_v1.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                if (attribute.getDdls() == null) {
                    continue;
                }
                List<LocalComboBoxItemSim> ddlList = attribute.getDdls();
                // Unlike the other writers, a blank but non-null keyword also qualifies; null
                // dropdown lists were skipped above.
                if (ddlList.size() >= 0 && attribute.getKeyWord() != null) {
                    List<LocalComboBoxItemSim> ddls = new ArrayList();
                    for (int m = 0; m < ddlList.size(); m++) {
                        ddls.add(ddlList.get(m));
                    }
                    attribute.setDdls(ddls);
                }

            }
        }
        //保存到文件中
        String className = obj.getClass().getName();
        if (obj instanceof PickerForm) {
            className = ((PickerForm) obj).getId();
        }
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();
        } else {
            try {
                path = Class.forName(className).getResource(filenameInDir + ".class").getPath();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        File customDirRoot = new File(path);
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);

        String result = FastJsonUtil.serial(opSetting);
        JsonUtil.writeJson(customFile.getPath(), result);

        resourceName = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        JsonUtil.writeJson(customFile.getPath(), result);

        return result;
    }

    /**
     * Sends the JSON to command "system_saveOpSettingToDB" together with the key, the type (1 for
     * table columns, 2 for forms) and the developer flag. The flag is 1 when the global dev flag
     * is 1; otherwise it is the role's own flag unchanged, which may be null.
     * EOTParams.getEotdevflag() must not be null. The response is not examined.
     */
    private static void saveOpSettingToServer(String uniqueId, Long type, String result) {
        Long developFlag = ClientUserinfo.getInstance().getRole().getDevelopflag();
        if (EOTParams.getEotdevflag().equals(1L)) {
            developFlag = 1L;
        } else if (developFlag != null && developFlag.equals(1L)) {
            developFlag = 1L;
        }
        Map params = new HashMap();
        params.put("uniqueId", uniqueId);
        params.put("type", type);
        params.put("json", result);
        params.put("developflag", developFlag);
        sendRequest("saveOpSettingToDB", null, params);
    }

    /**
     * Wraps entities and parameters in a Courier and sends it to the "eotserver" target as command
     * "system_" plus commandId, returning the response. When entities are given, the list is
     * registered with the class of its first element, so all entries should share it; with none,
     * an empty list is still sent under "entitys". Every parameter key must be a String, or the
     * cast throws.
     */
    public static Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {
        Courier reqCourier = new Courier();
        if (entityList != null && entityList.size() > 0) {
            reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
        } else {
            reqCourier.addObject("entitys", new ArrayList());
        }
        //设置参数
        Set paramsKeys = params.keySet();
        Iterator keyIterator = paramsKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            reqCourier.addObject(key, params.get(key));
        }
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_" + commandId);
        return respCourier;
    }

    /**
     * Caches the setting under the plain class name, whatever uniqueId is. getOpSetting uses other
     * keys for picker, SimpleOp and EOTForm screens, so it finds this entry only for screens keyed
     * by class name.
     */
    public static void setOpSetting(Object obj, String uniqueId, OpSetting opSetting) {
        OpSetting oldSet = (OpSetting) EOTCacheOnClient.getOpSettingMap().get(obj.getClass().getName());
        EOTCacheOnClient.getOpSettingMap().put(obj.getClass().getName(), opSetting);

    }

    /**
     * Returns the cached setting for obj, or loads and caches it in this order: the customised
     * file; then, in developer mode, the bundled file; otherwise the database with the bundled
     * file as fallback. If nothing loads, a fresh default is returned without being cached, so the
     * next call tries again. On a fresh load every attribute's dropdown data and picker mapping
     * are registered for nodeid; a cache hit skips that step.
     */
    public static OpSetting getOpSettingByName(String filename, Object obj, String nodeid) {
        OpSetting opSetting = null;
        String setKey = "";
        // The key is the class name plus "_" and the id for picker tables and SimpleOp screens,
        // and the plain class name otherwise. These keys differ from getOpSetting's for
        // PickerTable and EOTForm screens, so the two methods do not share entries for them.
        if (obj instanceof PickerTable) {
            setKey = obj.getClass().getName() + "_" + ((PickerTable) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpQueryForm) obj).getId();
        } else {
            setKey = obj.getClass().getName();
        }
        Class objClass = obj.getClass();
        Class superClass = objClass.getSuperclass();
        opSetting = (OpSetting) EOTCacheOnClient.getOpSettingMap().get(setKey);

        if (opSetting == null) {
            //1:首先看自定义配置，
            opSetting = getCustomOpSettingFromFile(obj);
            if (opSetting != null) {
                System.out.println("获取定制配置文件成功==========================================");
            }
            //2：获取普通配置
            if (opSetting == null) {
                //2.1:获取数据库传送的界面配置
                if (EOTParams.getEotdevflag().equals(1L)) {
                    opSetting = getOpSettingFromFile(obj);
                } else {
                    opSetting = loadOpSettingFromDB(obj);
                    if (opSetting == null) {
                        //.加载本地的配置文件
                        opSetting = getOpSettingFromFile(obj);
                    }
                }
                // getOpSettingFromFile returns a default, not null, when no resource exists, so
                // this branch is reached only when reading or parsing fails.
                if (opSetting == null) {
                    return getInstance();
                }
            }

            // The setting is cached before its attributes are set up. The cast requires an
            // OpSetting_v1, and every attribute must have a non-null getEditPick(), because the
            // second check below reads it for all attributes.
            EOTCacheOnClient.getOpSettingMap().put(setKey, opSetting);
            List<EOTAttribute> attributeList = ((OpSetting_v1) opSetting).getAttributes();
            List<EOTAttribute> uninitAttList = new ArrayList();
            List<String> uninitKeywords = new ArrayList();
            Iterator<EOTAttribute> iterator = attributeList.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                // A keyworded attribute whose keyword is already in the shared sysddl cache is
                // wired at once; the others are queued, together with their keyword, for the batch
                // load below.
                if (attribute.getKeyWord() != null && attribute.getKeyWord().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                    List<LocalComboBoxItemSim> ddls = null;
                    ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(attribute.getKeyWord());
                    if (ddls == null) {
                        uninitAttList.add(attribute);
                        uninitKeywords.add(attribute.getKeyWord());

                    } else {
                        attribute.setDdls(ddls);
                        ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, attribute.getAttributeName(), attribute.getKeyWord());
                    }
                }
                //保存配置的Picker信息
                if (attribute.getEditPick().getClassName() != null && attribute.getEditPick().getClassName().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                }
            }
            //一次性加载所有未初始化的下拉框
            PubUtil.getSysDdlAllList(uninitKeywords);
            // After the batch load, each queued attribute takes the list now cached for its
            // keyword. initViewComboboxDatas is then called twice, and the list returned by the
            // second call replaces that one.
            for (int i = 0; i < uninitAttList.size(); i++) {
                EOTAttribute uninitAttribute = uninitAttList.get(i);
                List<LocalComboBoxItemSim> ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(ddls);
                ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());

                List<LocalComboBoxItemSim> viewDdls = ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(viewDdls);
            }

        }

        if (opSetting == null) {
            opSetting = (OpSetting_v1) getInstance();
        }
        return opSetting;
    }

    /**
     * 不经缓存读取，从数据库或文件获取配置
     */
    public static OpSetting getOpSettingNoCache(Object obj, String nodeid) {
        // Skips both the cache lookup and the customised file. It loads from the bundled file in
        // developer mode, otherwise from the database and then the file, and overwrites the cache
        // entry with the result before setting up dropdowns and pickers as getOpSettingByName
        // does. A failed load returns an uncached default.
        OpSetting opSetting = null;
        String setKey = "";
        if (obj instanceof PickerTable) {
            setKey = obj.getClass().getName() + "_" + ((PickerTable) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            // A SimpleOpQueryForm shares the key of its SimpleOpTableForm. An EOTForm's key is its
            // class name with every "Form" removed, so "com.x.UserForm" gives "com.x.User".
            setKey = "com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm_" + ((SimpleOpQueryForm) obj).getId();
        } else if (obj instanceof EOTForm) {
            setKey = obj.getClass().getName().replace("Form", "");
        } else {
            setKey = obj.getClass().getName();
        }
        Class objClass = obj.getClass();
        Class superClass = objClass.getSuperclass();

        // opSetting was just set to null, so this block always runs.
        if (opSetting == null) {
            //从数据库或文件获取界面配置
            if (EOTParams.getEotdevflag().equals(1L)) {
                opSetting = getOpSettingFromFile(obj);
            } else {
                opSetting = loadOpSettingFromDB(obj);
                if (opSetting == null) {
                    //.加载本地的配置文件
                    opSetting = getOpSettingFromFile(obj);
                }
            }
            if (opSetting == null) {
                return getInstance();
            }

            EOTCacheOnClient.getOpSettingMap().put(setKey, opSetting);
            List<EOTAttribute> attributeList = ((OpSetting_v1) opSetting).getAttributes();
            List<EOTAttribute> uninitAttList = new ArrayList();
            List<String> uninitKeywords = new ArrayList();
            Iterator<EOTAttribute> iterator = attributeList.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                if (attribute.getKeyWord() != null && attribute.getKeyWord().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                    List<LocalComboBoxItemSim> ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(attribute.getKeyWord());
                    if (ddls == null) {
                        uninitAttList.add(attribute);
                        uninitKeywords.add(attribute.getKeyWord());
                    } else {
                        attribute.setDdls(ddls);
                        //给combobox添加下拉框
                        ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, attribute.getAttributeName(), attribute.getKeyWord());
                    }
                }
                //保存配置的Picker信息
                if (attribute.getEditPick().getClassName() != null && attribute.getEditPick().getClassName().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                }
            }
            //一次性加载所有未初始化的下拉框
            PubUtil.getSysDdlAllList(uninitKeywords);
            for (int i = 0; i < uninitAttList.size(); i++) {
                EOTAttribute uninitAttribute = uninitAttList.get(i);
                List<LocalComboBoxItemSim> ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(ddls);
                //给combobox添加下拉框
                ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());

                List<LocalComboBoxItemSim> viewDdls = ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(viewDdls);
            }

        }

        if (opSetting == null) {
            opSetting = (OpSetting_v1) getInstance();
        }

        return opSetting;
    }

    // 将对象的配置文件信息直接取出来 ---这些信息会存放在缓存中

    public static OpSetting getOpSetting(Object obj, String nodeid) {
        // Passes fromDBOnly false; with the condition in the three-argument overload, that means
        // the database is never asked: the customised file, then the bundled file.
        return getOpSetting(obj, nodeid, false);
    }

    /**
     * 获取界面配置
     *
     * @param obj      窗口模块
     * @param nodeid   窗口id
     * @param fromDBOnly true:非开发模式下优先从数据库获取
     * @return 界面配置
     */
    public static OpSetting getOpSetting(Object obj, String nodeid, boolean fromDBOnly) {
        // Keys: "TableForm_" plus the id for a PickerTable; the id itself for a PickerForm; class
        // name plus id for SimpleOp table and form screens; the SimpleOpTableForm key for a
        // SimpleOpQueryForm, so a query form and its table with the same id share one entry; and
        // the class name without "Form" for other EOTForms.
        OpSetting opSetting = null;
        String setKey = "";
        if (obj instanceof PickerTable) {
            setKey = "TableForm_" + ((PickerTable) obj).getId();
        } else if (obj instanceof PickerForm) {
            setKey = ((PickerForm) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            setKey = "com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm_" + ((SimpleOpQueryForm) obj).getId();
        } else if (obj instanceof EOTForm) {
            setKey = obj.getClass().getName().replace("Form", "");
        } else {
            setKey = obj.getClass().getName();
        }
        Class objClass = obj.getClass();
        Class superClass = objClass.getSuperclass();
        opSetting = (OpSetting) EOTCacheOnClient.getOpSettingMap().get(setKey);

        if (opSetting == null) {
            //1:首先看自定义配置，
            opSetting = getCustomOpSettingFromFile(obj);
            if (opSetting != null) {
                System.out.println("获取定制配置文件成功==========================================");
            }
            //2：获取普通配置
            if (opSetting == null) {
                //2.1:获取数据库传送的界面配置
                if (EOTParams.getEotdevflag().equals(1L) || !fromDBOnly) {
                    //.加载本地的配置文件
                    opSetting = getOpSettingFromFile(obj);
                } else {
                    // Reached only when the global developer flag is not 1 and fromDBOnly is true;
                    // the database result is used, with the bundled file as fallback.
                    opSetting = loadOpSettingFromDB(obj);
                    if (opSetting == null) {
                        //.加载本地的配置文件
                        opSetting = getOpSettingFromFile(obj);
                    }
                }
                if (opSetting == null) {
                    return getInstance();
                }
            }

            EOTCacheOnClient.getOpSettingMap().put(setKey, opSetting);
            List<EOTAttribute> attributeList = ((OpSetting_v1) opSetting).getAttributes();
            List<EOTAttribute> uninitAttList = new ArrayList();
            List<String> uninitKeywords = new ArrayList();
            Iterator<EOTAttribute> iterator = attributeList.iterator();
            while (iterator.hasNext()) {
                EOTAttribute attribute = iterator.next();
                if (attribute.getKeyWord() != null && attribute.getKeyWord().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                    List<LocalComboBoxItemSim> ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(attribute.getKeyWord());
                    if (ddls == null) {
                        uninitAttList.add(attribute);
                        uninitKeywords.add(attribute.getKeyWord());
                    } else {
                        attribute.setDdls(ddls);
                        //给combobox添加下拉框
                        ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, attribute.getAttributeName(), attribute.getKeyWord());
                    }
                }
                //保存配置的Picker信息
                if (attribute.getEditPick().getClassName() != null && attribute.getEditPick().getClassName().length() > 0) {
                    ConfigureHelper.getInstance().putPickerMap(nodeid,
                            attribute.getAttributeName(), attribute.getEditPick().getMappings(), attribute.getEditPick().getPickerColName(), attribute.getEditPick().getClassName());
                }
            }
            //一次性加载所有未初始化的下拉框
            PubUtil.getSysDdlAllList(uninitKeywords);
            for (int i = 0; i < uninitAttList.size(); i++) {
                EOTAttribute uninitAttribute = uninitAttList.get(i);
                List<LocalComboBoxItemSim> ddls = (List<LocalComboBoxItemSim>) (List) EOTCacheOnClient.getSysddlMap().get(uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(ddls);
                //给combobox添加下拉框
                ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());

                List<LocalComboBoxItemSim> viewDdls = ConfigureHelper.getInstance().initViewComboboxDatas(nodeid, uninitAttribute.getAttributeName(), uninitAttribute.getKeyWord());
                uninitAttribute.setDdls(viewDdls);
            }

        }

        if (opSetting == null) {
            opSetting = (OpSetting_v1) getInstance();
        }

        return opSetting;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static OpSetting loadOpSettingFromDB(Object obj) {
        // Fetches the global and user JSON for getUniqueId(obj) through
        // "system_getOpSettingFromDB" and picks one by version. With both versions present and
        // global >= user: the global text if non-blank, else the user text. With no global
        // version: the user text. With no user version: the global text. Global 3 and user 2 pick
        // the global text; global 2 and user 3 pick the user text. An empty result returns null.
        // Errors are logged and give null.
        OpSetting opSetting = null;
        try {
            Map params = new HashMap();
            String uniqueId = getUniqueId(obj);
            params.put("uniqueId", uniqueId);
            List eotEntityList = new ArrayList();
            Courier respCourier = sendRequest("getOpSettingFromDB", eotEntityList, params);
            Map resultMap = respCourier.getParamMap();
            String globesetting = (String) resultMap.get("globesetting");
            Long globeversion = (Long) resultMap.get("globeversion");
            String usersetting = (String) resultMap.get("usersetting");
            Long userversion = (Long) resultMap.get("userversion");
            String setresult = "";
            if (globeversion != null && userversion != null && globeversion >= userversion) {
                if (globesetting != null && globesetting.trim().length() > 0) {
                    setresult = globesetting;
                } else {
                    setresult = usersetting;
                }
            } else if (globeversion == null) {
                if (usersetting != null && usersetting.trim().length() > 0) {
                    setresult = usersetting;
                }
            } else if (userversion == null) {
                if (globesetting != null && globesetting.trim().length() > 0) {
                    setresult = globesetting;
                }
            } else {
                setresult = usersetting;
            }

            //解析配置属性
            if (setresult == null || setresult.trim().length() <= 0) {
                return null;
            }
            Class clazz = OpSettingHelper.getClassByVersion(version);
            Class attClass = EOTAttribute.class;
            OpSetting blankSetting = null;
            try {
                blankSetting = (OpSetting) clazz.newInstance();
                attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // The JSON is mapped onto the class chosen for the current version, OpSetting_v1 for
            // "1.0"; a parse error lands in the outer catch.
            opSetting = (OpSetting) FastJsonUtil.toJavaObject(setresult, clazz);
        } catch (Exception e) {
            logger.error("读取数据库配置错误", e);
            e.printStackTrace();
        }
        return opSetting;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static OpSetting loadOpSettingFromDBAsForm(Object obj) {
        // Uses the same version choice as loadOpSettingFromDB, but the key has "TableForm"
        // replaced by "Form", so a table form reads its form's record.
        // "com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm_7" becomes
        // "...SimpleOpForm_7", the key saveFinalOpSetting writes.
        OpSetting opSetting = null;
        try {
            Map params = new HashMap();
            String uniqueId = getUniqueId(obj);
            uniqueId = uniqueId.replace("TableForm", "Form");
            params.put("uniqueId", uniqueId);
            List eotEntityList = new ArrayList();
            Courier respCourier = sendRequest("getOpSettingFromDB", eotEntityList, params);
            Map resultMap = respCourier.getParamMap();
            String globesetting = (String) resultMap.get("globesetting");
            Long globeversion = (Long) resultMap.get("globeversion");
            String usersetting = (String) resultMap.get("usersetting");
            Long userversion = (Long) resultMap.get("userversion");
            String setresult = "";
            if (globeversion != null && userversion != null && globeversion >= userversion) {
                if (globesetting != null && globesetting.trim().length() > 0) {
                    setresult = globesetting;
                } else {
                    setresult = usersetting;
                }
            } else if (globeversion == null) {
                if (usersetting != null && usersetting.trim().length() > 0) {
                    setresult = usersetting;
                }
            } else if (userversion == null) {
                if (globesetting != null && globesetting.trim().length() > 0) {
                    setresult = globesetting;
                }
            } else {
                setresult = usersetting;
            }

            //解析配置属性
            if (setresult == null || setresult.trim().length() <= 0) {
                return null;
            }
            Class clazz = OpSettingHelper.getClassByVersion(version);
            Class attClass = EOTAttribute.class;
            OpSetting blankSetting = null;
            try {
                blankSetting = (OpSetting) clazz.newInstance();
                attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            opSetting = (OpSetting) FastJsonUtil.toJavaObject(setresult, clazz);
        } catch (Exception e) {
            logger.error("读取数据库配置错误", e);
            e.printStackTrace();
        }
        return opSetting;
    }

    /**
     * 从配置文件中获取界面配置
     */
    public static OpSetting getOpSettingFromFileByName(String filename, Object obj) {

        // Reads the bundled JSON resource named by getResourceName, looked up relative to obj's
        // own class, and parses it. A missing resource yields a default instance; a read or parse
        // error yields null.
        OpSetting opSetting = null;
        String result = "";
        try {
            String className = obj.getClass().getName();
            int lastindex = className.lastIndexOf(".");
            String filenameInDir = className.substring(lastindex + 1);
            String uniqueId = getUniqueId(obj);

            String resourceName = getResourceName(obj);

            URL url = null;
            url = obj.getClass().getResource(resourceName);
            // A query form with no resource of its own falls back to its form's file, so
            // UserQueryForm reads "UserForm.1.0" relative to the query form's class.
            if (url == null && obj instanceof EOTQueryForm) {
                resourceName = getQueryResourceName(obj);
                url = obj.getClass().getResource(resourceName);
            }
            // A missing resource gives a default instance, not null, so callers cannot tell it
            // apart from a loaded empty setting.
            if (url == null) {
                return getInstance();
            }
            String filepath = url.getPath();
            try {
                // URI decoding turns escapes such as %20 back into characters and removes the
                // "file:" scheme of a jar resource: "file:/app/a.jar!/com/x/User.1.0" becomes
                // "/app/a.jar!/com/x/User.1.0". A string that is not a valid URI keeps its raw
                // form.
                URI u = new URI(filepath);
                filepath = u.getPath();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

            logger.debug("配置文件路径{}", filepath);
            // With "!" present, the part before it is the jar file and the part after "!/" is the
            // entry name. The entry is read as UTF-8 with line breaks dropped; a missing entry
            // throws inside the inner try and leaves result empty.
            int idx = filepath.indexOf("!");
            if (idx > 0) {
                String jarContent = filepath.substring(0, idx);

                String jararg = filepath.substring(idx + 2);
                URI jararg2 = new URI(jarContent);
                try (ZipFile zf = new ZipFile(new File(jarContent))) {

                    ZipEntry en = zf.getEntry(jararg);
                    if (en == null) {
                        throw new Exception("在" + jarContent + "中无法读" + jararg);
                    }
                    InputStream input = zf.getInputStream(en);
                    BufferedReader bf = new BufferedReader(new InputStreamReader(input, "utf-8"));
                    String str = null;
                    StringBuffer sb = new StringBuffer();
                    while ((str = bf.readLine()) != null) {
                        sb.append(str);
                    }
                    result = sb.toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                logger.debug("配置文件路径{}", filepath);
                result = JsonUtil.readJson(filepath);
            }
            logger.debug("配置文件内容{}", result);
            //解析配置属性
            Class clazz = OpSettingHelper.getClassByVersion(version);

            Class attClass = EOTAttribute.class;
            OpSetting blankSetting = null;
            try {
                blankSetting = (OpSetting) clazz.newInstance();
                attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            // The whole JSON is mapped onto the version class; a parse error is caught below and
            // null is returned.
            opSetting = (OpSetting) FastJsonUtil.toJavaObject(result, clazz);
        } catch (Exception e) {
            logger.error("读取配置文件错误", e);
            e.printStackTrace();
        }
        return opSetting;
    }

    /**
     * 获取自定义主参数配置
     *
     * @return 自定义主参数配置
     */
    public static OpSetting getCustomOpSettingFromFile(Object obj) {
        // Returns the customised setting, or null when there is none. Mode "0" from
        // customType.properties turns customisation off. A missing, empty or "1" mode first tries
        // the downloaded copy under the window id's directory in the fixed store; any other mode
        // skips that step. If that yields nothing, the file in the local custom tree that mirrors
        // the resource's package is read. Read or parse errors are logged and give null.
        OpSetting opSetting = null;
        String result = null;
        try {
            //1.获取自定义类型
            String customType = getCustomMode(obj);
            //2.自定义类型为0时，返回空
            if (customType != null && customType.equals("0")) {
                return null;
            }

            //3.获取自定义路径
            if (customType == null || "".equals(customType) || customType.equals("1")) {
                //获取文件跟目录
                String parentPath = getCustomPath(obj);
                // Picker forms use their id, and picker tables their picker's class, as the class
                // whose package the resource is looked up in; Class.forName must be able to load
                // that name.
                String className = obj.getClass().getName();
                if (obj instanceof PickerForm) {
                    className = ((PickerForm) obj).getId();
                } else if (obj instanceof PickerTable) {
                    className = ((PickerTable) obj).getPickerView().getPicker().getClass().getName();
                }
                int lastindex = className.lastIndexOf(".");
                String filenameInDir = className.substring(lastindex + 1);
                String uniqueId = getUniqueId(obj);

                String resourceName = getResourceName(obj);

                URL url = null;
                url = Class.forName(className).getResource(resourceName);
                // SimpleOpQueryForm is left out of the query-name fallback here, but not in the
                // second lookup below.
                if (url == null && obj instanceof EOTQueryForm && !(obj instanceof SimpleOpQueryForm)) {
                    resourceName = getQueryResourceName(obj);
                    Class objClass = obj.getClass();
                    url = objClass.getResource(resourceName);
                }
                // Both branches read the same place: the window id comes from the custom-tree path
                // of the typed file name. File.length returns 0 for a missing file, so the read
                // happens only when the downloaded file exists and is non-empty.
                if (url == null) {
                    File customFile = new File(parentPath, resourceName);
                    Long windowid = getWindowID(customFile.getPath());
                    String path = "客户界面方案" + File.separator + "电子档案管理"
                            + File.separator + "custom" + File.separator + windowid + File.separator + resourceName;
                    File file = new File(path);
                    MD5Helper.MD5(file);
                    Long len = file.length();
                    if (len != 0) {
                        result = JsonUtil.readJson(path);
                    }
                } else {
                    File customFile = new File(parentPath, resourceName);
                    Long windowid = getWindowID(customFile.getPath());
                    String path = "客户界面方案" + File.separator + "电子档案管理"
                            + File.separator + "custom" + File.separator + windowid + File.separator + resourceName;
                    File file = new File(path);
                    MD5Helper.MD5(file);
                    Long len = file.length();
                    if (len != 0) {
                        result = JsonUtil.readJson(path);
                    }
                }
            }

            // Second source, the local custom tree. Picker forms and picker tables again resolve
            // through their id class or picker class.
            if (result == null || result.trim().length() <= 0) {
                String classNameNew = obj.getClass().getName();
                if (obj instanceof PickerForm) {
                    classNameNew = ((PickerForm) obj).getId();
                } else if (obj instanceof PickerTable) {
                    classNameNew = ((PickerTable) obj).getPickerView().getPicker().getClass().getName();
                }
                int lastindexNew = classNameNew.lastIndexOf(".");
                String filenameInDirNew = classNameNew.substring(lastindexNew + 1);
                String uniqueIdNew = getUniqueId(obj);

                String resourceName = getResourceName(obj);

                URL url = null;
                url = Class.forName(classNameNew).getResource(resourceName);
                if (url == null && obj instanceof EOTQueryForm) {
                    resourceName = getQueryResourceName(obj);
                    url = obj.getClass().getResource(resourceName);
                }
                if (url == null) {
                    // With no bundled resource, the typed file name is read from the custom
                    // directory the save writes it to (getCustomPath), relative to the working directory.
                    String customFilePath = getCustomPath(obj) + File.separator + resourceName;
                    result = JsonUtil.readJson(customFilePath);
                } else {
                    String filepath = url.getPath();
                    try {
                        URI u = new URI(filepath);
                        filepath = u.getPath();
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                    logger.debug("配置文件路径{}", filepath);
                    //判断是否是jar包里面文件
                    int idx = filepath.indexOf("!");
                    // Jar case: the entry name after "!/" gets the prefix "custom/". Exploded
                    // case: "/proj/target/classes/com/x/User.1.0" becomes "custom/com/x/User.1.0".
                    if (idx > 0) {
                        String jararg = filepath.substring(idx + 2);
                        String customDir = "custom" + File.separator + jararg;
                        result = JsonUtil.readJson(customDir);
                    } else {
                        logger.debug("配置文件路径{}", filepath);
                        //获取文件跟目录
                        idx = filepath.indexOf("target");
                        filepath = filepath.substring(idx);
                        String customDir = filepath.replace("target/classes", "custom");
                        result = JsonUtil.readJson(customDir);
                    }
                }
            }


            logger.debug("配置文件内容{}", result);
            // Only null stops the method here; any other text, empty included, goes on to the
            // parser.
            if (result == null)
                return null;
            //解析配置属性
            Class clazz = OpSettingHelper.getClassByVersion(version);

            Class attClass = EOTAttribute.class;
            OpSetting blankSetting = null;
            try {
                blankSetting = (OpSetting) clazz.newInstance();
                attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            opSetting = (OpSetting) FastJsonUtil.toJavaObject(result, clazz);
        } catch (Exception e) {
            logger.error("读取配置文件错误", e);
            e.printStackTrace();
        }
        return opSetting;
    }


    /**
     * Reads the customisation mode for obj from customType.properties, keyed by the window id the
     * server gives for the untyped file name's custom-tree path. setCustomColumnsType writes the
     * mode under both names' ids, while getCustomColumnsType reads it with the typed name's id.
     * The custom directory is created on the way.
     */
    private static String getCustomMode(Object obj) {
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();

        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        // The same jar versus exploded split as in getWindowID(JTable, ...).
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);

        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);

        String resourceNameNoType = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceNameNoType);

        // Only the untyped name's id is used for the lookup; the typed file built just above does
        // not reach it.
        Long windowID = getWindowID(customFile.getPath());
        String result = PropertiesUtil.getProperties("customType.properties", windowID + "");

        return result;
    }

    /**
     * Returns the package directory inside the local custom tree, for example "custom/com/x" for
     * /proj/target/classes/com/x/UserForm.class, creating it on the way; picker tables use their
     * picker's class.
     */
    public static String getCustomPath(Object obj) {
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();

        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);

        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        return customDirRoot.getParent();
    }

    /**
     * Downloads the typed and the untyped customised files for obj from the server directory named
     * by each file's window id, reports the outcome in a dialog, and returns the local custom
     * package directory.
     */
    public static String downLoadCustomOpSetting(Object obj) {
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();

        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);

        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        //服务器上下一份
        Long windowID = getWindowID(customFile.getPath());
        // The remote path starts with "//", followed by the same fixed segment, "custom" and the
        // window id; the first argument is the same fixed root that getCustomOpSettingFromFile
        // uses in its read path.
        int downloadResult = DownloadUtil.downLoad("客户界面方案", "//" + "电子档案管理" + File.separator + "custom" + File.separator + windowID, customFile.getName());


        String resourceNameNoType = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceNameNoType);
        //服务器上下一份
        windowID = getWindowID(customFile.getPath());
        int noTypeDownloadResult = DownloadUtil.downLoad("客户界面方案", "//" + "电子档案管理" + File.separator + "custom" + File.separator + windowID, customFile.getName());
        // A return of 0 counts as success, and one successful download out of the two is enough
        // for the success message; otherwise the dialog says there is no customised screen.
        if (downloadResult == 0 || noTypeDownloadResult == 0) {
            JOptionPane.showMessageDialog(null, "下载成功，请清空缓存并重新打开界面");

        } else {
            JOptionPane.showMessageDialog(null, "当前功能没有定制界面");
        }

        return customDirRoot.getParent();
    }

    /**
     * Loads the bundled JSON for obj from the resource getResourceName names, looked up relative
     * to the class that owns it: the id class for a PickerForm, the picker's class for a
     * PickerTable. Jar and directory resources are read as in getOpSettingFromFileByName. Returns
     * a default when no resource exists and null on a read or parse failure.
     */
    public static OpSetting getOpSettingFromFile(Object obj) {
        OpSetting opSetting = null;
        String result = "";
        try {
            String className = obj.getClass().getName();
            if (obj instanceof PickerForm) {
                className = ((PickerForm) obj).getId();
            } else if (obj instanceof PickerTable) {
                className = ((PickerTable) obj).getPickerView().getPicker().getClass().getName();
            }
            int lastindex = className.lastIndexOf(".");
            String filenameInDir = className.substring(lastindex + 1);
            String uniqueId = getUniqueId(obj);

            String resourceName = getResourceName(obj);

            URL url = null;
            // Class.forName must resolve the owning name; for a PickerForm the id is that name.
            url = Class.forName(className).getResource(resourceName);
            if (url == null && obj instanceof EOTQueryForm) {
                resourceName = getQueryResourceName(obj);
                url = obj.getClass().getResource(resourceName);
            }
            if (url == null) {
                return getInstance();
            }
            String filepath = url.getPath();
            try {
                URI u = new URI(filepath);
                filepath = u.getPath();
            } catch (URISyntaxException e) {

                e.printStackTrace();
            }

            logger.debug("配置文件路径{}", filepath);
            int idx = filepath.indexOf("!");
            if (idx > 0) {
                String jarContent = filepath.substring(0, idx);

                String jararg = filepath.substring(idx + 2);
                URI jararg2 = new URI(jarContent);
                try (ZipFile zf = new ZipFile(new File(jarContent))) {

                    ZipEntry en = zf.getEntry(jararg);
                    if (en == null) {
                        throw new Exception("在" + jarContent + "中无法读" + jararg);
                    }
                    InputStream input = zf.getInputStream(en);
                    BufferedReader bf = new BufferedReader(new InputStreamReader(input, "utf-8"));
                    String str = null;
                    StringBuffer sb = new StringBuffer();
                    while ((str = bf.readLine()) != null) {
                        sb.append(str);
                    }
                    result = sb.toString();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                logger.debug("配置文件路径{}", filepath);
                result = JsonUtil.readJson(filepath);
            }
            logger.debug("配置文件内容{}", result);
            //解析配置属性
            Class clazz = OpSettingHelper.getClassByVersion(version);

            Class attClass = EOTAttribute.class;
            OpSetting blankSetting = null;
            try {
                blankSetting = (OpSetting) clazz.newInstance();
                attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

            opSetting = (OpSetting) FastJsonUtil.toJavaObject(result, clazz);
        } catch (Exception e) {
            logger.error("读取配置文件错误", e);
            e.printStackTrace();
        }
        return opSetting;
    }

    /**
     * Maps a query form to its form's settings file: "UserQueryForm" gives "UserForm.1.0". For a
     * PickerTable, the id without "_Query" is appended after "_". Unlike getResourceName's EOTForm
     * rule, the result keeps "Form".
     */
    private static String getQueryResourceName(Object obj) {
        String resourceName = "";
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);
        resourceName = filenameInDir.replace("QueryForm", "Form");
        if (obj instanceof PickerTable) {
            resourceName = resourceName + "_" + ((PickerTable) obj).getId().replace("_Query", "");
        }
        //规范文件后缀
        resourceName = resourceName + "." + version;
        return resourceName;
    }

    /**
     * Builds the typed file name. It starts from the simple class name (the id's last segment for
     * a PickerForm) or from a table form's unique name. Then a PickerTable gives "TableForm_" plus
     * the id, SimpleOp screens append "_" plus the id, a PickerForm uses its id, and other
     * EOTForms drop every "Form"; "." plus version is appended last. UserForm gives "User.1.0",
     * and SimpleOpTableForm with id 7 and no unique name gives "SimpleOpTableForm_7.1.0".
     */
    private static String getResourceName(Object obj) {
        String resourceName = "";
        String className = obj.getClass().getName();
        if (obj instanceof PickerForm) {
            className = ((PickerForm) obj).getId();
        }
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        resourceName = filenameInDir;
        if (EOTTableForm.class.isAssignableFrom(obj.getClass())) {
            String uniqueName = ((EOTTableForm) obj).getUniqueName();
            if (uniqueName != null) {
                resourceName = uniqueName;
            }
        }

        if (obj instanceof PickerTable) {
            resourceName = "TableForm_" + ((PickerTable) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            resourceName = resourceName + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            resourceName = resourceName + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            resourceName = resourceName + "_" + ((SimpleOpQueryForm) obj).getId();
        } else if (obj instanceof PickerForm) {
            resourceName = ((PickerForm) obj).getId();
        } else if (obj instanceof EOTForm) {
            resourceName = resourceName.replace("Form", "");
        }
        //规范文件后缀
        resourceName = resourceName + "." + version;
        return resourceName;
    }

    /**
     * Builds the untyped name by dropping the last four characters of the simple class name, which
     * removes a trailing "Form": "UserTableForm" gives "UserTable.1.0". A name shorter than four
     * characters throws StringIndexOutOfBoundsException, even for PickerForm and PickerTable,
     * whose name is replaced afterwards.
     */
    private static String getResourceNameNoType(Object obj) {
        String resourceName = "";
        String className = obj.getClass().getName();
        if (obj instanceof PickerForm) {
            className = ((PickerForm) obj).getId();
        }
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        resourceName = filenameInDir.substring(0, filenameInDir.length() - 4);

        if (obj instanceof PickerTable) {
            resourceName = "TableForm_" + ((PickerTable) obj).getId();
        } else if (obj instanceof PickerForm) {
            resourceName = ((PickerForm) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            resourceName = resourceName + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            resourceName = resourceName + "_" + ((SimpleOpForm) obj).getId();
        } else if (obj instanceof SimpleOpQueryForm) {
            resourceName = resourceName + "_" + ((SimpleOpQueryForm) obj).getId();
        }
        //规范文件后缀
        resourceName = resourceName + "." + version;
        return resourceName;
    }

    /**
     * Creates an empty setting of the class for the current version, OpSetting_v1 for "1.0". Any
     * failure, including an unmapped version, prints the trace and returns null, so callers that
     * hand this back as a fallback can still return null.
     */
    public static OpSetting getInstance() {
        Class clazz = getClassByVersion(getVersion());
        try {
            OpSetting opSetting = (OpSetting) clazz.newInstance();
            return opSetting;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * SimpleOp table forms read the database first; all other table forms read the bundled file.
     */
    public static OpSetting getFinalOpSetting(EOTTableForm eotTableForm) {
        if (eotTableForm instanceof SimpleOpTableForm) {
            return getFinalOpSetting(eotTableForm, true);
        } else {
            return getFinalOpSetting(eotTableForm, false);
        }

    }

    /**
     * Resolves a table form's setting without the cache. The customised file comes first. With
     * loadDBFirst, the paired form's database record is used, or a default. Otherwise the bundled
     * file named by getTableFormResourceName is read beside the form's class (the picker's class
     * for a PickerTable), or a default is returned if it is absent. There is no outer catch, so a
     * parse error reaches the caller.
     */
    public static OpSetting getFinalOpSetting(EOTTableForm eotTableForm, boolean loadDBFirst) {
        OpSetting opSetting = null;
        //1:首先看自定义配置，
        opSetting = getCustomOpSettingFromFile(eotTableForm);
        if (opSetting != null) {
            return opSetting;
        }
        if (loadDBFirst) {
            opSetting = loadOpSettingFromDBAsForm(eotTableForm);
            if (opSetting == null) {
                // A missing database record gives a default, and the bundled file is not tried.
                opSetting = getInstance();
            }
            return opSetting;
        }
        String resourceName = getTableFormResourceName(eotTableForm);
        URL url = null;
        if (eotTableForm instanceof PickerTable) {
            Picker picker = ((PickerTable) eotTableForm).getPickerView().getPicker();
            url = picker.getClass().getResource(resourceName);
        } else {
            url = eotTableForm.getClass().getResource(resourceName);
        }

        if (url == null) {
            return getInstance();
        }
        String filepath = url.getPath();
        try {
            URI u = new URI(filepath);
            filepath = u.getPath();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        String result = "";
        int idx = filepath.indexOf("!");
        // Jar entries are read as in getOpSettingFromFileByName; the debug lines log the jar and
        // entry parts.
        if (idx > 0) {
            logger.debug("path:{}", filepath);
            String jarContent = filepath.substring(0, idx);
            logger.debug("jarfile:{}", jarContent);
            String jararg = filepath.substring(idx + 2);
            logger.debug("filename:{}", jararg);
            try (ZipFile zf = new ZipFile(new File(jarContent))) {
                logger.debug("jarfile:{}", jarContent);

                ZipEntry en = zf.getEntry(jararg);
                if (en == null) {
                    throw new Exception("在" + jarContent + "中无法读" + jararg);
                }
                InputStream input = zf.getInputStream(en);
                BufferedReader bf = new BufferedReader(new InputStreamReader(input, "utf-8"));
                String str = null;
                StringBuffer sb = new StringBuffer();
                while ((str = bf.readLine()) != null) {
                    sb.append(str);
                }
                result = sb.toString();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            result = JsonUtil.readJson(filepath);
        }

        //解析配置属性
        Class clazz = OpSettingHelper.getClassByVersion(version);

        Class attClass = EOTAttribute.class;
        OpSetting blankSetting = null;
        try {
            blankSetting = (OpSetting) clazz.newInstance();
            attClass = blankSetting.getEOTAttributeVersionClass(blankSetting.getEOTAttributeVersion());
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        opSetting = (OpSetting) FastJsonUtil.toJavaObject(result, clazz);

        return opSetting;
    }


    /**
     * Name of a table form's bundled file: "TableForm_" plus the id for a PickerTable,
     * "SimpleOp_7.1.0" for SimpleOpTableForm with id 7, and "User.1.0" for any other
     * UserTableForm. These match the names saveFinalOpSetting writes.
     */
    private static String getTableFormResourceName(EOTTableForm eotTableForm) {

        String className = eotTableForm.getClass().getName();
        int lastindex = className.lastIndexOf(".");

        String resourceName = className.substring(lastindex + 1);
        if (eotTableForm instanceof PickerTable) {
            resourceName = "TableForm_" + eotTableForm.getId();
        } else if (eotTableForm instanceof SimpleOpTableForm) {
            resourceName = resourceName + "_" + ((SimpleOpTableForm) eotTableForm).getId();
            resourceName = resourceName.replace("TableForm", "");
        } else {
            resourceName = resourceName.replace("TableForm", "");
        }
        //规范文件后缀
        resourceName = resourceName + "." + version;
        return resourceName;
    }


    /**
     * 获取角色动作参数
     */
    public static List getRoleOpParamsFromDB(Long roleopid) {
        // Sends "roleop_getRoleOpParams" with the role-op id and returns the "entitys" list from
        // the response; a null id returns null without any request.
        Map params = new HashMap();
        if (roleopid == null) {
            return null;
        }
        params.put("roleopid", roleopid);
        List returnList = null;
        Courier reqCourier = OpSettingHelper.sendRequestWithId("roleop", "getRoleOpParams", new ArrayList(), params);
        returnList = (List) reqCourier.getParamMap().get("entitys");
        return returnList;
    }

    /**
     * 按模块id发送请求
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Courier sendRequestWithId(String id, String commandId, List<EOTEntity> entityList, Map params) {
        // Same as sendRequest, but the command is id plus "_" plus commandId, for example
        // "roleop_getRoleOpParams".
        Courier reqCourier = new Courier();
        if (entityList != null && entityList.size() > 0) {
            reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
        } else {
            reqCourier.addObject("entitys", new ArrayList());
        }
        //设置参数
        Set paramsKeys = params.keySet();
        Iterator keyIterator = paramsKeys.iterator();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            reqCourier.addObject(key, params.get(key));
        }
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", id + "_" + commandId);
        return respCourier;
    }


    /**
     * Key rules: PickerTable, SimpleOpTableForm and SimpleOpForm use class name plus id, and
     * everything else uses the class name. These are the getOpSettingByName rules, except that
     * SimpleOpQueryForm falls to the class name here.
     */
    public static void updateOpSetting(Object obj, OpSetting_v1 opSetting) {
        OpSetting opSetting2 = null;
        String setKey = "";
        if (obj instanceof PickerTable) {
            setKey = obj.getClass().getName() + "_" + ((PickerTable) obj).getId();
        } else if (obj instanceof SimpleOpTableForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpTableForm) obj).getId();
        } else if (obj instanceof SimpleOpForm) {
            setKey = obj.getClass().getName() + "_" + ((SimpleOpForm) obj).getId();
        } else {
            setKey = obj.getClass().getName();
        }
        EOTCacheOnClient.getOpSettingMap().put(setKey, opSetting);
    }

    public static void main(String args[]) {
        String s = "com.meldavan.platform.common.simpleop.ui.SimpleOpTableForm$1";
        // split takes a regular expression, so "$" must be escaped; the first element is the name
        // before "$1", the form getUniqueId relies on.
        s.split("\\$");
    }

    /**
     * 获取子系统角色动作参数
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List getSubsystemRoleOpParamsFromDB(Long roleopid) {
        // Same as getRoleOpParamsFromDB, but with command "roleop_getFinalRoleOpParams".
        Map params = new HashMap();
        if (roleopid == null) {
            return null;
        }
        params.put("roleopid", roleopid);
        List returnList = null;
        Courier reqCourier = OpSettingHelper.sendRequestWithId("roleop", "getFinalRoleOpParams", new ArrayList(), params);
        returnList = (List) reqCourier.getParamMap().get("entitys");
        return returnList;
    }

    /**
     * 保存表格显示列并上传
     */
    public static void saveAndUploadCustomTableColumns(JTable table, EOTOpSetting obj){

        // Captures the columns on the table form's final setting, as saveCustomTableColumns does,
        // but writes with upload, so each custom file also goes to the server store under its
        // window id.
        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        Map colLabelNameMap = model.getColLabelNameMap();
        TableColumnModel columnModel = table.getColumnModel();
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting opSetting = ((EOTTableForm) obj).getFinalOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }
        opSetting.getTableVisCols().clear();
        opSetting.getTableVisCols().add("rownum");
        for (int i = 0; i < columnModel.getColumnCount(); i++) {
            TableColumn tableColumn = columnModel.getColumn(i);
            String aliasName = (String) tableColumn.getHeaderValue();
            String colName = (String) colLabelNameMap.get(aliasName);
            if (!opSetting.getTableVisCols().contains(colName)) {
                opSetting.addTableVisCol(colName);
            }

        }
        String result = saveSettingWithUpload(obj, opSetting, true);
    }

    /**
     * 保存表单显示列并上传
     */
    public static void saveAndUploadCustomTableColumns(EOTOpSetting obj, TableLayoutBuilder tableLayoutBuilder){
        // Collects the named label and panel cells into obj's setting, as saveFormColumns does. It
        // then writes and uploads the setting returned by ((EOTForm) obj).getOpSetting(), so obj
        // must be an EOTForm, and the collected columns reach the file only when that call returns
        // the same object.
        OpSetting opSetting = obj.getOpSetting();
        OpSetting_v1 opSetting_v1 = (OpSetting_v1)opSetting;
        List occuplist = tableLayoutBuilder.getOccupiers();

        opSetting_v1.getFormCols().clear();
        opSetting_v1.getFormColTypes().clear();
        Set namedCells = new TreeSet();

        for (int i = 0; i < occuplist.size(); i++) {

            List colList = tableLayoutBuilder.getOccupiers(i);
            for (int j= 0; j < colList.size(); j++) {
                Cell cell = tableLayoutBuilder.getOccupier(i, j);
                if(cell!=null){
                    JComponent component = cell.getComponent();
                    if(component instanceof JLabel||component instanceof JPanel){
                        if(component.getName()!=null&&component.getName().length()>0)
                            namedCells.add(cell);
                    }
                }

            }
        }
        Iterator cells = namedCells.iterator();
        while(cells.hasNext()){
            Cell cell = (Cell)cells.next();
            JComponent component = cell.getComponent();
            String columnName = component.getName();
            opSetting_v1.addFormCol(columnName);
            opSetting_v1.getFormColTypes().put(columnName, component.getClass());

        }
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting formSetting = ((EOTForm) obj).getOpSetting();
        if (formSetting == null) {
            formSetting = new OpSetting();
        }
        String result = saveSettingWithUpload(obj, formSetting, true);
    }

    /**
     * 设置自定义类型
     */
    public static void setCustomColumnsType(EOTOpSetting obj, TableLayoutBuilder tableLayoutBuilder, String type){

        // Stores type in customType.properties under the window ids of both the typed and the
        // untyped custom file paths, so getCustomMode (untyped id) and getCustomColumnsType (typed
        // id) both see it; when the two names are the same, the same key is written twice.
        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();

        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        // The same jar versus exploded split as in getWindowID(JTable, ...); the custom directory
        // is created before the ids are looked up.
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);

        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        Long windowID = getWindowID(customFile.getPath());

        PropertiesUtil.setProperties("customType.properties", windowID+"", type+"");

        String resourceNameNoType = getResourceNameNoType(obj);
        customFile = new File(customDirRoot.getParent(), resourceNameNoType);
        windowID = getWindowID(customFile.getPath());

        PropertiesUtil.setProperties("customType.properties", windowID+"", type+"");

    }

    //保存表单显示列
    public static void saveCustomTableColumns(EOTOpSetting obj, TableLayoutBuilder tableLayoutBuilder) {
        // Same as the form overload of saveAndUploadCustomTableColumns, but writes only to the
        // local custom tree, with no upload.
        OpSetting opSetting = obj.getOpSetting();
        OpSetting_v1 opSetting_v1 = (OpSetting_v1)opSetting;
        List occuplist = tableLayoutBuilder.getOccupiers();

        opSetting_v1.getFormCols().clear();
        opSetting_v1.getFormColTypes().clear();
        Set namedCells = new TreeSet();

        for (int i = 0; i < occuplist.size(); i++) {

            List colList = tableLayoutBuilder.getOccupiers(i);
            for (int j= 0; j < colList.size(); j++) {
                Cell cell = tableLayoutBuilder.getOccupier(i, j);
                if(cell!=null){
                    JComponent component = cell.getComponent();
                    if(component instanceof JLabel||component instanceof JPanel){
                        if(component.getName()!=null&&component.getName().length()>0)
                            namedCells.add(cell);
                    }
                }

            }
        }
        Iterator cells = namedCells.iterator();
        while(cells.hasNext()){
            Cell cell = (Cell)cells.next();
            JComponent component = cell.getComponent();
            String columnName = component.getName();
            opSetting_v1.addFormCol(columnName);
            opSetting_v1.getFormColTypes().put(columnName, component.getClass());

        }
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting formSetting = ((EOTForm) obj).getOpSetting();
        if (formSetting == null) {
            formSetting = new OpSetting();
        }
        String result = saveSettingLocally(obj, formSetting);
    }

    //清除自定义配置
    public static void clearCustomTableColumns(EOTOpSetting obj) {
        // Deletes obj's customised typed file locally and in the downloaded store; a missing
        // setting is replaced by a bare OpSetting only so that deleteCustomSetting has something
        // to serialize.
        StringBuffer stringBuffer = new StringBuffer();
        OpSetting opSetting = obj.getOpSetting();
        if (opSetting == null) {
            opSetting = new OpSetting();
        }

        String result = deleteCustomSetting(obj, opSetting);
    }


    /**
     * Returns the mode stored in customType.properties for the typed file's window id, which is
     * the id setCustomColumnsType writes first; the custom directory is created on the way.
     */
    public static String getCustomColumnsType(EOTOpSetting obj, TableLayoutBuilder tableLayoutBuilder){

        String className = obj.getClass().getName();
        int lastindex = className.lastIndexOf(".");
        String filenameInDir = className.substring(lastindex + 1);

        String path = "";
        if (obj instanceof PickerTable) {
            Picker picker = ((PickerTable) obj).getPickerView().getPicker();
            path = picker.getClass().getResource(picker.getClass().getSimpleName() + ".class").getPath();

        } else {
            path = obj.getClass().getResource(filenameInDir + ".class").getPath();
        }
        String customDir = "";
        //判断是否是jar包里面文件
        File customDirRoot = null;
        // The same jar versus exploded split as in getWindowID(JTable, ...).
        int idx = path.indexOf("!");
        if (idx > 0) {
            String jararg = path.substring(idx + 2);
            customDir = "custom" + File.separator + jararg;
            customDirRoot = new File(customDir);

        } else {
            //获取文件跟目录
            int startIndex = path.indexOf("target");
            path = path.substring(startIndex);
            customDir = path.replace("target/classes", "custom");
            customDirRoot = new File(customDir);
        }
        if (!customDirRoot.exists()) {
            customDirRoot.mkdirs();
        }
        //获取类名
        filenameInDir = filenameInDir.replace(".", File.separator);
        File customFile = null;
        String resourceName = getResourceName(obj);
        customFile = new File(customDirRoot.getParent(), resourceName);
        Long windowID = getWindowID(customFile.getPath());

        String result = PropertiesUtil.getProperties("customType.properties", windowID+"");

        return result;
    }
}
