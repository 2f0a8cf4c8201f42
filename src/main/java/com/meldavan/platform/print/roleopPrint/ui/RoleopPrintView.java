/*
 * Dialog view that lists the print plans assigned to one role operation and lets the user add
 * plans, delete rows, save or close. On creation it builds the commands, creates a
 * RoleopPrintTable over the shared data store and loads it with a query on the role operation's
 * id. The table and data store hold all edits until the finish command saves them. New rows carry
 * the role operation and print plan as objects and are marked new, so the save sends them.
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

public class RoleopPrintView extends AbstractView {
   
    protected EOTDataStore dataStore;
    protected JDialog dialog;
    
    private ActionCommand newPlanCommand;
    private ActionCommand delPlanCommand;
    private ActionCommand cancelCommand;
    private ActionCommand finishCommand;

    
    private RoleopPrintTable table;
    private RoleOp roleOp;

    /**
     * The data store is shared with the table built later, and roleop must be non-null because the
     * default query reads its id.
     */
    public RoleopPrintView(JDialog dialog, EOTDataStore dataStore,RoleOp roleop) {
       
        this.dataStore = dataStore;
        this.dialog = dialog;
        this.roleOp = roleop;
    }
   
    
    @Override
    public JComponent createControl() {
        // The commands must exist before the button bar below is built from them.
        createCommands();
        JPanel view = new JPanel(new BorderLayout());

        try {
            table = new RoleopPrintTable("roleopPrint", dataStore, getTableCols() , dialog);
            table.doQuery(buildDefaultQuery());
            JScrollPane sp = getComponentFactory().createScrollPane(table.getControl());
            view.add(sp,BorderLayout.CENTER);
        } catch (Throwable ex) {
            Logger.getLogger(RoleopPrintView.class.getName()).log(Level.SEVERE, null, ex);
            newPlanCommand.setEnabled(false);
            delPlanCommand.setEnabled(false);
            finishCommand.setEnabled(false);
        }
        JComponent buttonBar = CommandGroup.createCommandGroup(new Object[]{newPlanCommand,delPlanCommand,finishCommand,cancelCommand}).createButtonBar();

        view.add(buttonBar, BorderLayout.SOUTH);
        return GuiStandardUtils.attachBorder(view);
    }
  
    public String[] getTableCols() {

        // Nested property paths read the plan name and file name through each row's printplan
        // reference.
        String[] columnNames = new String[] {"printplan.printplanname","printplan.filename","autoflag"};

        return columnNames;
    }
  
    
    private void createCommands() {
        newPlanCommand = new ActionCommand("newPlanCommand") {
            final JDialog parentDialog = dialog;

            @Override
            public void doExecuteCommand() {
                try{
                    PrintplanPicker printplanPicker = new PrintplanPicker();
                    List<Printplan> list  = printplanPicker.showView();
                    
                    // Each chosen plan becomes a new RoleopPrint marked DBSTATUS_NEW and
                    // USESTATUS_INITIAL, added to the data store and then shown in the table;
                    // nothing is sent to the server until finish runs.
                    for(Printplan printplan : list){
                        RoleopPrint roleopPrint = new RoleopPrint();
                        roleopPrint.setPrintplan(printplan);
                        roleopPrint.setRoleOp(RoleopPrintView.this.roleOp);
                        roleopPrint.setUsestatus(EOTConstant.USESTATUS_INITIAL);
                        roleopPrint.setDbStatus(EOTConstant.DBSTATUS_NEW);
                        RoleopPrintView.this.dataStore.add(roleopPrint);
                        RoleopPrintView.this.table.handleNewObject(roleopPrint);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                
                
            }
        };
        delPlanCommand = new ActionCommand("delPlanCommand") {
            final JDialog parentDialog = dialog;

            @Override
            public void doExecuteCommand() {
                try{
                    table.doDelete();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        };

       
        finishCommand = new ActionCommand("finishCommand") {
            final JDialog parentDialog = dialog;

            @Override
            public void doExecuteCommand() {
                // Saving runs before the dialog hides, and when anything is saved, the server's
                // message is shown over that dialog.
                table.doSave();
                parentDialog.setVisible(false);
            }
        };
        cancelCommand = new ActionCommand("cancelCommand") {
            final JDialog parentDialog = dialog;

            @Override
            protected void doExecuteCommand() {
                // Only hides the dialog; edits stay in the data store unsaved.
                parentDialog.setVisible(false);
            }
        };
        
    }
     
    /**
     * Builds one equality filter on roleOp.roleopid with the current role operation's id; the
     * table adds its usestatus filter when it runs the query.
     */
    private List buildDefaultQuery(){
        List<HighQuery> querylist = new ArrayList<HighQuery>();
        HighQuery highQuery = new HighQuery();
        highQuery.setClassType(Long.class);
        highQuery.setSelect(true);
        highQuery.setProperties("roleOp.roleopid");
        highQuery.setValue1(roleOp.getRoleopid());
        highQuery.setType("=");
        querylist.add(highQuery);
        return querylist;
    }

}
