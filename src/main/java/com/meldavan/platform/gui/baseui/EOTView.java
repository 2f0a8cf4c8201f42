/*
 * Provides the abstract base for list-style module views: a quick-search and filter bar above a
 * table, plus the commands that act on the table's rows. createControl runs the fixed build order
 * (role-op parameters, the initView hook, a fresh data store, the search bar, then the subclass
 * table), and createTable wires the table to the shared filterField. Most commands do no work of
 * their own; they publish LifecycleApplicationEvents whose payload is the current selection or
 * data store, and onApplicationEvent hands every application event to dataTable. Printing looks up
 * the current role's print plans on the server, downloads their report files and fills one
 * JasperReports print per selected entity. The role-op id is cached per view and keys the
 * client-side parameter cache.
 */
package com.meldavan.platform.gui.baseui;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.TextFilterator;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.DefaultEventObject;
import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTRoleOpParam;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.common.approve.domain.ApproveEntity;
import com.meldavan.platform.common.approve.ui.ApproveDialog;
import com.meldavan.platform.common.jasper.util.JasperUtil;
import com.meldavan.platform.common.oproleutil.OpRoleutil;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gspmodifyrecord.ui.GspModifyRecordTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.EntityUtil;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.file.DownloadUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.EOTJasperViewer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.ApplicationPage;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.dialog.MessageDialog;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Subclasses supply the table, forms, model id and search form through the abstract methods; every
 * executor field can be replaced through its setter before registerLocalCommandExecutors binds it.
 */
@Component
public abstract class EOTView extends AbstractView implements ApplicationListener
{
    //注意每个模块需重写这些实现,处理各自不同的业务逻辑
    private ActionCommandExecutor propertiesExecutor = new PropertiesExecutor();
    private ActionCommandExecutor newExecutor = new NewExecutor();
    private ActionCommandExecutor saveExecutor = new SaveExecutor();
    private ActionCommandExecutor deleteExecutor = new DeleteExecutor();
    private ActionCommandExecutor confirmExecutor = new ConfirmExecutor();
    private ActionCommandExecutor backConfirmExecutor = new BackConfirmExecutor();
    private ActionCommandExecutor highQueryExecutor = new HighQueryExecutor();
    private ActionCommandExecutor approveExecutor = new ApproveExecutor();
    private ActionCommandExecutor printExecutor = new PrintExecutor();
    /**
     * Stays null until getRoleopid finds a role and an op id; a null result is never cached, so
     * the lookup runs again on the next call.
     */
    private Long cachedRoleopid = null; //缓存权限，防止多次查询数据库

    public void setApproveExecutor(ActionCommandExecutor approveExecutor)
    {
        this.approveExecutor = approveExecutor;
    }

    public ActionCommandExecutor getApproveExecutor()
    {
        return this.approveExecutor;
    }

    /**
     * Hands the selected rows to an approval dialog and publishes an "approve" event carrying both
     * the dialog's result and the rows; rows in a workflow go to the event without the dialog.
     */
    protected class ApproveExecutor implements ActionCommandExecutor
    {
        public void execute()
        {
            // An empty or null selection skips the dialog and shows a prompt instead.
            List<EOTEntity> entityList = getSelectDataList();
            if (entityList != null && entityList.size() > 0)
            {
                // Copies the selection into an array because the event map carries the rows under
                // "entityArr" as EOTEntity[].
                EOTEntity[] entities = new EOTEntity[entityList.size()];
                for (int i = 0; i < entityList.size(); i++)
                {
                    entities[i] = entityList.get(i);
                }
                ApproveEntity approveEntity = null;
                // Rows in a workflow skip this dialog: the table form asks with the process's
                // approval dialog (WF_AppDialog) and posts <model>_wf_approve.
                if (entities[0].getProcessInstanceId() == null)
                {
                    ApproveDialog approveDialog = new ApproveDialog();
                    approveEntity = approveDialog.showApproveDialog();
                }
                // A null result from the dialog means nothing was entered, and no event is
                // published.
                if (approveEntity != null || entities[0].getProcessInstanceId() != null)
                {
                    Map map = new HashMap();
                    map.put("approveEntity", approveEntity);
                    map.put("entityArr", entities);
                    getApplicationContext().publishEvent(new LifecycleApplicationEvent("approve", map));
                }
            }
            else
            {
                MessageDialog dialog = new MessageDialog("提示", "请先查询并选择您要审批的单据！");
                dialog.showDialog();
            }
        }
    }

