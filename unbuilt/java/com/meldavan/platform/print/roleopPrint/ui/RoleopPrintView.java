/*
 * Dialog content for managing which print plans are attached to one role operation. createControl
 * builds the commands first, then a RoleopPrintTable that shares this view's data store and
 * dialog. It loads that operation's rows and places the table above a button bar. Adding picks
 * print plans and stages new rows in the store and table, delete hands off to the table, finish
 * saves and hides the dialog, and cancel only hides it. Nothing reaches the server until finish
 * runs the save.
 */
package com.meldavan.platform.print.roleopPrint.ui;

import com.meldavan.platform.authorization.roledefine.domain.RoleOp;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.printplan.domain.Printplan;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.print.roleopPrint.domain.RoleopPrint;
import com.meldavan.platform.pub.picker.PrintplanPicker;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.springframework.richclient.application.support.AbstractView;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.util.GuiStandardUtils;

/**
 *操作属性界面的显示列表
 */
public class RoleopPrintView extends AbstractView {

    protected EOTDataStore dataStore;
    protected JDialog dialog;
    private ActionCommand newPlanCommand;
    private ActionCommand delPlanCommand;
    private ActionCommand cancelCommand;
    private ActionCommand finishCommand;
    private RoleopPrintTable roleopPrintTable;
    /**
     * Role operation whose print plans are shown; its id drives the query and it is attached to
     * every new row.
     */
    private RoleOp roleop;

    public RoleopPrintView(JDialog dialog, EOTDataStore dataStore, RoleOp roleop) {
        this.dataStore = dataStore;
        this.dialog = dialog;
        this.roleop = roleop;
    }

    /**
     * JComponent组件
     */
    public JComponent createControl() {
        // Commands must exist before the button bar is assembled below, or the bar would receive
        // null entries.
        initControls();
        JPanel view = new JPanel(new BorderLayout());
        // Any failure while building or querying the table is logged, and the view is still
        // returned with only its button bar.
        try {
            roleopPrintTable = new RoleopPrintTable("roleopPrint",dataStore, getTableCols(), this.dialog);
            roleopPrintTable.doQuery(getQueryList());
            JScrollPane sp = getComponentFactory().createScrollPane(roleopPrintTable.getControl());
            view.add(sp, BorderLayout.CENTER);
        } catch (Throwable ex) {
            Logger.getLogger(RoleopPrintView.class.getName()).log(Level.SEVERE, null, ex);
            // Commands that work on the table stay off; cancel still closes the dialog.
            newPlanCommand.setEnabled(false);
            delPlanCommand.setEnabled(false);
            finishCommand.setEnabled(false);
        }
        view.add(CommandGroup.createCommandGroup(new Object[]{newPlanCommand, delPlanCommand, finishCommand, cancelCommand}).createButtonBar(),BorderLayout.SOUTH);

        return GuiStandardUtils.attachBorder(view);


    }//createControl

    public String[] getTableCols() {
        // Two columns read nested properties of the transient printplan object rather than the
        // printplanid column.
        return new String[]{"printplan.printplanname", "printplan.filename", "autoflag"};
    }

    /**
     * 增加命令
     */
    private void initControls() {
        // Each anonymous command copies the owning view's dialog into its own final field through
        // an instance initializer.
        newPlanCommand = new ActionCommand("newPlanCommand") {
            final JDialog dialog;

            {
                dialog = RoleopPrintView.this.dialog;
            }

            public void doExecuteCommand() {
                try {
                    PrintplanPicker printplanPicker = new PrintplanPicker();
                    List<Printplan> list = printplanPicker.showView();//多选界面，弹出后可选择
                    // Each chosen plan becomes one staged row; an empty choice adds nothing.
                    for (Printplan printplan : list) {
                        RoleopPrint roleopPrint = new RoleopPrint();
                        // Only the transient RoleOp and Printplan objects are set, not the id
                        // columns. The new db status is what lets doDelete drop these rows without
                        // a server call.
                        roleopPrint.setPrintplan(printplan);
                        roleopPrint.setRoleOp(roleop);
                        roleopPrint.setUsestatus(EOTConstant.USESTATUS_INITIAL);
                        roleopPrint.setDbStatus(EOTConstant.DBSTATUS_NEW);

                        //datastore添加数据
                        dataStore.add(roleopPrint);
                        // The table is told after the store, so the row is present in both
                        // collections.
                        roleopPrintTable.handleNewObject(roleopPrint);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        delPlanCommand = new ActionCommand("delPlanCommand") {
            final JDialog dialog;

            {
                dialog = RoleopPrintView.this.dialog;
            }

            public void doExecuteCommand() {
                try {
                    //执行删除命令
                    roleopPrintTable.doDelete();
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        finishCommand = new ActionCommand("finishCommand") {   
            final JDialog dialog;

            {
                dialog = RoleopPrintView.this.dialog;
            }

            public void doExecuteCommand() {

                //执行保存命令
                roleopPrintTable.doSave();
                
                 // The dialog is hidden after doSave returns, once the server's message dialog has
                 // been shown.
                 dialog.setVisible(false);
            }
        };

        cancelCommand = new ActionCommand("cancelCommand") {
            final JDialog dialog;

            {
                dialog = RoleopPrintView.this.dialog;
            }

            protected void doExecuteCommand() {
                // Hides without saving; rows staged or flagged in the store stay there.
                dialog.setVisible(false);
            }
        };

    }//initControls

    /**
     * Single equality condition on roleOp.roleopid against this view's role operation; the table
     * appends its usestatus filter to this list before sending.
     */
    private List getQueryList() {
        List<HighQuery> querylist = new ArrayList();
        HighQuery highQuery = new HighQuery();
        highQuery.setClassType(Long.class);
        highQuery.setSelect(true);
        highQuery.setProperties("roleOp.roleopid");
        highQuery.setValue1(this.roleop.getRoleopid());
        highQuery.setType("=");
        querylist.add(highQuery);
        return querylist;
    }
}
