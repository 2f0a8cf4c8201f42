/*
 * Runs a Swing dialog for building a tree of page definitions and then writes Java sources and a
 * configuration snippet for every node in that tree. Each tree node wraps an EOTPageInfo, and the
 * root shares its info object with the base form shown at the top of the dialog. Every edit button
 * is blocked until the base form's four required fields are filled. Editing goes through the
 * shared genCodeForm inside an EOTPropertyDialog. On finish, the tree is walked depth first. For
 * each node, the code creates output directories, loads table metadata from the database and then
 * from a server request, and runs the writers. Parent and child links in the tree decide the child
 * imports, the one-to-many collections and the many-to-one back references.
 */
package com.meldavan.platform.authorization.opdefine.gencode;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.util.DBColumn;
import com.jidesoft.swing.CheckBoxTree;
import com.jidesoft.swing.SearchableUtils;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.commons.lang.StringUtils;
import org.springframework.richclient.dialog.TitledApplicationDialog;

/**
 * Dialog that owns the page tree, its model and the two forms. All generation state is read from
 * the tree model's nodes when onFinish runs.
 */
public class EOTGenCodeDailogbak extends TitledApplicationDialog {
    private CheckBoxTree pageTree;
    private EOTGenCodeForm genCodeForm;
    /**
     * The same instance is handed to baseForm and to rootNode, so the base form and the tree root
     * work on one EOTPageInfo object.
     */
    EOTPageInfo pageInfo = new EOTPageInfo();
    EOTGenCodeBaseForm baseForm = new EOTGenCodeBaseForm(pageInfo, "baseinfo");
    JButton addSiblingButton = new JButton("添加兄弟节点");
    JButton addChildButton = new JButton("添加子节点");
    JButton deleteNodeButton = new JButton("删除节点");
    JButton editNodeButton = new JButton("编辑当前节点");
    /**
     * The root node gets pageInfo for both constructor arguments. It is the node that the sibling,
     * child and edit actions read defaults from when it is selected.
     */
    EOTPageNode rootNode = new EOTPageNode(pageInfo, pageInfo);
    /**
     * The tree that createTreePanel builds uses this model. onFinish reads the root from here, not
     * from the rootNode field, so setRoot alone does not change what gets generated.
     */
    final DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

    @Override
    protected JComponent createTitledDialogContentPane() {
        JPanel container = new JPanel();
        container.setLayout(new BorderLayout());
        container.add(createTreeButtonPanel(), BorderLayout.NORTH);
        container.add(createTreePanel(), BorderLayout.WEST);
        container.add(createFormComponent(), BorderLayout.EAST);
        container.setPreferredSize(new Dimension(400, 400));
        return container;
    }

    private Component createFormComponent() {
        // The form starts on a throwaway EOTPageInfo. Every button handler replaces its object
        // with setFormObject before opening the property dialog.
        genCodeForm = new EOTGenCodeForm(new EOTPageInfo(), "genCode");
        return genCodeForm.getControl();
    }

    private Component createTreePanel() {
        JPanel jp = new JPanel();
        // Anonymous CheckBoxTree subclass that fixes the preferred viewport at 400 by 400, so the
        // scroll pane inside the west panel gets a stable size.
        pageTree = new CheckBoxTree(treeModel) {
            @Override
            public Dimension getPreferredScrollableViewportSize() {
                return new Dimension(
                        400,
                        400);
            }
        };
        pageTree.setRootVisible(false);
        pageTree.setShowsRootHandles(true);
        // The later call wins, so the root node ends up visible and can be selected as the target
        // for adding children.
        pageTree.setRootVisible(true);
        DefaultTreeCellRenderer renderer = ((DefaultTreeCellRenderer) pageTree.getActualCellRenderer());
        // Installs JIDE's type-to-search support on the tree, so typing while the tree has focus
        // jumps to matching node text.
        SearchableUtils.installSearchable(pageTree);
        jp.add(new JScrollPane(pageTree));
        return jp;
    }

    /**
     * Commits the base form, then reads back its form object and requires the base package, op
     * name, super DAO name and super service name. StringUtils.isNotEmpty is false for null and
     * for an empty string, so either one fails the check. A value of only spaces, such as " ",
     * still passes. It returns false at the first missing field.
     */
    public boolean checkBaseInfo() {
        // Commit has to come first so that values typed but not yet committed are included in the
        // check.
        baseForm.commit();
        EOTPageInfo info = (EOTPageInfo) baseForm.getFormModel().getFormObject();
        String basePackage = info.getBasePackage();
        if (!StringUtils.isNotEmpty(basePackage)) {
            return false;
        }
        if (!StringUtils.isNotEmpty(info.getOpName())) {
            return false;
        }
        if (!StringUtils.isNotEmpty(info.getSuperDaoName())) {
            return false;
        }
        if (!StringUtils.isNotEmpty(info.getSuperServiceName())) {
            return false;
        }
        return true;
    }

    /**
     * Builds a vertical box with the base form above a row of four buttons. Each listener first
     * calls checkBaseInfo and shows a message dialog instead of acting when it returns false.
     */
    protected Component createTreeButtonPanel() {
        Box vb = Box.createVerticalBox();
        vb.add(baseForm.getControl());
        Box hp = Box.createHorizontalBox();
        hp.add(addSiblingButton);
        hp.add(addChildButton);
        hp.add(deleteNodeButton);
        hp.add(editNodeButton);
        // Adds a node right after the selected one, under the same parent.
        addSiblingButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkBaseInfo()) {
                    JOptionPane.showMessageDialog(null, "基础信息不完整");
                    return;
                }
                // Nothing happens without a selection. The root has no parent, so selecting the
                // root also does nothing, because a root cannot have a sibling.
                EOTPageNode pn = (EOTPageNode) pageTree.getLastSelectedPathComponent();
                if (pn == null) {
                    return;
                }
                EOTPageNode parent = (EOTPageNode) pn.getParent();
                if (parent == null) {
                    return;
                }
                EOTPageInfo parentInfo = (EOTPageInfo) parent.getEntity();
                // The new info inherits the DAO base, service base and package from the shared
                // parent, and takes the parent's primary key name as its parentPkName.
                // writeDomainSource later uses that name as the join column of the many-to-one
                // field.
                EOTPageInfo info = new EOTPageInfo();