    public ActionCommandExecutor getConfirmExecutor()
    {
        return confirmExecutor;
    }

    public void setConfirmExecutor(ActionCommandExecutor confirmExecutor)
    {
        this.confirmExecutor = confirmExecutor;
    }

    public ActionCommandExecutor getBackConfirmExecutor()
    {
        return backConfirmExecutor;
    }

    public void setBackConfirmExecutor(ActionCommandExecutor backConfirmExecutor)
    {
        this.backConfirmExecutor = backConfirmExecutor;
    }

    public ActionCommandExecutor getHighQueryExecutor()
    {
        return highQueryExecutor;
    }

    public void setHighQueryExecutor(ActionCommandExecutor highQueryExecutor)
    {
        this.highQueryExecutor = highQueryExecutor;
    }

    public ActionCommandExecutor getPropertiesExecutor()
    {
        return propertiesExecutor;
    }

    public void setPropertiesExecutor(ActionCommandExecutor propertiesExecutor)
    {
        this.propertiesExecutor = propertiesExecutor;
    }

    public ActionCommandExecutor getNewExecutor()
    {
        return newExecutor;
    }

    public void setNewExecutor(ActionCommandExecutor newExecutor)
    {
        this.newExecutor = newExecutor;
    }

    public ActionCommandExecutor getDeleteExecutor()
    {
        return deleteExecutor;
    }

    public ActionCommandExecutor getSaveExecutor()
    {
        return saveExecutor;
    }

    public void setSaveExecutor(ActionCommandExecutor saveExecutor)
    {
        this.saveExecutor = saveExecutor;
    }

    public void setDeleteExecutor(ActionCommandExecutor deleteExecutor)
    {
        this.deleteExecutor = deleteExecutor;
    }

    public ActionCommandExecutor getPrintExecutor()
    {
        return printExecutor;
    }

    public void setPrintExecutor(ActionCommandExecutor printExecutor)
    {
        this.printExecutor = printExecutor;
    }
    /**
     * topPanel is what initSearch returns; topWest holds the quick search and filter fields, and
     * topEast only reserves width.
     */
    protected JPanel topPanel = new JPanel(new BorderLayout());
    protected JPanel topWest = new JPanel(new BorderLayout());
    protected JPanel topCenter = new JPanel(new BorderLayout());
    protected JPanel topEast = new JPanel(new BorderLayout());
    protected JPanel quickSearchPanel = new JPanel();
    protected JPanel filterPanel = new JPanel();
    protected JPanel searchPanel = new JPanel();
    protected JButton showQueryButton;
    protected JButton queryButton;
    protected JButton clearButton;
    public EOTObjectTable dataTable;
    /**
     * Injected by Spring, but createControl overwrites it with a new instance, so after the view
     * is built the dialogs and the save command use that new store.
     */
    @Autowired @Qualifier(value = "EOTDataStore") protected com.meldavan.platform.base.EOTDataStore dataStore;

    public EOTObjectTable getDataTable()
    {
        return dataTable;
    }

    public void setDataTable(EOTObjectTable dataTable)
    {
        this.dataTable = dataTable;
    }

    public void setDataStore(EOTDataStore dataStore)
    {
        this.dataStore = dataStore;
    }
    private boolean initialized = false;
    private EOTSearchForm searchForm;
    private JButton searchButton;
    private JPanel searchHolder = new JPanel(new BorderLayout());
    private JPanel bottomPanel;
    /**
     * Must be assigned before createTable runs, because the table's FilterList binds to whatever
     * field this holds at that moment; initSearch assigns it.
     */
    protected JTextField filterField = new JTextField();
    private JPanel extraPanel = new JPanel();

    public EOTSearchForm getSearchForm()
    {
        return searchForm;
    }

    public void setSearchForm(EOTSearchForm searchForm)
    {
        this.searchForm = searchForm;
    }

    /**
     * The order matters: role-op parameters are cached before any form or table asks for them, and
     * initSearch creates filterField before getNewEOTable, which calls createTable.
     */
    @Override
    protected JComponent createControl()
    {
        initRoleOpParams();

        initView();
        // Replaces any injected store, so every dialog opened from this view shares this one
        // instance.
        dataStore = new EOTDataStore();
        JPanel view = new JPanel(new BorderLayout());
        JPanel panel = initSearch();
        try
        {
            dataTable = getNewEOTable();
        }
        catch (Throwable ex)
        {
            // A failure building the table is only logged, and the build goes on to wrap dataTable
            // in a scroll pane.
            Logger.getLogger(EOTView.class.getName()).log(Level.SEVERE, null, ex);
        }
        JScrollPane sp = getComponentFactory().createScrollPane(dataTable.getControl());
        view.add(panel, BorderLayout.NORTH);
        view.add(sp, BorderLayout.CENTER);

        return view;
    }

    /**
     * Hook for subclasses; it runs after role-op parameters are loaded and before the search bar
     * and table exist.
     */
    public void initView() {}

    /**
     * Builds the bar above the table: a quick-search field on the west and the filter field on the
     * east of topWest. The search form from createSearchForm is stored but not placed in this
     * panel.
     */
    public JPanel initSearch()
    {
        searchForm = createSearchForm();

        topPanel.add(topWest, BorderLayout.WEST);
        topPanel.add(topEast, BorderLayout.EAST);

        topWest.setLayout(new BorderLayout());
        JLabel searchLabel = getComponentFactory().createLabel("wholeSearch.label"); //$NON-NLS-1$
        JTextField searchField = getComponentFactory().createTextField();
        // Enter in the quick-search field publishes a "wholeQuery" event carrying the typed text;
        // an empty field publishes nothing.
        searchField.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                JTextField field = (JTextField) e.getSource();
                if ((field.getText() != null)
                        && (field.getText().length() > 0))
                {
                    getApplicationContext().publishEvent(new LifecycleApplicationEvent(
                            "wholeQuery",
                            field.getText()));
                }
            }
        });
        quickSearchPanel.setLayout(new BorderLayout());
        quickSearchPanel.add(searchLabel, BorderLayout.WEST);
        quickSearchPanel.add(searchField, BorderLayout.EAST);
        JPanel filterPanel = new JPanel(new BorderLayout());
        JLabel filterLabel = getComponentFactory().createLabel("EOTFilter.label"); //$NON-NLS-1$
        // Replaces the field's initial instance; createTable must run after this line for
        // filtering to follow the visible field.
        filterField = getComponentFactory().createTextField();
        String tip = getMessage("EOTFilter.caption");
        filterField.setToolTipText(tip);
        filterPanel.add(filterLabel, BorderLayout.WEST);
        filterPanel.add(filterField, BorderLayout.EAST);
        topWest.add(quickSearchPanel, BorderLayout.WEST);
        topWest.add(filterPanel, BorderLayout.EAST);
        // Reserves a 400 by 20 pixel slot on the right of the bar for subclasses to fill.
        topEast.setPreferredSize(new Dimension(400, 20));
        return topPanel;
    }

    /**
     * Forwards every application event to the table, so it relies on createControl having already
     * set dataTable.
     */
    public void onApplicationEvent(ApplicationEvent event)
    {
        dataTable.onApplicationEvent(event);
    }

    /**
     * Subclasses build their table here, normally by passing a new EOTObjectTable through
     * createTable so it gets filtering, the popup menu and the status bar.
     */
    public abstract EOTObjectTable getNewEOTable() throws Throwable;

    protected EOTDataStore getDataStore()
    {
        return dataStore;
    }

    // 覆盖Action，实现操作
    @Override
    protected void registerLocalCommandExecutors(PageComponentContext context)
    {
        context.register("new",
                getNewExecutor());
        context.register("deleteCommand",
                getDeleteExecutor());
        context.register("saveCommand",
                getSaveExecutor());
        context.register("confirm",
                getConfirmExecutor());
        context.register("backConfirm",
                getBackConfirmExecutor());
        context.register("highquery",
                getHighQueryExecutor());
        context.register("printCommand", getPrintExecutor());
        context.register("approveCommand", getApproveExecutor());
        context.register("gspModifyRecord", new GspModifyRecordExecutor());
    }

    /**
     * Builds the right-click menu: delete, a separator, then properties, looked up from the
     * window's command manager by id.
     */
    public CommandGroup createCommandGroup()
    {
        CommandGroup popup = new CommandGroup();
        popup.add((ActionCommand) getWindowCommandManager().getCommand(
                "deleteCommand",
                ActionCommand.class));
        popup.addSeparator();
        popup.add((ActionCommand) getWindowCommandManager().getCommand(
                "propertiesCommand",
                ActionCommand.class));
        return popup;
    }

    // 为表格设置过滤列表、右键菜单和状态栏
    public EOTObjectTable createTable(final EOTObjectTable eotSubTable, String[] filterCols)
        throws Throwable
    {
        // Reads the executor field at call time, so a later setPropertiesExecutor does not reach a
        // table already built.
        eotSubTable.setDoubleClickHandler(propertiesExecutor);

        EventList baseList = eotSubTable.getBaseEventList();
        // Builds the filterator from the given column names; for example, with columns {"code",
        // "name"} a row shows if either property's text matches the filter text.
        TextFilterator filterator = GlazedLists.textFilterator(filterCols);
        FilterList filterList = new FilterList(baseList,
                new EOTTextComponentMatcherEditor(filterField, filterator));
        eotSubTable.setFinalEventList(filterList);
        CommandGroup popup = createCommandGroup();
        eotSubTable.setPopupCommandGroup(popup);
        eotSubTable.setStatusBar(getStatusBar());
        return eotSubTable;
    }

    /**
     * Opens the properties dialog with no entity and the new-record form; the dialog works on the
     * view's shared data store.
     */
    protected class NewExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            PropertyesDialog dialog =
                    new PropertyesDialog(getModelId(), null, getDataStore(), createNewForm());
            dialog.showDialog();
        }
    }

    /**
     * Publishes a "delete" event whose payload holds a new, empty EOTDataStore rather than the
     * view's own store or the selection.
     */
    protected class DeleteExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            DefaultEventObject eventObj = new DefaultEventObject(null, new EOTDataStore());
            getApplicationContext().publishEvent(new LifecycleApplicationEvent("delete", eventObj));
        }
    }

    /**
     * Opens the same dialog as NewExecutor, but with the table's selected entity and the edit
     * form; this is also the table's double-click action.
     */
    protected class PropertiesExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            PropertyesDialog dialog =
                    new PropertyesDialog(getModelId(),
                    (EOTEntity)dataTable.getSelectedData(),
                    getDataStore(),
                    createEditForm());
            dialog.showDialog();

        }
    }

    /**
     * Publishes a "save" event carrying every record in the view's data store.
     */
    protected class SaveExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            DefaultEventObject eventObj = new DefaultEventObject(null, getDataStore().getAllDatas());
            getApplicationContext().publishEvent(new LifecycleApplicationEvent("save", eventObj));
        }
    }

    /**
     * Publishes a "confirm" event carrying the selected rows; with no selection it only shows a
     * prompt.
     */
    protected class ConfirmExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            List list = getSelectDataList();
            if (list != null && list.size() > 0)
            {
                DefaultEventObject eventObj = new DefaultEventObject(null, list);
                getApplicationContext().publishEvent(new LifecycleApplicationEvent("confirm", eventObj));
            }
            else
            {
                MessageDialog msgDialog = new MessageDialog("提示", "请选择您要操作的单据！");
                msgDialog.showDialog();
            }
        }
    }

    /**
     * Works like ConfirmExecutor but publishes "backConfirm" for the same selection.
     */
    protected class BackConfirmExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            List list = getSelectDataList();
            if (list != null && list.size() > 0)
            {
                DefaultEventObject eventObj = new DefaultEventObject(null, list);
                getApplicationContext().publishEvent(new LifecycleApplicationEvent(
                        "backConfirm",
                        eventObj));
            }
            else
            {
                MessageDialog msgDialog = new MessageDialog("提示", "请选择您要操作的单据！");
                msgDialog.showDialog();
            }
        }
    }

    protected class HighQueryExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            HighQueryDialog dialog = createQueryDialog();
            dialog.showDialog();
        }
    }

    /**
     * Wraps the subclass query form in a new dialog on every call, so no query state is kept
     * between openings.
     */
    public HighQueryDialog createQueryDialog()
    {
        EOTForm queryForm = createQueryForm();
        HighQueryDialog dialog = new HighQueryDialog(queryForm);
        return dialog;
    }

    /**
     * Reads the table's current selection on every call, so a print menu item uses the rows
     * selected when it is clicked.
     */
    public List getSelectDataList()
    {
        List entitys = dataTable.getSelectDataList();
        return entitys;
    }

    /**
     * Opens the modification records (质量数据修改记录) of the selected row in a dialog, as
     * LinkFilemanageListener shows its table form; they go for approval (送审) when a workflow
     * definition (工作流定义) names the row's table, otherwise they are agreed (同意) directly.
     */
    protected class GspModifyRecordExecutor implements ActionCommandExecutor
    {
        public void execute()
        {
            EOTTableForm tableForm = getForm();
            if (tableForm.getSelectData() == null)
            {
                new MessageDialog("提示", "请选择数据").showDialog();
                return;
            }
            Courier courier = new Courier();
            courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("tablename",
                    tableForm.getTableName()))), HighQuery.class);
            List wfconfigs = (List) new EOTReqHelper().sendRequest(courier, "eotserver", "wfconfig_findByQueryObject")
                    .getParamMap().get("entitys");
            GspModifyRecordTableForm form = new GspModifyRecordTableForm(new EOTDataStore(), "gspModifyRecord");
            form.setRecordTableForm(tableForm);
            form.setNeedApp(wfconfigs != null && wfconfigs.size() > 0);
            final JComponent control = form.getControl();
            control.setPreferredSize(getControl().getSize());
            form.doQuery(new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("tablename", tableForm.getTableName()),
                    HighQuery.createHighQuery("pkvalue", tableForm.getPkValueLong()))));
            TitledApplicationDialog dialog = new TitledApplicationDialog()
            {
                protected boolean onFinish()
                {
                    return true;
                }

                protected JComponent createTitledDialogContentPane()
                {
                    return control;
                }
            };
            dialog.setTitle(getMessage("gspModifyRecord"));
            dialog.showDialog();
        }
    }

    protected class PrintExecutor implements ActionCommandExecutor
    {

        public void execute()
        {
            print();
        }
    }

    /**
     * Asks the server for the print plans bound to the current role operation and shows them as a
     * popup menu at the mouse position.
     */
    public void print()
    {
        // 获取当前operation
        getOpid();
        List<Printplan> printplanlist = new ArrayList<Printplan>();
        List<HighQuery> querylist = new ArrayList<HighQuery>();
        // The first condition keeps plans whose usestatus is at least
        // EOTConstant.USESTATUS_INITIAL; the second keeps plans whose roleOp.roleopid equals this
        // view's cached role-op id.
        HighQuery query = new HighQuery();
        query.setProperties("usestatus");
        query.setValue1(EOTConstant.USESTATUS_INITIAL);
        query.setType(">=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);
        query = new HighQuery();
        query.setProperties("roleOp.roleopid");
        query.setValue1(getRoleopid());
        query.setType("=");
        query.setSelect(true);
        query.setClassType(Long.class);
        querylist.add(query);
        Courier courier = new Courier();
        courier.addList("querylist", querylist, HighQuery.class);
        EOTReqHelper reqHelper = new EOTReqHelper();
        // Sends both conditions as the "querylist" list to the "roleopPrint_findByQueryObject"
        // service on "eotserver"; the matching plans come back under "entitys" in the response's
        // parameter map.
        Courier respCourier = reqHelper.sendRequest(courier,
                "eotserver",
                "roleopPrint_findByQueryObject");
        Map paramMap = respCourier.getParamMap();
        if (paramMap != null)
        {
            List<RoleopPrint> roleopPrintlist = (List) paramMap.get("entitys");
            if (roleopPrintlist != null && roleopPrintlist.size() > 0)
            {
                for (RoleopPrint roleopPrint : roleopPrintlist)
                {
                    // Each plan joins the menu before its file is checked, so a plan whose
                    // download or name check fails is still offered, and the failure is only
                    // printed.
                    printplanlist.add(roleopPrint.getPrintplan());
                    try
                    {
                        // Runs the directory check first, so a file name that resolves outside the
                        // print plan directory throws before any download is attempted.
                        resolvePrintplanFile(roleopPrint.getPrintplan().getFilename());
                        DownloadUtil.downLoad("c://", "//打印方案", roleopPrint.getPrintplan().getFilename());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                // The menu is shown only when at least one plan came back; otherwise print does
                // nothing visible.
                JPopupMenu jpm = buildPrintMenu(printplanlist);
                Point p = getControl().getRootPane().getContentPane().getMousePosition();
                if (p == null)
                {
                    p = new Point(0, 0);
                }
                jpm.show(getControl().getRootPane().getContentPane(), p.x, p.y);
            }
        }
    }

    /**
     * Builds one menu item per plan, using the plan name as both label and action command; each
     * item prints the selection as it stands when clicked.
     */
    JPopupMenu buildPrintMenu(List<Printplan> printplanlist)
    {
        JPopupMenu jpopupmenu = new JPopupMenu("操作方式");
        JMenuItem jmenuitem = null;
        for (final Printplan printplan : printplanlist)
        {
            jmenuitem = new JMenuItem(printplan.getPrintplanname());
            jmenuitem.setActionCommand(printplan.getPrintplanname());

            jmenuitem.addActionListener(new ActionListener()
            {

                public void actionPerformed(ActionEvent e)
                {
                    List entitys = getSelectDataList();
                    if (entitys.size() >= 0)
                    {
                        printWithPlan(entitys, printplan);
                    }

                }
            });
            jpopupmenu.add(jmenuitem);
        }
        return jpopupmenu;
    }

    /**
     * Loads the plan's compiled report once and then fills, previews, prints and saves each entity
     * separately. Any exception ends the loop, and entities already handled stay printed and
     * saved.
     */
    private void printWithPlan(Collection data, Printplan printplan)
    {
        try
        {
            InputStream inReport = new FileInputStream(resolvePrintplanFile(printplan.getFilename()));
            JasperReport jasperReport;
            try
            {
                jasperReport = (JasperReport) JRLoader.loadObject(inReport);
            }
            finally
            {
                inReport.close();
            }
            Iterator it = data.iterator();
            while (it.hasNext())
            {
                Object obj = it.next();
                // Each report gets a one-element list, so one print job is produced per selected
                // entity.
                List objList = new ArrayList();
                objList.add(obj);
                JasperPrint jasperPrint = null;
                // Datatype 1 feeds the entity as a bean data source; any other value fills each
                // user-defined report parameter from the entity property of the same name.
                if (printplan.getDatatype() == 1l)
                {
                    JRDataSource dataSource = new JRBeanCollectionDataSource(objList);
                    jasperPrint = JasperFillManager.fillReport(jasperReport, null, dataSource);
                }
                else
                {
                    Map<String, Object> parameters = new HashMap<String, Object>();
                    JRParameter[] jRParameters = jasperReport.getParameters();
                    for (JRParameter jrParameter : jRParameters)
                    {
                        if (!jrParameter.isSystemDefined())
                        {
                            String paramname = jrParameter.getName();
                            // Starts from an empty string, and since objList holds one entity the
                            // loop assigns that entity's property value.
                            Object value = "";
                            for (Object objchild : objList)
                            {
                                value = EntityUtil.getPropertyValue(objchild, paramname);
                            }
                            parameters.put(paramname, value);
                        }
                    }
                    jasperPrint = JasperUtil.getJasperPrint(printplan, parameters);
                }
                // A fill with no pages shows a message and returns, so the remaining entities are
                // neither printed nor saved.
                if (jasperPrint.getPages().size() < 1)
                {
                    JOptionPane.showMessageDialog(null,
                            "对不起,没有查询到要打印的数据\n请选择数据后再进行打印!",
                            "打印提示信息",
                            javax.swing.JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                EOTJasperViewer.setDefaultLookAndFeelDecorated(false);
                EOTJasperViewer.viewReport(jasperPrint, false);
                // JasperPrintManager shows the print dialog; true means the job was sent, and a
                // cancelled dialog returns false.
                Boolean finish = JasperPrintManager.printReport(jasperPrint, true);
                if (finish)
                {
                    // After a sent job, the plan's configured columns receive the printed flag 1,
                    // the current user's employee id and the current date, and the entity is
                    // marked modified.
                    String printflagcolumn = printplan.getPrintflagcolumn();
                    String printmanidcolumn = printplan.getPrintmanidcolumn();
                    String printdatecolumn = printplan.getPrintdatecolumn();
                    if (obj != null)
                    {
                        obj = EntityUtil.setPropertyValue(obj, printflagcolumn, 1l);
                    }
                    if (obj != null)
                    {
                        ClientUserinfo userinfo = ClientUserinfo.getInstance();
                        if (userinfo != null)
                        {
                            obj = EntityUtil.setPropertyValue(obj, printmanidcolumn, userinfo.getUser().getEmployeeId());
                        }
                    }
                    if (obj != null)
                    {
                        obj = EntityUtil.setPropertyValue(obj, printdatecolumn, new Date());
                    }
                    ((EOTEntity) obj).setDbStatus(EOTConstant.DBSTATUS_MODIFIED);
                }
                // The "save" event is published for every entity that reaches this point, whether
                // or not it was printed.
                DefaultEventObject eventObj = new DefaultEventObject(null, obj);
                getApplicationContext().publishEvent(new LifecycleApplicationEvent("save", eventObj));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null,
                    "打印失败：" + e.getMessage(),
                    "打印提示信息",
                    javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Resolves a plan file name inside the fixed print plan directory. Both paths are made
     * canonical and the result must start with the base path plus a separator, so a name such as
     * "../x.jasper" resolves to the parent folder and throws IOException.
     */
    private static File resolvePrintplanFile(String filename) throws IOException
    {
        File base = new File("c://打印方案").getCanonicalFile();
        File file = new File(base, filename).getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator))
        {
            throw new IOException("Invalid print plan file name: " + filename);
        }
        return file;
    }

    /**
     * Looks up the operation id by the model id plus "View"; for model id "order" the key is
     * "orderView". A null model id gives null without a lookup.
     */
    public Long getOpid()
    {
        String modelid = this.getModelId();
        if (modelid == null)
        {
            return null;
        }
        Long opid = OpRoleutil.getOpId(modelid + "View");
        return opid;
    }

    /**
     * Resolves the role-op id from the logged-in user's role and this view's op id, and caches it
     * only once both are found.
     */
    public Long getRoleopid()
    {
        if (this.cachedRoleopid == null)
        {
            ClientUserinfo userinfo = ClientUserinfo.getInstance();
            Role role = null;
            if (userinfo != null)
            {
                role = userinfo.getRole();
            }
            if (role != null)
            {
                Long opid = getOpid();
                if (opid == null)
                {
                    return null;
                }
                this.cachedRoleopid = OpRoleutil.getRoleOpid(opid, role.getRoleid());
            }
        }
        return this.cachedRoleopid;

    }

    /**
     * Used by createQueryDialog for the advanced-query dialog; createNewForm and createEditForm
     * feed the new and properties dialogs respectively.
     */
    public abstract EOTForm createQueryForm();

    public abstract EOTForm createNewForm();

    public abstract EOTForm createEditForm();

    /**
     * Keys the dialogs and, through getOpid, the role-op lookup that drives printing and parameter
     * caching.
     */
    public abstract String getModelId();

    public abstract EOTObjectTable createSubTable(String modelId, EOTDataStore dataStore, String[] cols);

    /**
     * Called from initSearch while the control is built; the returned form is kept in searchForm.
     */
    public abstract EOTSearchForm createSearchForm();

    public abstract String[] getTableCols();

    public abstract String[] getFilterCols();

    protected abstract void clearSearch();

    /**
     * Default gives null; subclasses override it to supply a starting entity.
     */
    public EOTEntity initEntity()
    {
        return null;
    }

    /**
     * These overloads register combobox or picker data for a model column in the ConfigureHelper
     * singleton; the two-argument overload delegates to initViewCheckBox.
     */
    public void initViewComboBoxDatas(String modelid, String colName, String keyWord)
    {
        ConfigureHelper.getInstance().initViewComboboxDatas(modelid, colName, keyWord);
    }

    public void initViewComboBoxDatas(String modelid,
            String colName,
            List<EOTComboboxItem> list)
    {
        ConfigureHelper.getInstance().initViewComboboxDatas(modelid, colName, list);
    }

    public void initPickerMap(String modelid, String colName,
            Map map, String pickerColName, String className)
    {
        ConfigureHelper.getInstance().putPickerMap(modelid, colName, map, pickerColName, className);
    }

    public void initViewComboBoxDatas(String modelid,String colName){
    ConfigureHelper.getInstance().initViewCheckBox(modelid, colName);
    }

    /**
     * A blank id gives null. Otherwise the command publishes a lifecycle event named after its own
     * id with this view as the source, and it is passed through the command configurer before
     * being returned.
     */
    protected ActionCommand createCommand(final String commandId)
    {
        if (!StringUtils.hasText(commandId))
        {
            return null;
        }
        ActionCommand command = new ActionCommand(commandId)
        {

            @Override
            protected void doExecuteCommand()
            {
                getApplicationContext().publishEvent(new LifecycleApplicationEvent(this.getId(), EOTView.this));
            }
        };
        return (ActionCommand) getCommandConfigurer().configure(command);
    }

    @Deprecated
    public void pageOpenedImp()
    {
    }

    public void pageOpenedImp(Map params)
    {
    }

    public void pageClosedImp()
    {
    }

    /**
     * Delegates with no list and a new empty map, so the params argument does not reach the hooks.
     */
    @Deprecated
    public void pageOpened(Map params)
    {
        pageOpened(null, new HashMap());
    }

    @Deprecated
    public void pageOpened(List list)
    {
        pageOpened(list, new HashMap());
    }

    /**
     * A non-null list is passed to the form's doQuery before the hooks run; the deprecated
     * no-argument hook is called first, then the map hook.
     */
    public void pageOpened(List list, Map params)
    {
        if (list != null)
        {
            this.getForm().doQuery(list);
        }
        pageOpenedImp();
        pageOpenedImp(params);
    }

    public abstract EOTTableForm getForm();

    /**
     * Fills the client cache for this role operation only when no entry exists under the role-op
     * id string; when getRoleopid returns null that key is the string "null".
     */
    public void initRoleOpParams()
    {
        Long roleopid = getRoleopid();
        Object object = EOTCacheOnClient.getRoleOpParams().get(roleopid + "");
        if (object == null)
        {
            // A null result from the database caches nothing, so the next call queries again.
            List roleOpParamsFromDB = OpSettingHelper.getSubsystemRoleOpParamsFromDB(getRoleopid());
            if (roleOpParamsFromDB != null)
            {
                EOTCacheOnClient.getRoleOpParams().put(roleopid + "", roleOpParamsFromDB);
                for (int i = 0; i < roleOpParamsFromDB.size(); i++)
                {
                    EOTRoleOpParam params = (EOTRoleOpParam) roleOpParamsFromDB.get(i);
                    // The map key joins the table form id and parameter name with no separator;
                    // form "orderForm" and parameter "showTotal" give "orderFormshowTotal".
                    EOTCacheOnClient.getRoleOpParamsMap().put(params.getTableFormId() + params.getParamName(), params);
                }
            }
        }
    }

    /**
     * Mode 1 refills the role-op parameters for any entry missing from the client cache; any other
     * mode closes this page through the window.
     */
    public void onClearCache(EOTApplicationWindow window, String pageid, ApplicationPage page)
    {
        if (getClearCacheMode() == 1)
        {
            initRoleOpParams();
        }
        else
        {
            window.closeOp(pageid, page, this);
        }
    }

    /**
     * Subclasses override this to choose closing the page instead of reloading when the cache is
     * cleared.
     */
    public int getClearCacheMode()
    {
        return 1;
    }

    /**
     * Returns the cached list for this view's role-op id, or null if initRoleOpParams has not
     * stored one.
     */
    public List getRoleOpParams()
    {
        return (List) EOTCacheOnClient.getRoleOpParams().get(getRoleopid() + "");
    }

    public Map getRoleOpParamsMap()
    {
        return EOTCacheOnClient.getRoleOpParamsMap();
    }

    public void help()
    {
    }
}