                info.setSuperDaoName(parentInfo.getSuperDaoName());
                info.setSuperServiceName(parentInfo.getSuperServiceName());
                info.setBasePackage(parentInfo.getBasePackage());
                info.setParentPkName(parentInfo.getPkName());
                genCodeForm.setFormObject(info);
                EOTPropertyDialog dialog = new EOTPropertyDialog(genCodeForm);
                dialog.showDialog();
                // On confirm, the dialog's result replaces the prefilled info. When the dialog is
                // not confirmed, no node is added.
                if (dialog.isOk()) {
                    info = (EOTPageInfo) dialog.getResult();
                } else {
                    return;
                }
                EOTPageNode newNode = new EOTPageNode(info, info);
                // Inserting at the selected node's index plus one puts the new node directly after
                // it. For example, a selection at index 2 gives the new node index 3, and later
                // siblings shift down. insertNodeInto fires model events, so the tree refreshes by
                // itself.
                int index = parent.getIndex(pn);
                treeModel.insertNodeInto(newNode, parent, index + 1);
                // Builds the path from the root to the new node so the tree can scroll it into
                // view.
                TreeNode[] paths = treeModel.getPathToRoot(newNode);
                TreePath tp = new TreePath(paths);
                pageTree.scrollPathToVisible(tp);
            }
        });
        // Adds a child under the selected node. Any node can take children, including the root.
        addChildButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkBaseInfo()) {
                    JOptionPane.showMessageDialog(null, "基础信息不完整");
                    return;
                }
                EOTPageNode pn = (EOTPageNode) pageTree.getLastSelectedPathComponent();
                if (pn == null) {
                    return;
                }
                // The selected node is the parent here, so its info supplies the inherited
                // defaults and the parentPkName.
                EOTPageInfo parentInfo = (EOTPageInfo) pn.getEntity();
                EOTPageInfo info = new EOTPageInfo();
                info.setSuperDaoName(parentInfo.getSuperDaoName());
                info.setSuperServiceName(parentInfo.getSuperServiceName());
                info.setBasePackage(parentInfo.getBasePackage());
                info.setParentPkName(parentInfo.getPkName());
                genCodeForm.setFormObject(info);
                EOTPropertyDialog dialog = new EOTPropertyDialog(genCodeForm);
                dialog.showDialog();
                if (dialog.isOk()) {
                    info = (EOTPageInfo) dialog.getResult();
                } else {
                    return;
                }
                EOTPageNode newNode = new EOTPageNode(info, info);
                // DefaultMutableTreeNode.add changes the node directly without firing model
                // events, which is why updateUI is called at the end to repaint the tree.
                pn.add(newNode);
                TreeNode[] paths = treeModel.getPathToRoot(newNode);
                TreePath tp = new TreePath(paths);
                pageTree.scrollPathToVisible(tp);
                pageTree.updateUI();
            }
        });
        // Removes the selected node together with its whole subtree. The parent check means the
        // root can never be removed.
        deleteNodeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkBaseInfo()) {
                    JOptionPane.showMessageDialog(null, "基础信息不完整");
                    return;
                }
                EOTPageNode pn = (EOTPageNode) pageTree.getLastSelectedPathComponent();
                if (pn != null && pn.getParent() != null) {
                    treeModel.removeNodeFromParent(pn);
                }

            }
        });
        // Reopens the property dialog on the selected node's own entity.
        editNodeButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                if (!checkBaseInfo()) {
                    JOptionPane.showMessageDialog(null, "基础信息不完整");
                    return;
                }
                // Checks the selection path rather than the node, so getLastSelectedPathComponent
                // below is never null.
                TreePath tp = pageTree.getSelectionPath();
                if (tp == null) {
                    return;
                }
                EOTPageNode pn = (EOTPageNode) pageTree.getLastSelectedPathComponent();
                genCodeForm.setFormObject(pn.getEntity());
                EOTPropertyDialog dialog = new EOTPropertyDialog(genCodeForm);
                dialog.showDialog();
                EOTEntity entity = new EOTPageInfo();
                // The node's entity is replaced only when the dialog is confirmed. The placeholder
                // EOTPageInfo created just above is thrown away either way.
                if (dialog.isOk()) {
                    entity = dialog.getResult();
                    pn.setEntity(entity);
                }
            }
        });
        vb.add(hp);
        return vb;
    }

    public EOTPageNode getRoot() {
        return rootNode;
    }

    /**
     * Replaces only the field. treeModel keeps its own root, and onFinish overwrites this field
     * from the model.
     */
    public void setRoot(EOTPageNode root) {
        this.rootNode = root;
    }

    private static final long serialVersionUID = 1L;

    @Override
    protected boolean onFinish() {
        EOTPageNode pn = (EOTPageNode) treeModel.getRoot();
        rootNode = pn;
        try {
            generateCode(pn);
        } catch (IOException e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "生成代码失败：" + e.getMessage());
        }
        return false;
    }

    // Writes all sources for this node, then recurses into its children.
    private void generateCode(EOTPageNode pn) throws IOException {
        // Directories must exist before the writers run, because FileWriter cannot create missing
        // parent directories and throws instead.
        this.createDirectories(pn);
        EOTPageNode parent = (EOTPageNode) pn.getParent();
        EOTPageInfo info = (EOTPageInfo) pn.getEntity();
        // getTableParamsNew runs after this and clears the column list again, then installs the
        // server's primary key and columns. The writers below therefore see the server's metadata.
        this.getTableParams(pn);
        this.getTableParamsNew(pn);
        // The domain and query-domain writers return early when an existing domain class name is
        // set. The other writers always run.
        this.writeDomainSource(pn);
        this.writeQueryDomainSource(pn);
        this.writeActionSource(pn);
        this.writeServiceSource(pn);
        this.writeDaoSource(pn);
        this.writeViewSource(pn);
        this.writeFormSource(pn);
        this.writeTableFormSource(pn);
        this.writeQueryFormSource(pn);
        this.writeResourceProperties(pn);
        // Pre-order walk: a parent's files are written before its children's. That works because
        // the parent only needs its children's class and domain names, which the children's
        // entities already hold.
        for (int i = 0; i < pn.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) pn.getChildAt(i);
            this.generateCode(child);
        }
    }

    /**
     * Creates the node's output root and its domain, ui, action, service and dao subdirectories.
     * It returns quietly at the first mkdirs failure, so later subdirectories are not attempted. A
     * writer aimed at a missing one then fails with an IOException that aborts generation.
     */
    private void createDirectories(EOTPageNode pn) {
        EOTPageInfo info = (EOTPageInfo) pn.getEntity();
        File outdir = new File(info.getPathStr());
        if (!outdir.exists()) {
            boolean success = outdir.mkdirs();
            if (!success) {
                return;
            }
        }
        File newf = new File(info.getPathStr() + "/domain");
        if (!newf.exists()) {
            boolean success = newf.mkdirs();
            if (!success) {
                return;
            }
        }
        newf = new File(info.getPathStr() + "/ui");
        if (!newf.exists()) {
            boolean success = newf.mkdirs();
            if (!success) {
                return;
            }
        }
        newf = new File(info.getPathStr() + "/action");
        if (!newf.exists()) {
            boolean success = newf.mkdirs();
            if (!success) {
                return;
            }
        }
        newf = new File(info.getPathStr() + "/service");
        if (!newf.exists()) {
            boolean success = newf.mkdirs();
            if (!success) {
                return;
            }
        }
        newf = new File(info.getPathStr() + "/dao");
        if (!newf.exists()) {
            boolean success = newf.mkdirs();
            if (!success) {
                return;
            }
        }
    }

    /**
     * Opens the dialog on its own, without an enclosing application window.
     */
    public static void main(String[] args) {
        EOTGenCodeDailogbak dialog = new EOTGenCodeDailogbak();
        dialog.showDialog();
    }

    /**
     * Returns a panel laid out left to right with BoxLayout.
     */
    private JPanel createHorizontalPanel() {
        JPanel jp = new JPanel();
        BoxLayout boxlayout = new BoxLayout(jp, BoxLayout.X_AXIS);
        jp.setLayout(boxlayout);
        return jp;
    }

    /**
     * Writes ui/<ClassName>Table.property, a text file of snippets separated by star banner lines.
     * It holds a Struts action mapping, a Spring view bean, Chinese and English message keys, and
     * a validation rules method. It reads the node's columns, so it must run after the metadata
     * loads in generateCode.
     */
    private void writeResourceProperties(EOTPageNode node)
            throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String classname = pageInfo.getClassName();

        // Lower-camel form of the class name. For example, "OrderItem" becomes "orderItem". An
        // empty class name makes substring throw StringIndexOutOfBoundsException. The other
        // writers build the same value the same way.
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "Table";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname
                + ".property");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));

        out.println("***************************配置Struts***********************************");
        // The wildcard maps "orderItem_list" to the list method of the generated Action class,
        // because {1} takes the part matched by the asterisk.
        out.println("<action name=\"" + caseName + "_*\" class=\"" + pageInfo.getBasePackage() + ".action." + classname + "Action\" method=\"{1}\">");
        out.println("<result type=\"json\"></result>");
        out.println("</action>");
        out.println("***************************配置Struts end***********************************");

        out.println("***************************配置view***********************************");
        // The bean id is caseName plus "View", which matches the "<caseName>View.title" message
        // key written below.
        out.println("<bean id=\"" + caseName + "View\"");
        out.println("\t\tclass=\"org.springframework.richclient.application.docking.vldocking.VLDockingViewDescriptor\">");
        out.println("\t\t<property name=\"viewClass\"");
        out.println("\t\t\tvalue=\"" + pageInfo.getBasePackage() + ".ui." + classname + "View" + "\" />");
        out.println("\t\t<property name=\"autoHideEnabled\" value=\"true\" />");
        out.println("\t\t<property name=\"closeEnabled\" value=\"true\" />");
        out.println("</bean>");
        out.println("***************************配置view结束***********************************");

        out.println("**************************配置中文信息***********************************");
        String opname = pageInfo.getOpName();
        out.println(caseName + "Properties.new.title=新增" + opname);
        out.println(caseName + "Properties.edit.title=编辑" + opname);
        out.println(caseName + ".confirmDelete.title=确认删除");
        out.println(caseName + ".confirmDelete.message=您确认要删除吗？");
        out.println(caseName + "Properties.dirtyCancelTitle=确认取消");
        out.println(caseName + "Properties.dirtyCancelMessage=有未保存数据，是否放弃？");
        out.println(caseName + ".title=" + opname);
        out.println(caseName + ".label=" + opname);
        out.println(caseName + ".caption=" + opname);
        out.println(caseName + ".description=" + opname);
        out.println(caseName + "View.title=" + opname);
        out.println(caseName + ".baseinfo.label=基础信息");
        out.println(caseName + ".otherinfo.label=其他信息");

        // Writes one label key per column with an empty Chinese value. For example, column QTY
        // gives "orderItem.qty.label=".
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            out.print(caseName);
            out.print(".");
            out.print(col.getColumn_name().toLowerCase());
            out.println(".label=");
        }
        out.println("**************************配置中文信息 end***********************************");


        out.println("**************************配置英文信息***********************************");
        out.println(caseName + "Properties.new.title=new " + caseName);
        out.println(caseName + "Properties.edit.title=edit " + caseName);
        out.println(caseName + "Properties.dirtyCancelMessage=dirtyCancel");
        out.println(caseName + "Properties.dirtyCancelTitle=dirtyCancel");
        out.println(caseName + ".title=" + caseName);
        out.println(caseName + ".label=" + caseName);
        out.println(caseName + ".caption=" + caseName);
        out.println(caseName + ".description=" + caseName);
        out.println(caseName + "View.title=" + caseName + "View");
        out.println(caseName + ".baseinfo.label=baseinfo");
        out.println(caseName + ".otherinfo.label=otherinfo");

        // The English labels reuse the lowercase column name as the value, such as
        // "orderItem.qty.label=qty".
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            out.print(caseName);
            out.print(".");
            out.print(col.getColumn_name().toLowerCase());
            out.println(".label=" + col.getColumn_name().toLowerCase());
        }
        out.println("**************************配置英文信息 end***********************************");


        out.println("**************************生成规则*****************************************");
        out.println("public void add" + classname + "Rules(){");
        out.println("Rules rules = new Rules(" + classname + ".class);");
        // One column can produce several rules. For example, NAME VARCHAR2(50) NOT NULL gives a
        // maxLength(50) rule and a required rule. A NUMBER(10,2) column gives getNumRange(10,2) or
        // null. Types other than VARCHAR2 and NUMBER get no type rule at all.
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            if (col.getData_type().equals("VARCHAR2")) {
                out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\",rules.maxLength(" + col.getData_length() + "));");
            }
            if (col.getData_type().equals("NUMBER")) {
                out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\",rules.or(getNumRange(" + col.getData_precision() + "," + col.getData_scale() + "), rules.eq(null)));");
            }
            if (col.getNullable().equals("N")) {
                out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\", rules.required());");
            }
        }
        out.println("addRules(rules);");
        out.println("}");
        out.println("*************************************************************************");
        out.close();
    }

    /**
     * Writes ui/<ClassName>TableForm.java, the grid form. It has two constructors that only call
     * super, a filter list equal to the column property names, child table forms, a beforeNew
     * factory and a property form factory.
     */
    private void writeTableFormSource(EOTPageNode node) throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "TableForm";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".ui;");
        out.println("import java.util.List;");
        out.println("import org.springframework.binding.form.HierarchicalFormModel;");
        out.println("import org.springframework.binding.value.ValueModel;");
        out.println("import org.springframework.context.ApplicationEvent;");
        out.println("import org.springframework.context.ApplicationListener;");
        out.println("import org.springframework.richclient.application.event.LifecycleApplicationEvent;");
        out.println("import org.springframework.richclient.command.AbstractCommand;");
        out.println("");
        out.println("import ca.odell.glazedlists.EventList;");
        out.println("");
        out.println("import com.meldavan.platform.base.EOTEntity;");
        out.println("import com.meldavan.platform.base.EOTConstant;");
        out.println("import com.meldavan.platform.base.EOTDataStore;");
        out.println("import com.meldavan.platform.base.EOTEventObject;");
        out.println("import com.meldavan.platform.gui.baseui.EOTForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTTableForm;");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        // Each child node's domain class is imported because createChildForm below names the child
        // types.
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("import " + childInfo.getDomainWholeName() + ";");
        }

        out.println("import com.meldavan.platform.gui.baseui.PropertyesDialog;");
        out.println("");
        out.println("public class " + classname + "TableForm extends EOTTableForm implements");
        out.println("    ApplicationListener {");
        out.println("");
        out.println("  /**");
        out.println("   * @Description 创建一个新的实例 " + classname + "TableForm.");
        out.println("   * ");
        out.println("   * @param parentFormModel");
        out.println("   * @param property");
        out.println("   * @param formId");
        out.println("   * @param detailType");
        out.println("   */");
        out.println("  public " + classname + "TableForm(HierarchicalFormModel parentFormModel,");
        out.println("      String property, String formId) {");
        out.println("    super(parentFormModel, property, formId);");
        out.println("  }");
        out.println(
                "  ");
        out.println("  /**");
        out.println("   * @Description 创建一个新的实例 " + classname + "TableForm.");
        out.println(
                "   *");
        out.println(
                "   * @param dataStore");
        out.println(
                "   * @param formId");
        out.println(
                "   */");
        out.println("  public " + classname + "TableForm(EOTDataStore dataStore, String formId) {");
        out.println("    super(dataStore, formId);");
        out.println(
                "  }");
        out.println("");
        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.EOTTableForm#getFilterCols()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public String[] getFilterCols() {");
        out.println("    return getColumnPropertyNames();");
        out.println("  }");
        out.println("  ");
        out.println("  /*");
        out.println("   * (non-Javadoc)");
        out.println("   * ");
        out.println("   * @see");
        out.println("   * com.meldavan.client.baseui.EOTTableForm#createDetailForm(org.springframework");
        out.println("   * .binding.form.HierarchicalFormModel,");
        out.println("   * org.springframework.binding.value.ValueModel,");
        out.println("   * org.springframework.binding.value.support.ObservableList)");
        out.println("   */");
        out.println("  @Override");
        out.println("  protected EOTTableForm createChildForm(");
        out.println("      HierarchicalFormModel parentFormModel, ValueModel valueHolder,");
        out.println("      EventList masterList) {");
        // For every child node, the generated createChildForm builds a data store and the child's
        // TableForm, gives it the child's property form, links it back to this form and registers
        // it with addChildForm. The generated method then returns null.
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("    EOTDataStore dataStore" + i + " = new EOTDataStore();");
            out.println("    " + childInfo.getClassName() + "TableForm "
                    + childInfo.getTableFormCaseName() + " = new " + childInfo.getClassName() + "TableForm("
                    + "dataStore" + i + "," + "\"" + childInfo.getCaseName() + "\");");
            out.println("    " + childInfo.getTableFormCaseName()
                    + ".setPropertyForm(new " + childInfo.getClassName() + "Form(new " + childInfo.getDomainWholeName() + "(), \"" + childInfo.getCaseName() + "\"));");
            out.println("    " + childInfo.getTableFormCaseName() + ".setParentForm(this);");
            out.println("    addChildForm(" + childInfo.getTableFormCaseName() + ");");
        }
        out.println("    return null;");
        out.println("  }");
        out.println();
        out.println("  @Override");
        out.println("  protected List registerLocalCommands() {");
        out.println("     return super.registerLocalCommands();");
        out.println("  }");
        out.println();
        out.println("  @Override");
        // The generated beforeNew gives every new row the initial use status and the new EOT
        // status before it is handed to the form.
        out.println("  public EOTEntity beforeNew() {");
        out.println("     " + pageInfo.getDomainWholeName() + " " + caseName + " = new " + pageInfo.getDomainWholeName() + "();");
        out.println("     " + caseName + ".setUsestatus(EOTConstant.USESTATUS_INITIAL);");
        out.println("     " + caseName + ".setEotstatus(EOTConstant.EOTSTATUS_NEW);");
        out.println("     return " + caseName + ";");
        out.println("  }");
        out.println();
        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.EOTTableForm#getPropertyForm()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTForm getPropertyForm() {");
        // The property form id is caseName, the same id used by the generated View's getModelId.
        out.println("    return new " + classname + "Form(new " + pageInfo.getDomainWholeName() + "(), \"" + caseName + "\");");
        out.println("  }");
        out.println("");
        out.println("}");
        out.close();
    }

    /**
     * Writes ui/<ClassName>SearchForm.java, a minimal EOTSearchForm subclass. Its constructor
     * takes a domain instance and a model id and has no form separators.
     */
    private void writeSearchFormSource(EOTPageNode node)
            throws IOException {
        String domainWholeName = "";
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "SearchForm";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));

        out.println("package " + pageInfo.getBasePackage() + ".ui;");

        out.println("import org.springframework.binding.form.FormModel;");
        out.println("import org.springframework.binding.form.support.DefaultFormModel;");
        out.println("import javax.swing.JComponent;");

        out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
        out.println("import " + domainWholeName + ";");
        out.println("public class " + fullclassname + " extends EOTSearchForm {");
        out.println("  private static final long serialVersionUID = 1L;");
        out.println("public " + fullclassname + "(" + classname + " " + caseName + ",String modelid) {");
        out.println("\tsuper(" + caseName + ");");
        out.println("\tsetId(modelid);");
        out.println("}");
        out.println(" @Override");
        out.println("  public String[] getFormSeparators(){return new String[]{};} ");
        out.println("}");
        out.close();
    }

    /**
     * Writes ui/<ClassName>QueryForm.java, an EOTQueryForm subclass. The generated View's
     * createQueryForm instantiates it with a new query-domain object.
     */
    private void writeQueryFormSource(EOTPageNode node)
            throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "QueryForm";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".ui;");
        out.println("import javax.swing.JComponent;");
        out.println("");

        out.println("import com.meldavan.platform.base.EOTEntity;");
        out.println("import org.springframework.binding.form.FormModel;");
        out.println("import org.springframework.binding.form.support.DefaultFormModel;");
        out.println("");
        out.println("import com.meldavan.platform.gui.baseui.EOTQueryForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("import " + childInfo.getDomainWholeName() + ";");
        }
        out.println("public class " + fullclassname + " extends EOTQueryForm {");
        out.println("  private static final long serialVersionUID = 1L;");
        // The generated constructor passes the query entity and the model id to super and also
        // sets the id explicitly.
        out.println("public " + fullclassname + "(EOTEntity " + "queryList ,String modelid) {");
        out.println("\tsuper(" + "queryList,modelid);");
        out.println("\tsetId(modelid);");
        out.println("}");
        out.println(" @Override");
        out.println("  public String[] getFormSeparators(){return new String[]{};} ");
        out.println("}");
        out.close();
    }

    /**
     * Writes ui/<ClassName>Form.java, the single-record editing form bound to the domain class.
     */
    private void writeFormSource(EOTPageNode node) throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "Form";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));

        out.println("package " + pageInfo.getBasePackage() + ".ui;");
        out.println("import javax.swing.JComponent;");
        out.println("");
        out.println("import org.springframework.binding.form.FormModel;");
        out.println("import org.springframework.binding.form.support.DefaultFormModel;");
        out.println("");
        out.println("import com.meldavan.platform.gui.baseui.EOTForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        out.println("public class " + fullclassname + " extends EOTForm {");
        out.println("  private static final long serialVersionUID = 1L;");
        out.println("public " + fullclassname + "(" + pageInfo.getDomainWholeName() + " " + caseName + ",String modelid) {");
        out.println("\tsuper(" + caseName + ",modelid);");
        out.println("\tsetId(modelid);");
        out.println("}");
        out.println(" @Override");
        // The separator ids "baseinfo" and "otherinfo" line up with the
        // "<caseName>.baseinfo.label" and "<caseName>.otherinfo.label" keys that
        // writeResourceProperties emits.
        out.println("  public String[] getFormSeparators(){return new String[]{" + "\"baseinfo\",\"otherinfo\"};} ");
        out.println("}");
        out.close();
    }

    /**
     * Writes ui/<ClassName>View.java, an AbstractMasterView. It ties the other generated UI
     * classes together by naming them directly, so writeFormSource, writeTableFormSource and
     * writeQueryFormSource must produce the same class names.
     */
    private void writeViewSource(EOTPageNode node) throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String domainWholeName = "";
        String fullclassname = classname + "View";
        File f = new File(pageInfo.getPathStr() + "/ui", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".ui;");
        out.println("import com.meldavan.platform.base.EOTDataStore;");
        out.println("import com.meldavan.platform.base.EOTEntity;");
        out.println("import com.meldavan.platform.gui.baseui.AbstractMasterView;");
        out.println("import com.meldavan.platform.gui.baseui.EOTForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;");
        out.println("import com.meldavan.platform.gui.baseui.EOTTableForm;");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        out.println("import " + pageInfo.getQueryDomainWholeName() + ";");

        out.println("public class " + fullclassname + " extends AbstractMasterView{");

        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getFormID()");
        out.println("   */");

        out.println("  /* (non-Javadoc)");
        out.println("   * @see org.springframework.richclient.application.support.AbstractView#getId()");
        out.println("   */");
        out.println("  @Override");
        // The model id is caseName, which is also the prefix of all message keys and part of the
        // view bean id in the property file.
        out.println("  public String getModelId() {");
        out.println("    return \"" + caseName + "\";");
        out.println("  }");
        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getPropertyForm()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTForm getPropertyForm() {");
        out.println("    return new " + classname + "Form(new " + pageInfo.getDomainWholeName() + "(), getModelId());");
        out.println("  }");

        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getTableForm()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTTableForm getTableForm() {");
        out.println("    EOTDataStore dataStore = new EOTDataStore();");
        // Each call of the generated getTableForm builds a new data store for the table form.
        out.println("    return new " + classname + "TableForm(dataStore, getModelId());");
        out.println("  }");
        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#clearSearch()");
        out.println("   */");
        out.println("  @Override");
        out.println("  protected void clearSearch() {");
        out.println("    ");
        out.println("  }");

        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#createSearchForm()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTSearchForm createSearchForm() {");
        // The generated view returns null for its search form.
        out.println("    return null;");
        out.println("  }");

        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getEOTEntity()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTEntity getEOTEntity() {");
        out.println("    return new " + pageInfo.getDomainWholeName() + "();");
        out.println("  }");
        out.println("  ");
        out.println("  /* (non-Javadoc)");
        out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#createQueryForm()");
        out.println("   */");
        out.println("  @Override");
        out.println("  public EOTForm createQueryForm() {");
        // Builds the query form on a new instance named after the domain's whole name plus
        // "Query". That matches the <ClassName>Query class that writeQueryDomainSource writes into
        // the domain package.
        out.println("    return new " + classname + "QueryForm(new " + pageInfo.getDomainWholeName() + "Query(),getModelId());");
        out.println("  }");
        out.println("}");
        out.close();
    }

    /**
     * Writes dao/<ClassName>Dao.java, a Hibernate DAO that extends the configured super DAO class.
     * It has save, delete, find, merge and attach methods, each logging and rethrowing any
     * RuntimeException.
     */
    private void writeDaoSource(EOTPageNode node) throws IOException {
        String domainWholeName = "";
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol;
        pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = pageInfo.getClassName() + "Dao";
        File f = new File(pageInfo.getPathStr() + "/dao", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".dao;");
        out.println("import java.util.List;");
        out.println("");
        out.println("import org.hibernate.LockOptions;");
        out.println("import org.hibernate.Query;");
        out.println("import org.hibernate.Session;");
        out.println("import org.hibernate.SessionFactory;");
        out.println("import org.hibernate.criterion.Example;");
        out.println("import org.slf4j.Logger;");
        out.println("import org.slf4j.LoggerFactory;");
        out.println("import org.springframework.beans.factory.annotation.Autowired;");
        out.println("import org.springframework.beans.factory.annotation.Qualifier;");
        out.println("import org.springframework.context.ApplicationContext;");
        out.println("import org.springframework.stereotype.Component;");
        out.println("");
        out.println("import " + pageInfo.getSuperDaoName() + ";");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        // The Spring bean name caseName plus "Dao" is what the generated service's @Qualifier asks
        // for, so both writers must derive caseName the same way.
        out.println("@Component(value=\"" + caseName + "Dao\")");
        out.println(
                "public class " + fullclassname + "  extends " + pageInfo.getSuperDaoName() + "{");
        out.println("private static final Logger log = LoggerFactory");
        out.println(".getLogger(" + fullclassname + ".class);");
        out.println("@Autowired");
        out.println("@Qualifier(\"sessionFactory\")");
        out.println("private SessionFactory sessionFactory;");
        out.println("public " + fullclassname + "(){");
        out.println("}");
        out.println(" public void setSessionFactory(SessionFactory sessionFactory) {");
        out.println("this.sessionFactory = sessionFactory;");
        out.println(
                "}");
        out.println("protected Session getCurrentSession() {");
        out.println("return sessionFactory.getCurrentSession();");
        out.println(
                "}");
        out.println("protected void initDao() {");
        out.println(
                "}");
        out.println("public void save(" + pageInfo.getDomainWholeName() + " transientInstance) {");
        out.println("log.debug(\"saving " + pageInfo.getDomainWholeName() + " instance\");");
        out.println("try {");
        out.println("getCurrentSession().save(transientInstance);");
        out.println("log.debug(\"save successful\");");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"save failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");

        out.println(
                "public void delete(" + pageInfo.getDomainWholeName() + " persistentInstance) {");
        out.println("log.debug(\"deleting " + pageInfo.getDomainWholeName() + " instance\");");

        out.println("try {");
        out.println("getCurrentSession().delete(persistentInstance);");
        out.println("log.debug(\"delete successful\");");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"delete faile\", re);");
        out.println(
                "throw re;");
        out.println(
                "}");
        out.println(
                "}");
        out.println("public " + pageInfo.getDomainWholeName() + " findById(java.lang.Long id) {");

        out.println("log.debug(\"getting " + pageInfo.getDomainWholeName() + " instance with id: \" + id);");
        out.println("try {");
        out.println(" " + pageInfo.getDomainWholeName() + " instance = (" + pageInfo.getDomainWholeName() + ") getCurrentSession().get(");

        out.println("\"" + pageInfo.getDomainWholeName() + "\", id);");
        out.println("return instance;");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"get failed\", re);");
        out.println("throw re;");
        out.println(
                " }");
        out.println(
                "}");

        out.println(
                "public List findByExample(" + pageInfo.getDomainWholeName() + " instance) {");
        out.println("log.debug(\"finding " + pageInfo.getDomainWholeName() + " instance by example\");");

        out.println("try {");
        out.println("List results = getCurrentSession()");
        out.println(".createCriteria(\"" + pageInfo.getDomainWholeName() + "\")");
        out.println(".add(Example.create(instance)).list();");
        out.println("log.debug(\"find by example successful, result size: \"");
        out.println("+ results.size());");
        out.println("return results;");
        out.println("} catch (RuntimeException re) {");

        out.println("log.error(\"find by example failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");

        // The generated findByProperty appends the property name into the HQL text and binds the
        // value to positional parameter 0.
        out.println("public List findByProperty(String propertyName, " + pageInfo.getDomainWholeName() + " value) {");
        out.println("log.debug(\"finding " + pageInfo.getDomainWholeName() + " instance with property: \" + propertyName");

        out.println("+ \", value: \" + value);");
        out.println("try {");
        out.println("String queryString = \"from " + pageInfo.getDomainWholeName() + " as model where model.\"");
        out.println("+ propertyName + \"= ?\";");
        out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);");

        out.println("query" + caseName + ".setParameter(0, value);");
        out.println("return query" + caseName + ".list();");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"find by property name failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");

        out.println(
                "public List findByOpcode(" + pageInfo.getDomainWholeName() + " opcode) {");
        out.println("return findByProperty(\"\", opcode);");
        out.println(
                "}");

        out.println(
                "public List findAll() {");
        out.println("log.debug(\"finding all " + pageInfo.getDomainWholeName() + " instances\");");

        out.println("try {");
        out.println("String queryString = \"from " + pageInfo.getDomainWholeName() + "\";");

        out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);");
        out.println("return query" + caseName + ".list();");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"find all failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");


        out.println("public " + pageInfo.getDomainWholeName() + " merge(" + pageInfo.getDomainWholeName() + " detachedInstance) {");

        out.println("log.debug(\"merging " + pageInfo.getDomainWholeName() + " instance\");");
        out.println("try {");
        out.println("" + pageInfo.getDomainWholeName() + " result = (" + pageInfo.getDomainWholeName() + ") getCurrentSession().merge(");

        out.println("detachedInstance);");
        out.println("log.debug(\"merge successful\");");
        out.println("return result;");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"merge failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");


        out.println(
                "public void attachDirty(" + pageInfo.getDomainWholeName() + " instance) {");
        out.println("log.debug(\"attaching dirty " + pageInfo.getDomainWholeName() + " instance\");");

        out.println("try {");
        out.println("getCurrentSession().saveOrUpdate(instance);");
        out.println("log.debug(\"attach successful\");");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"attach failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");


        // The generated attachClean reattaches an instance with LockOptions.NONE, which gets no
        // database lock.
        out.println(
                "public void attachClean(" + pageInfo.getDomainWholeName() + " instance) {");
        out.println("log.debug(\"attaching clean " + pageInfo.getDomainWholeName() + " instance\");");
        out.println("try {");
        out.println("getCurrentSession().buildLockRequest(LockOptions.NONE).lock(");

        out.println("instance);");
        out.println("log.debug(\"attach successful\");");
        out.println(
                "} catch (RuntimeException re) {");

        out.println("log.error(\"attach failed\", re);");
        out.println("throw re;");
        out.println(
                "}");
        out.println(
                "}");


        // The static lookup fetches the DAO from an ApplicationContext by the same bean name the
        // @Component annotation declares.
        out.println(
                "public static " + fullclassname + " getFromApplicationContext(");
        out.println("ApplicationContext ctx) {");
        out.println("return (" + fullclassname + ") ctx.getBean(\"" + caseName + "Dao\");");
        out.println(
                "}");


        out.println(
                "@Override");
        // getEntityClass and getLog are overrides that the super DAO class relies on to know the
        // entity type and the logger.
        out.println("public Class getEntityClass() {");
        out.println("return " + pageInfo.getDomainWholeName() + ".class;");
        out.println(
                "}");
        out.println(
                "@Override");
        out.println("public Logger getLog() {");
        out.println("return log;");
        out.println(
                "}");
        out.println(
                "}");
        out.close();

    }

    /**
     * Writes service/<ClassName>Service.java, a transactional Spring service extending the
     * configured super service. Its only body is a DAO property and a no-argument constructor.
     */
    private void writeServiceSource(EOTPageNode node) throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String classname = pageInfo.getClassName();
        String fullclassname = classname + "Service";
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String domainWholeName = "";
        File f = new File(pageInfo.getPathStr() + "/service", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));

        out.println("package " + pageInfo.getBasePackage() + ".service;");
        out.println("import org.apache.log4j.Logger;");
        out.println("import java.util.List;");
        out.println("import java.util.Map;");
        out.println("import org.springframework.beans.factory.annotation.Autowired;");
        out.println("import org.springframework.beans.factory.annotation.Qualifier;");
        out.println("import org.springframework.stereotype.Service;");
        out.println("import org.springframework.transaction.annotation.Transactional;");
        out.println("");
        out.println("import com.meldavan.platform.server.dao.EOTDao;");
        out.println("import " + pageInfo.getSuperServiceName() + ";");
        out.println("import " + pageInfo.getBasePackage() + ".dao." + classname + "Dao;");
        out.println("import " + pageInfo.getDomainWholeName() + ";");
        // Child domain classes are imported even though the generated service body names none of
        // them.
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("import " + childInfo.getDomainWholeName() + ";");
        }
        // The bean name caseName plus "Service" is what the generated Action's @Qualifier injects,
        // completing the Action to Service to DAO chain by bean name.
        out.println("@Service(value=\"" + caseName + "Service\")");
        out.println("@Transactional");
        out.println("public class " + fullclassname + " extends " + pageInfo.getSuperServiceName() + " {");
        out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);");

        out.println("private EOTDao dao;");
        out.println("public EOTDao getDao() {");
        out.println("   return dao;\t");
        out.println("}");
        out.println("@Autowired");
        // The DAO is injected by bean name, caseName plus "Dao", which matches the @Component
        // value written by writeDaoSource.
        out.println("@Qualifier(\"" + caseName + "Dao\")");
        out.println("public void setDao(EOTDao dao) {");
        out.println("    this.dao = dao;");
        out.println("}");
        out.println("public " + fullclassname + "() {");
        out.println("   super();");
        out.println(
                "}");
        out.println(
                "}");
        out.close();

    }

    /**
     * Writes action/<ClassName>Action.java. Its class name matches the one referenced by the
     * Struts mapping in the property file.
     */
    private void writeActionSource(EOTPageNode node) throws IOException {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase()
                + pageInfo.getClassName().substring(1);
        String fullclassname = classname + "Action";
        File f = new File(pageInfo.getPathStr() + "/action", fullclassname + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));

        out.println("package " + pageInfo.getBasePackage() + ".action;");
        out.println("import org.apache.log4j.Logger;");
        out.println("import org.springframework.beans.factory.annotation.Autowired;");
        out.println("import org.springframework.beans.factory.annotation.Qualifier;");
        out.println("import org.springframework.stereotype.Component;");
        out.println("");
        out.println("import com.meldavan.platform.server.action.EOTServerAction;");
        out.println("import com.meldavan.platform.server.service.EOTService;");
        out.println("import " + pageInfo.getBasePackage() + ".service." + classname + "Service;");
        out.println("@Component");
        out.println("public class " + fullclassname + " extends EOTServerAction{");
        out.println("  private static final long serialVersionUID = 1L;");
        out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);");
        out.println("  public EOTService service;");
        out.println("  public EOTService getService() {");
        out.println("     return service;");
        out.println(
                "  }");
        out.println("  @Autowired");
        // The service is injected by the bean name that writeServiceSource assigns.
        out.println("  @Qualifier(\"" + caseName + "Service\")");
        out.println("  public void setService(EOTService service) {");
        out.println("     this.service = service;");
        out.println("  }");
        out.println(
                "}");
        out.close();
    }

    /**
     * Writes domain/<ClassName>.java, the JPA entity with a primary key, column fields, child
     * collections, a parent back reference and the EOTEntity overrides for child data and property
     * lists.
     */
    private void writeDomainSource(EOTPageNode node) throws IOException {

        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        // A non-empty existing domain name means an existing class is reused, so nothing is
        // written. writeQueryDomainSource makes the same check.
        if (pageInfo.getExistDomainWholeName() != null && pageInfo.getExistDomainWholeName().length() > 0) {
            return;
        }
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String classname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase() + pageInfo.getClassName().substring(1);
        String fullclassname = pageInfo.getDomainWholeName();
        classname = pageInfo.getClassName();
        File f = new File(pageInfo.getPathStr() + "/domain", classname
                + ".java");
        // FileWriter creates or truncates the file anyway, so any existing contents are replaced.
        if (!f.exists()) {
            f.createNewFile();
        }
        PrintWriter out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".domain;");
        out.println("import java.util.*;");
        out.println("import java.math.BigDecimal;");
        out.println();
        out.println("import javax.persistence.CascadeType;");
        out.println("import javax.persistence.Column;");
        out.println("import javax.persistence.Entity;");
        out.println("import javax.persistence.FetchType;");
        out.println("import javax.persistence.GeneratedValue;");
        out.println("import javax.persistence.GenerationType;");
        out.println("import javax.persistence.Id;");
        out.println("import javax.persistence.JoinColumn;");
        out.println("import javax.persistence.ManyToOne;");
        out.println("import javax.persistence.OneToMany;");
        out.println("import javax.persistence.SequenceGenerator;");
        out.println("import javax.persistence.Table;");
        out.println();
        out.println("import org.hibernate.annotations.NotFound;");
        out.println("import org.hibernate.annotations.NotFoundAction;");
        out.println();
        out.println("");
        out.println("");
        out.println();
        out.println("import com.meldavan.platform.base.EOTEntity;");
        out.println("import java.io.IOException;");
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("import " + childInfo.getDomainWholeName() + ";");
        }
        out.println("import com.meldavan.platform.richclient.EOTDefObj;");
        out.println();
        out.println("@Entity");
        out.println("@Table(name=\"" + pageInfo.getTableName() + "\")");
        out.println("");
        out.println("public class " + classname + " extends EOTEntity{");
        out.println("   private static final long serialVersionUID = 1L;");
        // The key block is written only when a primary key column is known. getAllProperties
        // further down also adds the key only when it is known.
        if (pkCol != null) {
            // The key field uses the lowercase column name, and the accessors upper-case only its
            // first letter. For example, ORDER_ID becomes field order_id with getOrder_id and
            // setOrder_id.
            String pkColName1 = pkCol.getColumn_name().toLowerCase();
            String pkColName2 = pkColName1.substring(0, 1).toUpperCase() + pkColName1.substring(1);
            out.println();
            out.println("@Id");
            // Generator and sequence are both named after the table. For example, table T_ORDER
            // uses the sequence and generator "T_ORDER_seq".
            out.println("@GeneratedValue(strategy=GenerationType.AUTO,generator=\"" + pageInfo.getTableName() + "_seq\")");
            out.println("@SequenceGenerator(name=\"" + pageInfo.getTableName() + "_seq\",sequenceName=\""
                    + pageInfo.getTableName() + "_seq\")");
            out.println("private Long " + pkColName1 + ";");
            out.println();
            out.println("public Long get" + pkColName2 + "() {");
            out.println("   return " + pkColName1 + ";");
            out.println("}");
            out.println();
            out.println("public void set" + pkColName2 + "(Long " + pkColName1 + ") {");
            out.println("   this." + pkColName1 + " = " + pkColName1 + ";");
            out.println("}");
            out.println();
            out.println("public " + classname + "() {");
            out.println("}");
            out.println();
            // The generated EOTDefObj constructor marks the instance with key -1.
            out.println("public " + classname + "(EOTDefObj eotDefObj) {");
            out.println("   // insert into " + pageInfo.getTableName() + "(" + pkColName1 + ") values(-1);");
            out.println("   this.set" + pkColName2 + "(Long.valueOf(-1));");
            out.println("}");
            out.println();
        }
        List<String> colNameList = new ArrayList<String>();
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            // The parent key column is skipped because the many-to-one field written further down
            // maps that column through @JoinColumn. The eotstatus, wf_status and processInstanceId
            // columns are skipped too. All four comparisons ignore case.
            if (col.getColumn_name().equalsIgnoreCase(pageInfo.getParentPkName())) {
                continue;
            }
            if (col.getColumn_name().equalsIgnoreCase("eotstatus")) {
                continue;
            }
            if (col.getColumn_name().equalsIgnoreCase("wf_status")) {
                continue;
            }
            if (col.getColumn_name().equalsIgnoreCase("processInstanceId")) {
                continue;
            }
            // @Column keeps the database column name as it is, while the Java field name is the
            // lowercase form, so the mapping still reaches the original column.
            out.println("@Column(name=\"" + col.getColumn_name() + "\")");
            if (col.getDBType().equals("String")) {
                out.println("");
            }
            out.println("private " + col.getDBType() + " " + col.getColumn_name().toLowerCase() + ";");
            colNameList.add(col.getColumn_name());
        }
        out.println();

        // Each child gets a cascading lazy one-to-many list. mappedBy is this class's lower-camel
        // name, which matches the field the child's writer emits in its own many-to-one block. For
        // example, parent Order with child OrderItem gets orderItems, mapped by "order".
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("@OneToMany(cascade = CascadeType.ALL, mappedBy = \"" + caseName + "\", fetch = FetchType.LAZY)");
            out.println("private List<" + childInfo.getDomainWholeName() + "> "
                    + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "s = new ArrayList<" + childInfo.getDomainWholeName() + ">();");
            out.println();
            out.println("public List<" + childInfo.getDomainWholeName() + "> get" + childInfo.getClassName() + "s() {");
            out.println("   return " + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "s;");
            out.println("}");
            out.println();
            out.println("public void set" + childInfo.getClassName() + "s(List<" + childInfo.getDomainWholeName() + "> "
                    + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "s) {");
            out.println("   this." + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "s = "
                    + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "s;");
            out.println("}");
            out.println();
        }
        // The generated getChildDataByFormId matches the form id against each child's lower-camel
        // class name and returns that child list. It returns null for an unknown id.
        out.println("@Override");
        out.println("public List<EOTEntity> getChildDataByFormId(String childFormId) {");
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("   if (\"" + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "\".equals(childFormId)) {");
            out.println("     List details = this.get" + childInfo.getClassName() + "s();");
            out.println("     return (List<EOTEntity>) details;");
            out.println("   }");
        }
        out.println("   return null;");
        out.println("}");
        out.println();
        out.println("@Override");
        out.println("public String[] getChildsID() {");
        out.println("   return new String[] { ");

        // The comma is printed before every entry except the first. With no children, the array
        // literal is empty.
        for (int i = 0; i < node.getChildCount(); i++) {
            if (i > 0) {
                out.print(",");
            }
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("\"" + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "\"");
        }
        out.println("};");
        out.println("}");

        out.println("@Override");
        // For a matching child id, the generated distributeChild makes sure the child list exists.
        // It returns early, without calling super, when the incoming list is null or empty. An
        // item already in the list, by equals, is replaced with its deep clone, and any other item
        // is appended. A clone failure is printed and the item is then appended as is.
        out.println("public void distributeChild(String childFormId) {");
        out.println("   List list = getChilds().get(childFormId);");
        for (int i = 0; i < node.getChildCount(); i++) {
            EOTPageNode child = (EOTPageNode) node.getChildAt(i);
            EOTPageInfo childInfo = (EOTPageInfo) child.getEntity();
            out.println("   if (\"" + childInfo.getClassName().substring(0, 1).toLowerCase() + childInfo.getClassName().substring(1) + "\".equals(childFormId)) {");
            out.println("     List<" + childInfo.getDomainWholeName() + "> detailsData = this.get" + childInfo.getClassName() + "s();");
            out.println("     if (detailsData == null) {");
            out.println("       detailsData = new ArrayList<" + childInfo.getDomainWholeName() + ">();");
            out.println("       this.set" + childInfo.getClassName() + "s(detailsData);");
            out.println("     }");
            out.println("     if (list == null || list.size() <= 0) {");
            out.println("       return;");
            out.println("     }");
            out.println("     for (int i = 0; i < list.size(); i++) {");
            out.println("        if (detailsData.contains((" + childInfo.getDomainWholeName() + ") ((" + childInfo.getDomainWholeName() + ") list.get(i)))) {");
            out.println("           try {");
            out.println("              EOTEntity entity = ((" + childInfo.getDomainWholeName() + ") list.get(i)).deepClone();");
            out.println("              detailsData.remove(((" + childInfo.getDomainWholeName() + ") list.get(i)));");
            out.println("              detailsData.add((" + childInfo.getDomainWholeName() + ") entity);");
            out.println("              continue;");
            out.println("           } catch (ClassNotFoundException | IOException e) {");
            out.println("              e.printStackTrace();");
            out.println("           }");
            out.println("         }");
            out.println("         detailsData.add((" + childInfo.getDomainWholeName() + ") ((" + childInfo.getDomainWholeName() + ") list.get(i)));");
            out.println("        }");
            out.println("      }");
        }
        // Reached for ids that match no child, and for matching ids after the merge loop finishes.
        out.println("      super.distributeChild(childFormId);");
        out.println("    }");
        // Only nodes below the root have a parent in the tree, so only they get the many-to-one
        // reference.
        EOTPageNode parentNode = (EOTPageNode) node.getParent();
        if (parentNode != null) {
            EOTPageInfo parentInfo = (EOTPageInfo) parentNode.getEntity();
            String parentCaseName = parentInfo.getClassName().substring(0, 1).toLowerCase()
                    + parentInfo.getClassName().substring(1);
            out.println("@ManyToOne(cascade=CascadeType.REFRESH, optional=false)");
            // The join column is this node's parentPkName, which the sibling and child actions
            // copied from the parent's pkName. It refers to the parent's primary key column.
            out.println("@JoinColumn(name=\"" + pageInfo.getParentPkName() + "\", referencedColumnName=\""
                    + parentInfo.getPkName() + "\")");
            out.println("private " + parentInfo.getDomainWholeName() + " " + parentCaseName + " = new " + parentInfo.getDomainWholeName() + "();");
            out.println("public " + parentInfo.getDomainWholeName() + " get" + parentInfo.getClassName() + "(" + ") {");
            out.println("   return " + parentCaseName + ";");
            out.println("}");
            out.println();
            out.println("public void set" + parentInfo.getClassName() + "(" + "" + parentInfo.getDomainWholeName() + " " + parentCaseName + ") {");
            out.println("   this." + parentCaseName + " = " + parentCaseName + ";");
            out.println("}");
            out.println();
        }
        out.println("@Override");
        out.println("public int compareTo(Object o) {");
        out.println("  // TODO Auto-generated method stub");
        out.println("  return 0;");
        out.println("}");
        out.println();


        out.println(" public String[] getAllProperties(){");
        StringBuffer sb = new StringBuffer();
        sb.append("new String[]{");
        // Builds a quoted, comma-separated list of lowercase column names and then appends the
        // key. For example, NAME and QTY with key ID give new String[]{"name","qty","id"}. The
        // endsWith("{") test keeps the first entry from getting a leading comma.
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            if (!sb.toString().endsWith("{")) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(col.getColumn_name().toLowerCase());
            sb.append("\"");
        }
        if (pkCol != null) {
            if (!sb.toString().endsWith("{")) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(pkCol.getColumn_name().toLowerCase());
            sb.append("\"");
        }
        sb.append("}");
        out.println("return " + sb.toString() + ";");
        out.println(" }");
        out.println();
        // The helper's result has its first character dropped, and the rest is wrapped in a new
        // array literal for the second properties method.
        StringBuffer newSb = ReadEntityPropertiesUtil.replaceProperties(sb);
        out.println(" public String[] getllPropertiesNew(){");
        out.println("   return new String[]{" + newSb.toString().substring(1) + "};");
        out.println("}");
        out.println();
        out.println("@Override");
        out.println("public String getDescription() {");
        out.println("return null;");
        out.println("}}");
        out.close();
    }

    /**
     * Reads primary key and column metadata for the node's table from Oracle's user_constraints,
     * user_cons_columns, user_tab_columns and user_col_comments views, using the upper-cased table
     * name. Any exception is printed and not rethrown, so generation continues with whatever was
     * loaded.
     */
    public void getTableParams(EOTPageNode node) {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol;
        pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        // The column list is cleared before loading, and rows are appended to cols, so repeated
        // calls do not pile up duplicates.
        pageInfo.getCols().clear();
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            con = this.getConnection();
            String pksql = "select cu.* from user_cons_columns cu, user_constraints au where cu.constraint_name = au.constraint_name and au.constraint_type = 'P' and au.table_name = ?";
            ps = con.prepareStatement(pksql);
            ps.setString(1, pageInfo.getTableName().toUpperCase());
            System.out.println(pksql);
            rs = ps.executeQuery();
            // Only the first key row is used, so for a multi-column key only one column name goes
            // into pkCol.
            if (rs.next()) {
                pkCol.setColumn_name(rs.getString("COLUMN_NAME"));
            }
            // Nulling the closed handles stops the finally block from closing them again.
            rs.close();
            ps.close();
            rs = null;
            ps = null;
            String sql = "select t.*,c.COMMENTS from user_tab_columns t,user_col_comments c where t.table_name = c.table_name and t.column_name = c.column_name and t.table_name = ?";
            ps = con.prepareStatement(sql);
            ps.setString(1, pageInfo.getTableName().toUpperCase());
            rs = ps.executeQuery();
            while (rs.next()) {
                DBColumn col = new DBColumn(rs.getString("COLUMN_NAME"), rs.getString("DATA_TYPE"),
                        rs.getInt("DATA_LENGTH"), rs.getInt("DATA_PRECISION"), rs.getInt("DATA_SCALE"), rs.getString("NULLABLE"));
                // The key's own row is not kept as an ordinary column. Its type, precision, scale
                // and nullability are copied into pkCol instead.
                if (col.equals(pkCol)) {
                    pkCol.setData_precision(col.getData_precision());
                    pkCol.setData_scale(col.getData_scale());
                    pkCol.setData_type(col.getData_type());
                    pkCol.setNullable(col.getNullable());
                    continue;
                }
                cols.add(col);
            }
            rs.close();
            ps.close();
            rs = null;
            ps = null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the result set, the statement and the connection separately, so a failure
            // closing one still lets the others close.
            try {
                if (rs != null)
                    rs.close();
            } catch (SQLException e1) {
                e1.printStackTrace();
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }
            if (con != null) {
                try {
                    con.close();
                } catch (SQLException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a request to the "eotserver" target with command "system_" plus commandId, so
     * "getTableCols" becomes "system_getTableCols". params must not be null, because its keys are
     * read without a check.
     */
    public Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {
        Courier reqCourier = new Courier();
        if (entityList != null && entityList.size() > 0) {
            // The list is tagged with its first element's class. A null or empty list is sent as
            // an empty ArrayList under the same "entitys" key.
            reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
        } else {
            reqCourier.addObject("entitys", new ArrayList<EOTEntity>());
        }
        Set keySet = params.keySet();
        for (Iterator iterator = keySet.iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            reqCourier.addObject(key, params.get(key));
        }
        EOTReqHelper reqHelper = new EOTReqHelper();
        Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_" + commandId);
        return respCourier;
    }

    /**
     * Asks the server for the node's table metadata by sending its own EOTPageInfo. It then copies
     * the returned primary key and columns onto the local info that the writers read.
     */
    public void getTableParamsNew(EOTPageNode node) {
        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        pageInfo.getCols().clear();
        List entitys = new ArrayList();
        entitys.add(pageInfo);
        Courier sendRequest = sendRequest("getTableCols", entitys, new HashMap());
        List resultList = (List) sendRequest.getParamMap().get("entitys");
        // Only the first returned entity is used. An empty result list makes get(0) throw
        // IndexOutOfBoundsException, which stops generation.
        EOTPageInfo result = (EOTPageInfo) resultList.get(0);
        pageInfo.setPkCol(result.getPkCol());
        pageInfo.setCols(result.getCols());
    }

    /**
     * Writes domain/<ClassName>Query.java. It holds one HighQuery field per column, and one for
     * the key when known, each typed by the column's Java type class. The query form and the
     * View's createQueryForm use it.
     */
    private void writeQueryDomainSource(EOTPageNode node) throws IOException {

        EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
        if (pageInfo.getExistDomainWholeName() != null && pageInfo.getExistDomainWholeName().length() > 0) {
            return;
        }
        DBColumn pkCol = pageInfo.getPkCol();
        List<DBColumn> cols = pageInfo.getCols();
        String fullclassname = pageInfo.getClassName();
        String caseName = pageInfo.getClassName().substring(0, 1)
                .toLowerCase() + pageInfo.getClassName().substring(1);
        File f = new File(pageInfo.getPathStr() + "/domain", fullclassname + "Query" + ".java");
        PrintWriter out;
        out = new PrintWriter(new FileWriter(f));
        out.println("package " + pageInfo.getBasePackage() + ".domain;");
        out.println("import java.util.Date;");
        out.println("");
        out.println("import javax.persistence.Column;");
        out.println("import javax.persistence.Entity;");
        out.println("import javax.persistence.GeneratedValue;");
        out.println("import javax.persistence.GenerationType;");
        out.println("import javax.persistence.Id;");
        out.println("import javax.persistence.SequenceGenerator;");
        out.println("import javax.persistence.Table;");
        out.println("");
        out.println("");
        out.println("");
        out.println("import com.meldavan.platform.gui.query.domain.HighQuery;");
        out.println("import com.meldavan.platform.base.EOTEntity;");
        out.println("public class " + pageInfo.getClassName() + "Query" + " extends EOTEntity {");
        out.println("  private static final long serialVersionUID = 1L;");
        if (pkCol != null) {
            out.println("private HighQuery " + pkCol.getColumn_name().toLowerCase() + "= new HighQuery(" + pkCol.getDBType() + ".class);");
        }
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            // For example, a column QTY with Java type Long becomes a field qty initialized with
            // new HighQuery(Long.class).
            out.println("private HighQuery " + col.getColumn_name().toLowerCase() + "= new HighQuery(" + col.getDBType() + ".class);");
        }

        out.println("@Override");
        out.println("public int compareTo(Object o) {");
        out.println("  // TODO Auto-generated method stub");
        out.println("  return 0;");
        out.println("}");
        // Builds the same property-name list as the domain class, columns first and then the key.
        out.println(" public String[] getAllProperties(){");
        StringBuffer sb = new StringBuffer();
        sb.append("new String[]{");
        for (int i = 0; i < cols.size(); i++) {
            DBColumn col = cols.get(i);
            if (!sb.toString().endsWith("{")) {
                sb.append(",");
            }
            sb.append("\"");
            sb.append(col.getColumn_name().toLowerCase());
            sb.append("\"");
        }
        sb.append(",");
        sb.append("\"");
        sb.append(pkCol.getColumn_name().toLowerCase());
        sb.append("\"");
        sb.append("}");
        out.println("return " + sb.toString() + ";");
        out.println(" }");
        out.println("@Override");
        out.println("public String getDescription() {");
        out.println("return null;");
        out.println("}}");
        out.close();

    }

    /**
     * Gives a component a preferred size of 120 by 27 pixels.
     */
    private void setDefaultSize(JComponent comp) {
        comp.setPreferredSize(new Dimension(120, 27));
    }

    /**
     * Opens a new JDBC connection on every call. The caller owns it and must close it, as
     * getTableParams does in its finally block.
     */
    public static Connection getConnection() throws ClassNotFoundException, SQLException {
        String driverClassName = "oracle.jdbc.driver.OracleDriver";
        String url = "jdbc:oracle:thin:@203.0.113.10:1521:orcl";
        String username = "DB_USERNAME";
        String password = "DB_PASSWORD";
        // Loading the driver class by name registers it with DriverManager before the connection
        // request.
        Class.forName(driverClassName);
        Connection con = DriverManager.getConnection(url, username, password);
        return con;
    }

    /**
     * Passes the title straight to the superclass.
     */
    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Passes the title-pane text straight to the superclass.
     */
    @Override
    public void setTitlePaneTitle(String titleAreaText) {
        super.setTitlePaneTitle(titleAreaText);
    }
}
