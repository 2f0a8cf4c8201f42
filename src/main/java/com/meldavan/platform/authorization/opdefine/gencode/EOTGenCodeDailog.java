/*
 * Builds a tree of page definitions in a dialog and, when the dialog finishes, writes a set of
 * source and configuration files for every node of that tree. The user first fills the base form
 * (base package, operation name, super DAO and super service class names), then uses four buttons
 * to add sibling or child nodes, delete nodes, or edit a node through a property dialog; each node
 * carries an EOTPageInfo describing one table and class. onFinish hands the model's root to
 * generateProject, which walks the tree depth-first: for each node it creates output directories,
 * asks the server for the table's columns and primary key, then writes domain, query, action,
 * service, DAO, view, form, table form, query form and a text file of configuration snippets. A
 * parent's files import and wire up its children, so they read the children's class and domain
 * names, but never their columns.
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
 * Dialog whose field initializers depend on declaration order: pageInfo must exist before baseForm
 * and rootNode are built from it, and rootNode before treeModel wraps it.
 */
public class EOTGenCodeDailog extends TitledApplicationDialog {
  /**
   * Check-box tree over treeModel; its current selection is the target of all four node buttons.
   */
  private CheckBoxTree nodeTree;
  /**
   * One form shared by every add and edit dialog; each button handler replaces its form object
   * before opening an EOTPropertyDialog around it, so only one property edit can be in progress at
   * a time.
   */
  private EOTGenCodeForm propertyForm;
  /**
   * The same EOTPageInfo is handed to baseForm and to rootNode below, so values committed in the
   * base form are what the root node carries and what child nodes copy their package and super
   * class names from.
   */
  EOTPageInfo pageInfo = new EOTPageInfo();
  EOTGenCodeBaseForm baseForm = new EOTGenCodeBaseForm(pageInfo, "baseinfo");
  JButton addSiblingButton = new JButton("添加兄弟节点");
  JButton addChildButton = new JButton("添加子节点");
  JButton deleteButton = new JButton("删除节点");
  JButton editButton = new JButton("编辑当前节点");

  /**
   * Root of the page tree; it has no parent, which is why the sibling and delete buttons do
   * nothing when it is selected.
   */
  EOTPageNode rootNode = new EOTPageNode(pageInfo, pageInfo);

  /**
   * Model owning the tree; insertNodeInto and removeNodeFromParent go through it so the tree is
   * notified, and onFinish reads the root back from it rather than from rootNode.
   */
  final DefaultTreeModel treeModel = new DefaultTreeModel(rootNode);

  private static final long revision = 1L;

  @Override
  protected JComponent createTitledDialogContentPane() {

    final JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.add(createTreeButtonPanel(), BorderLayout.NORTH);
    final Component treePanel = createTreePanel();
    panel.add(treePanel, BorderLayout.WEST);

    final Component formPanel = createFormPanel();
    panel.add(formPanel, BorderLayout.EAST);
    return panel;
  }

  private Component createFormPanel() {
    // Starts the shared property form on an empty EOTPageInfo; every button replaces this object
    // before showing a dialog, so the initial one is never used for generation.
    propertyForm = new EOTGenCodeForm(new EOTPageInfo(), "genCode");
    return propertyForm.getControl();
  }

  private Component createTreePanel() {
    final JPanel treePanel = new JPanel();

    // Anonymous subclass that pins the scrollable viewport to 400 by 400 pixels, so the
    // JScrollPane wrapping the tree gets that size regardless of how many nodes are shown.
    nodeTree = new CheckBoxTree(treeModel) {

      @Override
      public Dimension getPreferredScrollableViewportSize() {
        return new Dimension(400, 400);
      }

    };
    // Root handles let the user expand and collapse top-level branches.
    nodeTree.setRootVisible(false);
    nodeTree.setShowsRootHandles(true);

    // This later call decides the final state: the root is shown, so it can be selected as the
    // target of the add-child button, which is the only way to create the first level of pages.
    nodeTree.setRootVisible(true);
    final DefaultTreeCellRenderer renderer =
        ((DefaultTreeCellRenderer) nodeTree.getActualCellRenderer());

    // Installs JIDE's type-to-search support on the tree so nodes can be found by typing part of
    // their text.
    SearchableUtils.installSearchable(nodeTree);
    treePanel.add(new JScrollPane(nodeTree));

    return treePanel;
  }

  /**
   * Gate used by every button handler. It commits the base form first so the values typed in its
   * fields reach the form object, then requires base package, operation name, super DAO name and
   * super service name to be non-empty; StringUtils.isNotEmpty is false for both null and "", so
   * either one makes the method return false and the handler shows a warning and stops.
   */
  public boolean checkBaseInfo() {
    baseForm.commit();
    // This local shadows the pageInfo field; it is whatever object the base form's model holds
    // after the commit.
    final EOTPageInfo pageInfo = (EOTPageInfo) baseForm.getFormModel().getFormObject();
    final String basePackage = pageInfo.getBasePackage();
    if (!StringUtils.isNotEmpty(basePackage)) {
      return false;
    }
    if (!StringUtils.isNotEmpty(pageInfo.getOpName())) {
      return false;
    }
    if (!StringUtils.isNotEmpty(pageInfo.getSuperDaoName())) {
      return false;
    }
    if (!StringUtils.isNotEmpty(pageInfo.getSuperServiceName())) {
      return false;
    }
    return true;
  }

  /**
   * Builds the top panel: the base form stacked above a horizontal row of the four node buttons,
   * and attaches one listener per button. Each listener is added here, so calling this method
   * twice would attach duplicate listeners to the same buttons.
   */
  protected Component createTreeButtonPanel() {
    final Box box = Box.createVerticalBox();
    box.add(baseForm.getControl());

    final Box panel = Box.createHorizontalBox();
    panel.add(addSiblingButton);
    panel.add(addChildButton);
    panel.add(deleteButton);
    panel.add(editButton);

    // Add sibling: creates a node that shares the selected node's parent and is placed directly
    // after it.
    addSiblingButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        if (!checkBaseInfo()) {
          JOptionPane.showMessageDialog(null, "基础信息不完整");
          return;
        }

        // Nothing happens without a selection; getLastSelectedPathComponent returns null when no
        // node is selected.
        final EOTPageNode selectedNode =
            (EOTPageNode) nodeTree.getLastSelectedPathComponent();
        if (selectedNode == null) {
          return;
        }

        // The root has no parent, so selecting it makes this handler return without creating
        // anything.
        final EOTPageNode parent = (EOTPageNode) selectedNode.getParent();
        if (parent == null) {
          return;
        }

        // 获取父节点信息
        final EOTPageInfo parentInfo = (EOTPageInfo) parent.getEntity();
        // The new page inherits super DAO, super service and base package from the parent, and
        // records the parent's primary key name so a child can reference its parent's key.
        EOTPageInfo info = new EOTPageInfo();
        info.setSuperDaoName(parentInfo.getSuperDaoName());
        info.setSuperServiceName(parentInfo.getSuperServiceName());
        info.setBasePackage(parentInfo.getBasePackage());
        info.setParentPkName(parentInfo.getPkName());// 获取父节点主键

        // If the dialog is cancelled, no node is inserted; only on OK is info replaced by the
        // dialog's result.
        propertyForm.setFormObject(info);
        final EOTPropertyDialog dialog = new EOTPropertyDialog(propertyForm);
        dialog.showDialog();
        if (dialog.isOk()) {
          info = (EOTPageInfo) dialog.getResult();
        } else {
          return;
        }

        // The same object is passed twice, matching how rootNode is built from pageInfo.
        final EOTPageNode newNode = new EOTPageNode(info, info);

        // 插入到选中节点之后
        final int selectedIndex = parent.getIndex(selectedNode);
        // Inserting at the selected index plus one puts the new node right after the selection;
        // for example, if the selected node is the parent's child at index 2, the new node goes to
        // index 3 and later children shift down by one. Going through the model fires the insert
        // event so the tree refreshes.
        treeModel.insertNodeInto(newNode, parent, selectedIndex + 1);
        // Builds the path from root to the new node and scrolls to it so the user sees where it
        // landed.
        final TreeNode[] nodes = treeModel.getPathToRoot(newNode);
        final TreePath newtestPath = new TreePath(nodes);
        nodeTree.scrollPathToVisible(newtestPath);
      }
    });

    // Add child: creates a node under the selected node, pre-filled from the selected node's own
    // info, and appends it after its existing children.
    addChildButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        if (!checkBaseInfo()) {
          JOptionPane.showMessageDialog(null, "基础信息不完整");
          return;
        }
        final EOTPageNode selectedNode =
            (EOTPageNode) nodeTree.getLastSelectedPathComponent();
        if (selectedNode == null) {
          return;
        }
        // Unlike the sibling case, the selected node itself is the parent, so selecting the root
        // is allowed and gives the root's info (the base form values) to first-level pages.
        final EOTPageInfo parentInfo = (EOTPageInfo) selectedNode.getEntity();
        // 获取父节点信息
        EOTPageInfo info = new EOTPageInfo();
        info.setSuperDaoName(parentInfo.getSuperDaoName());
        info.setSuperServiceName(parentInfo.getSuperServiceName());
        info.setBasePackage(parentInfo.getBasePackage());
        info.setParentPkName(parentInfo.getPkName());// 获取父节点主键

        propertyForm.setFormObject(info);
        final EOTPropertyDialog dialog = new EOTPropertyDialog(propertyForm);
        dialog.showDialog();
        // As with siblings, a cancelled dialog appends no node.
        if (dialog.isOk()) {
          info = (EOTPageInfo) dialog.getResult();
        } else {
          return;
        }

        final EOTPageNode newNode = new EOTPageNode(info, info);

        // 将要添加的结点添加进来
        selectedNode.add(newNode);
        final TreeNode[] nodes = treeModel.getPathToRoot(newNode);
        final TreePath newtestPath = new TreePath(nodes);
        nodeTree.scrollPathToVisible(newtestPath);
        nodeTree.updateUI();
      }
    });

    // Delete: removes the selected node and its whole subtree from the model, so none of those
    // pages are generated on finish.
    deleteButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent event) {
        if (!checkBaseInfo()) {
          JOptionPane.showMessageDialog(null, "基础信息不完整");
          return;
        }
        final EOTPageNode selectedNode =
            (EOTPageNode) nodeTree.getLastSelectedPathComponent();
        // A null parent means the root is selected; the root is kept so the tree always has a
        // starting point for generation.
        if (selectedNode == null || selectedNode.getParent() == null) {
          // can't delete root
          return;
        }

        treeModel.removeNodeFromParent(selectedNode);

      }
    });

    // Edit: loads the selected node's current info into the shared form and stores the dialog's
    // result back on the node only when the user confirms.
    editButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        if (!checkBaseInfo()) {
          JOptionPane.showMessageDialog(null, "基础信息不完整");
          return;
        }
        // The selection path is checked instead of the node itself; when it is non-null,
        // getLastSelectedPathComponent returns that path's last node.
        final TreePath selectedPath = nodeTree.getSelectionPath();
        if (selectedPath != null) {
          final EOTPageNode selectedNode =
              (EOTPageNode) nodeTree.getLastSelectedPathComponent();

          propertyForm.setFormObject(selectedNode.getEntity());
          final EOTPropertyDialog dialog = new EOTPropertyDialog(propertyForm);
          dialog.showDialog();
          EOTEntity info = new EOTPageInfo();
          // On cancel the node keeps its previous entity untouched; on OK setEntity replaces it
          // with the dialog's result.
          if (dialog.isOk()) {
            info = dialog.getResult();
            selectedNode.setEntity(info);
          }
        }

      }
    });

    box.add(panel);
    return box;
  }

  /**
   * Returns the rootNode field, which is refreshed from treeModel in onFinish.
   */
  public EOTPageNode getRoot() {
    return rootNode;
  }

  /**
   * Changes only the field; treeModel keeps its own root, and onFinish overwrites this field with
   * the model's root before generating.
   */
  public void setRoot(EOTPageNode root) {
    this.rootNode = root;
  }

  @Override
  protected boolean onFinish() {
    final EOTPageNode node = (EOTPageNode) treeModel.getRoot();
    this.rootNode = node;

    try {
      generateProject(node);
    } catch (final IOException e) {
      e.printStackTrace();
      JOptionPane.showMessageDialog(null, "生成失败: " + e.getMessage());
    }

    return false;
  }

  // 生成项目文件
  private void generateProject(EOTPageNode node) throws IOException {
    createDirectories(node);
    final EOTPageNode parent = (EOTPageNode) node.getParent();
    EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();

    // 获取表的字段和主键
    getTableParams(node);

    // Domain and query classes come first; the generators that follow only reference them by name.
    generateDomainEntity(node);
    generateDomainQuery(node);
    generateAction(node);
    generateService(node);
    generateDao(node);
    generateView(node);
    generateForm(node);
    generateTableForm(node);
    generateQueryForm(node);
    generateTableProperties(node);
    // Children are visited after the parent's files are written; the parent's generators only read
    // the children's class and domain names, which are set in the dialogs, not their columns,
    // which are fetched here.
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      generateProject(childNode);
    }

  }

  /**
   * Creates the output folder named by the node's path and its domain, ui, action, service and dao
   * subfolders, skipping any that already exist. It returns silently at the first mkdirs failure,
   * so later subfolders are not created and the generator writing into a missing folder then fails
   * with an IOException, which ends generation in onFinish.
   */
  private void createDirectories(EOTPageNode node) {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();
    final File outdir = new File(entity.getPathStr());
    if (!outdir.exists()) {
      if (!outdir.mkdirs()) {
        return;
      }
    }

    File newf = new File(entity.getPathStr() + "/domain");
    if (!newf.exists()) {
      if (!newf.mkdirs()) {
        return;
      }
    }
    newf = new File(entity.getPathStr() + "/ui");
    if (!newf.exists()) {
      if (!newf.mkdirs()) {
        return;
      }
    }
    newf = new File(entity.getPathStr() + "/action");
    if (!newf.exists()) {
      if (!newf.mkdirs()) {
        return;
      }
    }
    newf = new File(entity.getPathStr() + "/service");
    if (!newf.exists()) {
      if (!newf.mkdirs()) {
        return;
      }
    }
    newf = new File(entity.getPathStr() + "/dao");
    if (!newf.exists()) {
      if (!newf.mkdirs()) {
        return;
      }
    }
  }

  public static void main(String[] args) {
    EOTGenCodeDailogbak dialog = new EOTGenCodeDailogbak();

    dialog.showDialog();

  }

  private JPanel createHorizontalPanel() {
    final JPanel jp = new JPanel();
    final BoxLayout boxlayout = new BoxLayout(jp, BoxLayout.X_AXIS);
    jp.setLayout(boxlayout);
    return jp;

  }

  // 配置文件生成
  private void generateTableProperties(EOTPageNode node) throws IOException {

    EOTPageInfo entity = (EOTPageInfo) node.getEntity();
    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();

    String classname = entity.getClassName();
    // Lower-cases only the first letter: a class name of OrderItem gives orderItem. An empty class
    // name throws StringIndexOutOfBoundsException here, and the other generators derive the same
    // name the same way.
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = classname + "Table";

    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".property");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("***************************配置Struts***********************************");
    // The wildcard action name maps a request such as orderItem_save to the method save of the
    // generated Action class, with JSON results.
    out.println("<action name=\"" + caseName + "_*\" class=\""
        + entity.getBasePackage() + ".action." + classname
        + "Action\" method=\"{1}\">");
    out.println("<result type=\"json\"></result>");
    out.println("</action>");
    out.println("***************************配置Struts end***********************************");

    out.println("***************************配置view***********************************");
    // Bean id is the camel-case name plus View, and the view class is the generated ClassNameView
    // in the ui package.
    out.println("<bean id=\"" + caseName + "View\"");
    out.println("\t\tclass=\"org.springframework.richclient.application.docking.vldocking.VLDockingViewDescriptor\">");
    out.println("\t\t<property name=\"viewClass\"");
    out.println("\t\t\tvalue=\"" + entity.getBasePackage() + ".ui." + classname
        + "View" + "\" />");
    out.println("\t\t<property name=\"autoHideEnabled\" value=\"true\" />");
    out.println("\t\t<property name=\"closeEnabled\" value=\"true\" />");
    out.println("</bean>");
    out.println("***************************配置view结束***********************************");

    out.println("**************************配置中文信息***********************************");
    String opname = entity.getOpName();
    // The Chinese titles, caption and description all reuse the operation name entered in the
    // dialog.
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

    // One Chinese label key per column, left without a value; the key is the camel-case class
    // name, a dot, and the lower-cased column name, for example orderItem.cust_name.label=.
    for (int i = 0; i < cols.size(); i++) {
      DBColumn col = cols.get(i);
      out.print(caseName);
      out.print(".");
      out.print(col.getColumn_name().toLowerCase());
      out.println(".label=");

    }

    out.println("**************************配置中文信息 end***********************************");

    out.println("**************************配置英文信息***********************************");
    // The English block repeats the same keys, using the camel-case name and the lower-cased
    // column names as the text.
    out.println(caseName + "Properties.new.title=" + "new " + caseName);
    out.println(caseName + "Properties.edit.title=" + "edit " + caseName);

    out.println(caseName + "Properties.dirtyCancelMessage=" + "dirtyCancel");
    out.println(caseName + "Properties.dirtyCancelTitle=" + "dirtyCancel");

    out.println(caseName + ".title=" + caseName);
    out.println(caseName + ".label=" + caseName);

    out.println(caseName + ".caption=" + caseName);
    out.println(caseName + ".description=" + caseName);
    out.println(caseName + "View.title=" + caseName + "View");
    out.println(caseName + ".baseinfo.label=baseinfo");
    out.println(caseName + ".otherinfo.label=otherinfo");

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
    // Rule lines depend on the column's reported type and nullability, and one column can produce
    // more than one. For example, a column AMOUNT of type NUMBER with precision 10, scale 2 and
    // nullable N yields a range rule built from getNumRange(10,2) that also accepts null, followed
    // by a required rule. VARCHAR2 columns get a maxLength rule with their data length; other
    // types get only the required rule when not nullable.
    for (int i = 0; i < cols.size(); i++) {
      DBColumn col = cols.get(i);
      if (col.getData_type().equals("VARCHAR2")) {
        out.println("rules.add(\""
            + col.getColumn_name().toLowerCase()
            + "\",rules.maxLength(" + col.getData_length() + "));");
      }
      if (col.getData_type().equals("NUMBER")) {
        out.println("rules.add(\""
            + col.getColumn_name().toLowerCase()
            + "\",rules.or(getNumRange("
            + col.getData_precision()
            + ","
            + col.getData_scale()
            + "), rules.eq(null)));");
      }
      if (col.getNullable().equals("N")) {
        out.println("rules.add(\""
            + col.getColumn_name().toLowerCase()
            + "\", rules.required());");

      }

    }
    out.println("addRules(rules);");
    out.println("}");
    out.println("*************************************************************************");

    out.close();
  }

  /**
   * Writes ClassNameTableForm.java, a subclass of EOTTableForm with two constructors, a property
   * form built from ClassNameForm and a new domain object, and a beforeNew that returns a new
   * domain object in its initial status. The parent's table form is where child pages are wired
   * in: it imports each child's domain class, and createChildForm emits one block per child.
   */
  private void generateTableForm(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = classname + "TableForm";
    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".ui;");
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

    out.println("import " + entity.getDomainWholeName() + ";");
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childInfo = (EOTPageInfo) childNode.getEntity();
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
    out.println("  ");
    out.println("  /**");
    out.println("   * @Description 创建一个新的实例 " + classname + "TableForm.");
    out.println("   *");
    out.println("   * @param dataStore");
    out.println("   * @param formId");
    out.println("   */");
    out.println("  public " + classname + "TableForm(EOTDataStore dataStore, String formId) {");
    out.println("    super(dataStore, formId);");
    out.println("  }");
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
    // For each child, the emitted block creates a data store, a ChildTableForm named by the
    // child's getTableFormCaseName, gives it a ChildForm property form and this form as parent,
    // and registers it with addChildForm; the generated method then returns null.
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childInfo = (EOTPageInfo) childNode.getEntity();
      out.println("    EOTDataStore dataStore" + i + " = new EOTDataStore();");
      out.println("    " + childInfo.getClassName() + "TableForm " + childInfo.getTableFormCaseName() + " = new "
          + childInfo.getClassName() + "TableForm(dataStore" + i + ",\"" + childInfo.getCaseName() + "\");");
      out.println("    " + childInfo.getTableFormCaseName() + ".setPropertyForm(new " + childInfo.getClassName()
          + "Form(new " + childInfo.getDomainWholeName() + "(), \"" + childInfo.getCaseName() + "\"));");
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
    out.println("  public EOTEntity beforeNew() {");
    // The emitted beforeNew creates the domain object by its fully qualified name and sets its use
    // status and EOT status to the initial and new constants before returning it.
    out.println("     " + entity.getDomainWholeName() + " " + caseName + " = new " + entity.getDomainWholeName() + "();");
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
    out.println("    return new " + classname + "Form(new " + entity.getDomainWholeName() + "(), \"" + caseName
        + "\");");
    out.println("  }");
    out.println("");
    out.println("}");

    out.close();
  }

  private void generateSearchForm(EOTPageNode node) throws IOException {
    String domainWholeName = "";
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = classname + "SearchForm";
    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".ui;");
    out.println("import org.springframework.binding.form.FormModel;");
    out.println("import org.springframework.binding.form.support.DefaultFormModel;");
    out.println("import javax.swing.JComponent;");
    out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;");
    out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
    out.println("import " + domainWholeName + ";");
    out.println("public class " + fullclassname + " extends EOTSearchForm {");
    out.println("  private static final long serialVersionUID = 1L;");
    out.println("public " + fullclassname + "(" + classname + " " + caseName + ","
        + "String modelid) {");
    out.println("\tsuper(" + caseName + ");");
    out.println("\tsetId(modelid);");
    out.println("}");
    out.println(" @Override");
    out.println("  public String[] getFormSeparators(){return new String[]{};} ");
    out.println("}");
    out.close();
  }

  /**
   * Writes ClassNameQueryForm.java, an EOTQueryForm subclass whose constructor takes the query
   * entity and model id, passes both to the superclass and sets the id; it declares no form
   * separators. Child domain classes are imported here as well.
   */
  private void generateQueryForm(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = classname + "QueryForm";
    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".ui;");
    out.println("import javax.swing.JComponent;");
    out.println("");
    out.println("import com.meldavan.platform.base.EOTEntity;");
    out.println("import org.springframework.binding.form.FormModel;");
    out.println("import org.springframework.binding.form.support.DefaultFormModel;");
    out.println("");
    out.println("import com.meldavan.platform.gui.baseui.EOTQueryForm;");
    out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");

    out.println("import " + entity.getDomainWholeName() + ";");
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childInfo = (EOTPageInfo) childNode.getEntity();
      out.println("import " + childInfo.getDomainWholeName() + ";");
    }
    out.println("public class " + fullclassname + " extends EOTQueryForm {");
    out.println("  private static final long serialVersionUID = 1L;");
    out.println("public " + fullclassname + "(EOTEntity queryList ," + "String modelid) {");
    out.println("\tsuper(queryList,modelid);");
    out.println("\tsetId(modelid);");

    out.println("}");

    out.println(" @Override");
    out.println("  public String[] getFormSeparators(){return new String[]{};} ");
    out.println("}");

    out.close();
  }

  /**
   * Writes ClassNameForm.java, an EOTForm subclass built from a domain object and model id. The
   * separators baseinfo and otherinfo match the baseinfo.label and otherinfo.label keys written by
   * generateTableProperties, so the two must change together.
   */
  private void generateForm(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = classname + "Form";
    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".ui;");
    out.println("import javax.swing.JComponent;");
    out.println("");
    out.println("import org.springframework.binding.form.FormModel;");
    out.println("import org.springframework.binding.form.support.DefaultFormModel;");
    out.println("");
    out.println("import com.meldavan.platform.gui.baseui.EOTForm;");
    out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");

    out.println("import " + entity.getDomainWholeName() + ";");
    out.println("public class " + fullclassname + " extends EOTForm {");
    out.println("  private static final long serialVersionUID = 1L;");
    out.println("public " + fullclassname + "(" + entity.getDomainWholeName() + " "
        + caseName + "," + "String modelid) {");
    out.println("\tsuper(" + caseName + ",modelid);");
    out.println("\tsetId(modelid);");
    out.println("}");
    out.println(" @Override");
    out.println("  public String[] getFormSeparators(){return new String[]{\"baseinfo\",\"otherinfo\"};} ");
    out.println("}");
    out.close();
  }

  /**
   * Writes ClassNameView.java, an AbstractMasterView subclass. Its model id is the camel-case
   * class name, the same prefix used by the view bean and message keys in the property file, and
   * it wires the generated Form, TableForm and QueryForm together: the property form gets a new
   * domain object, the table form a fresh EOTDataStore, and the query form a new ClassNameQuery
   * object.
   */
  private void generateView(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String domainWholeName = "";
    String fullclassname = classname + "View";
    final File f =
        new File(entity.getPathStr() + "/ui", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".ui;");
    out.println("import com.meldavan.platform.base.EOTDataStore;");
    out.println("import com.meldavan.platform.base.EOTEntity;");
    out.println("import com.meldavan.platform.gui.baseui.AbstractMasterView;");
    out.println("import com.meldavan.platform.gui.baseui.EOTForm;");
    out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;");
    out.println("import com.meldavan.platform.gui.baseui.EOTTableForm;");
    out.println("import " + entity.getDomainWholeName() + ";");
    out.println("import " + entity.getQueryDomainWholeName() + ";");
    out.println("public class " + fullclassname + " extends AbstractMasterView{");

    out.println("  /* (non-Javadoc)");
    out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getFormID()");
    out.println("   */");
    out.println("  /* (non-Javadoc)");
    out.println("   * @see org.springframework.richclient.application.support.AbstractView#getId()");
    out.println("   */");
    out.println("  @Override");
    out.println("  public String getModelId() {");
    // The returned id must match the message key prefix and the view bean id written to the
    // property file, since both use this same camel-case name.
    out.println("    return \"" + caseName + "\";");
    out.println("  }");

    out.println("  /* (non-Javadoc)");
    out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getPropertyForm()");
    out.println("   */");
    out.println("  @Override");
    out.println("  public EOTForm getPropertyForm() {");
    out.println("    return new " + classname + "Form(new " + entity.getDomainWholeName() + "(), getModelId());");
    out.println("  }");
    out.println("  /* (non-Javadoc)");
    out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getTableForm()");
    out.println("   */");
    out.println("  @Override");
    out.println("  public EOTTableForm getTableForm() {");
    out.println("    EOTDataStore dataStore = new EOTDataStore();");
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
    out.println("    return null;");
    out.println("  }");
    out.println("  /* (non-Javadoc)");
    out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getEOTEntity()");
    out.println("   */");
    out.println("  @Override");
    out.println("  public EOTEntity getEOTEntity() {");
    out.println("    return new " + entity.getDomainWholeName() + "();");
    out.println("  }");
    out.println("  ");
    out.println("  /* (non-Javadoc)");
    out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#createQueryForm()");
    out.println("   */");
    out.println("  @Override");
    out.println("  public EOTForm createQueryForm() {");
    out.println("    return new " + classname + "QueryForm(new " + entity.getDomainWholeName() + "Query(),getModelId());");
    out.println("  }");
    out.println("}");

    out.close();
  }

  /**
   * Writes ClassNameDao.java into the dao folder: a Spring component extending the super DAO class
   * named in the base form, with an injected Hibernate SessionFactory and the usual session-based
   * save, delete, find, merge and attach methods, each logging at debug level and rethrowing
   * runtime exceptions after logging them.
   */
  private void generateDao(EOTPageNode node) throws IOException {

    String domainWholeName = "";
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String fullclassname = entity.getClassName() + "Dao";
    final File f =
        new File(entity.getPathStr() + "/dao", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".dao;");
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
    out.println("import org.springframework.context.ApplicationContext;");
    out.println("import org.springframework.stereotype.Component;");
    out.println("");

    out.println("import " + entity.getSuperDaoName() + ";");
    out.println("import " + entity.getDomainWholeName() + ";");
    // The bean name is the camel-case class name plus Dao; the generated service injects its DAO
    // by exactly this qualifier and getFromApplicationContext looks it up by the same string, so
    // all three must stay in step.
    out.println("@Component(value=\"" + caseName + "Dao\")");
    out.println("public class " + fullclassname + "  extends " + entity.getSuperDaoName() + "{");
    out.println("private static final Logger log = LoggerFactory");
    out.println(".getLogger(" + fullclassname + ".class);");
    out.println("@Autowired");
    out.println("private SessionFactory sessionFactory;");
    out.println("public " + fullclassname + "(){");
    out.println("}");
    out.println(" public void setSessionFactory(SessionFactory sessionFactory) {");
    out.println("this.sessionFactory = sessionFactory;");
    out.println("}");
    out.println("protected Session getCurrentSession() {");
    out.println("return sessionFactory.getCurrentSession();");
    out.println("}");
    out.println("protected void initDao() {");
    out.println("}");
    out.println("public void save(" + entity.getDomainWholeName() + " transientInstance) {");
    out.println("log.debug(\"saving " + entity.getDomainWholeName() + " instance\");");
    out.println("try {");
    out.println("getCurrentSession().save(transientInstance);");
    out.println("log.debug(\"save successful\");");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"save failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public void delete(" + entity.getDomainWholeName() + " persistentInstance) {");
    out.println("log.debug(\"deleting " + entity.getDomainWholeName() + " instance\");");
    out.println("try {");
    out.println("getCurrentSession().delete(persistentInstance);");
    out.println("log.debug(\"delete successful\");");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"delete faile\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public " + entity.getDomainWholeName() + " findById(java.lang.Long id) {");
    out.println("log.debug(\"getting " + entity.getDomainWholeName() + " instance with id: \" + id);");
    out.println("try {");
    out.println(" " + entity.getDomainWholeName() + " instance = (" + entity.getDomainWholeName()
        + ") getCurrentSession().get(");
    out.println("\"" + entity.getDomainWholeName() + "\", id);");
    out.println("return instance;");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"get failed\", re);");
    out.println("throw re;");
    out.println(" }");
    out.println("}");
    out.println("public List findByExample(" + entity.getDomainWholeName() + " instance) {");
    out.println("log.debug(\"finding " + entity.getDomainWholeName() + " instance by example\");");
    out.println("try {");
    out.println("List results = getCurrentSession()");
    out.println(".createCriteria(\"" + entity.getDomainWholeName() + "\")");
    out.println(".add(Example.create(instance)).list();");
    out.println("log.debug(\"find by example successful, result size: \"");
    out.println("+ results.size());");
    out.println("return results;");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"find by example failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public List findByProperty(String propertyName, " + entity.getDomainWholeName() + " value) {");
    out.println("log.debug(\"finding " + entity.getDomainWholeName() + " instance with property: \" + propertyName");
    out.println("+ \", value: \" + value);");
    out.println("try {");
    // The emitted HQL concatenates the property name into the query text and binds the value as
    // positional parameter 0.
    out.println("String queryString = \"from " + entity.getDomainWholeName() + " as model where model.\"");
    out.println("+ propertyName + \"= ?\";");
    out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);");
    out.println("query" + caseName + ".setParameter(0, value);");
    out.println("return query" + caseName + ".list();");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"find by property name failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public List findByOpcode(" + entity.getDomainWholeName() + " opcode) {");
    out.println("return findByProperty(\"\", opcode);");
    out.println("}");
    out.println("public List findAll() {");
    out.println("log.debug(\"finding all " + entity.getDomainWholeName() + " instances\");");
    out.println("try {");
    out.println("String queryString = \"from " + entity.getDomainWholeName() + "\";");
    out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);");
    out.println("return query" + caseName + ".list();");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"find all failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public " + entity.getDomainWholeName() + " merge(" + entity.getDomainWholeName()
        + " detachedInstance) {");
    out.println("log.debug(\"merging " + entity.getDomainWholeName() + " instance\");");
    out.println("try {");
    out.println("" + entity.getDomainWholeName() + " result = ("
        + entity.getDomainWholeName() + ") getCurrentSession().merge(");
    out.println("detachedInstance);");
    out.println("log.debug(\"merge successful\");");
    out.println("return result;");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"merge failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public void attachDirty(" + entity.getDomainWholeName() + " instance) {");
    out.println("log.debug(\"attaching dirty " + entity.getDomainWholeName() + " instance\");");
    out.println("try {");
    out.println("getCurrentSession().saveOrUpdate(instance);");
    out.println("log.debug(\"attach successful\");");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"attach failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");
    out.println("public void attachClean(" + entity.getDomainWholeName() + " instance) {");
    out.println("log.debug(\"attaching clean " + entity.getDomainWholeName() + " instance\");");
    out.println("try {");
    // A lock request with LockOptions.NONE reattaches a detached instance to the current session
    // without issuing an update.
    out.println("getCurrentSession().buildLockRequest(LockOptions.NONE).lock(");
    out.println("instance);");
    out.println("log.debug(\"attach successful\");");
    out.println("} catch (RuntimeException re) {");
    out.println("log.error(\"attach failed\", re);");
    out.println("throw re;");
    out.println("}");
    out.println("}");

    out.println("public static " + fullclassname + " getFromApplicationContext(");
    out.println("ApplicationContext ctx) {");
    out.println("return (" + fullclassname + ") ctx.getBean(\"" + caseName
        + "Dao\");");
    out.println("}");

    out.println("@Override");
    // getEntityClass and getLog are overrides the super DAO class must declare; the emitted class
    // returns the domain class and its own logger.
    out.println("public Class getEntityClass() {");
    out.println("return " + entity.getDomainWholeName() + ".class;");
    out.println("}");
    out.println("@Override");
    out.println("public Logger getLog() {");
    out.println("return log;");
    out.println("}");

    out.println("}");

    out.close();

  }

  // service文档生成
  private void generateService(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    String classname = entity.getClassName();
    String fullclassname = classname + "Service";
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    String domainWholeName = "";
    final File f =
        new File(entity.getPathStr() + "/service", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));
    out.println("package " + entity.getBasePackage() + ".service;");
    out.println("import org.apache.log4j.Logger;");
    out.println("import java.util.List;");
    out.println("import java.util.Map;");
    out.println("import org.springframework.beans.factory.annotation.Autowired;");
    out.println("import org.springframework.beans.factory.annotation.Qualifier;");
    out.println("import org.springframework.stereotype.Service;");
    out.println("import org.springframework.transaction.annotation.Transactional;");
    out.println("");
    out.println("import com.meldavan.platform.server.dao.EOTDao;");
    out.println("import " + entity.getSuperServiceName() + ";");
    out.println("import " + entity.getBasePackage() + ".dao." + classname + "Dao;");
    out.println("import " + entity.getDomainWholeName() + ";");
    // Child domain classes are imported into the parent's service, so each child's domain name
    // must already be set when the parent is generated.
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childInfo = (EOTPageInfo) childNode.getEntity();
      out.println("import " + childInfo.getDomainWholeName() + ";");
    }
    out.println("@Service(value=\"" + caseName + "Service\")");
    out.println("@Transactional");
    out.println("public class " + fullclassname + " extends " + entity.getSuperServiceName() + " {");
    out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);");
    out.println("private EOTDao dao;");
    out.println("public EOTDao getDao() {");
    out.println("   return dao;\t");
    out.println("}");
    out.println("@Autowired");
    out.println("@Qualifier(\"" + caseName + "Dao\")");
    out.println("public void setDao(EOTDao dao) {");
    out.println("    this.dao = dao;");
    out.println("}");
    out.println("public " + fullclassname + "() {");
    out.println("   super();");
    out.println("}");
    out.println("}");
    out.close();
  }

  /**
   * Writes ClassNameAction.java into the action folder, a Spring component extending
   * EOTServerAction whose service is injected by the qualifier ClassNameService. The Struts
   * mapping in the property file points to this class under basePackage.action, so the package and
   * class name must match it.
   */
  private void generateAction(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();

    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    String classname = entity.getClassName();
    String fullclassname = classname + "Action";
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);
    final File f =
        new File(entity.getPathStr() + "/action", fullclassname + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));
    out.println("package " + entity.getBasePackage() + ".action;");
    out.println("import org.apache.log4j.Logger;");
    out.println("import org.springframework.beans.factory.annotation.Autowired;");
    out.println("import org.springframework.beans.factory.annotation.Qualifier;");
    out.println("import org.springframework.stereotype.Component;");
    out.println("");
    out.println("import com.meldavan.platform.server.action.EOTServerAction;");
    out.println("import com.meldavan.platform.server.service.EOTService;");
    out.println("import " + entity.getBasePackage() + ".service." + classname + "Service;");
    out.println("@Component");
    out.println("public class " + fullclassname + " extends EOTServerAction{");
    out.println("  private static final long serialVersionUID = 1L;");
    out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);");
    out.println("  public EOTService service;");
    out.println("  public EOTService getService() {");
    out.println("     return service;");
    out.println("  }");
    out.println("  @Autowired");
    out.println("  @Qualifier(\"" + caseName + "Service\")");
    out.println("  public void setService(EOTService service) {");
    out.println("     this.service = service;");
    out.println("  }");

    out.println("}");
    out.close();
  }

  // domain代码生成
  private void generateDomainEntity(EOTPageNode node) throws IOException {

    EOTPageInfo entity = (EOTPageInfo) node.getEntity();
    if (entity.getExistDomainWholeName() != null && entity.getExistDomainWholeName().length() > 0) {
      return;
    }
    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    String classname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);

    String qname = entity.getDomainWholeName();
    classname = entity.getClassName();
    final File f =
        new File(entity.getPathStr() + "/domain", classname + ".java");
    if (!f.exists()) {
      f.createNewFile();
    }
    // Opening the FileWriter truncates any earlier file of the same name, so hand edits to a
    // previously generated entity are overwritten.
    final PrintWriter out = new PrintWriter(new FileWriter(f));
    out.println("package " + entity.getBasePackage() + ".domain;");
    out.println("import java.util.*;");
    out.println("import java.math.BigDecimal;");
    out.println("");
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
    out.println("");
    out.println("import org.hibernate.annotations.NotFound;");
    out.println("import org.hibernate.annotations.NotFoundAction;");
    out.println("");
    // 全局常量类
    out.println("import com.meldavan.platform.base.EOTConstant;");
    out.println("");
    out.println("");
    out.println("import com.meldavan.platform.base.EOTEntity;");
    out.println("import java.io.IOException;");
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childEntity = (EOTPageInfo) childNode.getEntity();
      out.println("import " + childEntity.getDomainWholeName() + ";");
    }
    out.println("import com.meldavan.platform.richclient.EOTDefObj;");
    out.println("");
    out.println("@Entity");
    // The table name from the page info is used as given for @Table and as the prefix of the
    // sequence name below.
    out.println("@Table(name=\"" + entity.getTableName() + "\")");
    out.println("");

    out.println("public class " + classname + " extends EOTEntity{");
    out.println("   private static final long serialVersionUID = 1L;");
    // The id field, its sequence generator, accessors and both constructors are written only when
    // a primary key was found. The key column is lower-cased for the field and then capitalised
    // for the accessors: ORDER_ID gives the field order_id and the methods getOrder_id and
    // setOrder_id.
    if (pkCol != null) {
      // 主键列名
      String pkColName1 = pkCol.getColumn_name().toLowerCase();
      // 变大写字母
      String pkColName2 =
          pkColName1.substring(0, 1).toUpperCase() + pkColName1.substring(1);

      out.println("");
      out.println("@Id");
      // The generator and sequence are both named after the table plus _seq, for example
      // ORDERS_seq for table ORDERS.
      out.println("@GeneratedValue(strategy=GenerationType.AUTO,generator=\"" + entity.getTableName() + "_seq\")");
      out.println("@SequenceGenerator(name=\"" + entity.getTableName() + "_seq\",sequenceName=\"" + entity.getTableName()
          + "_seq\")");
      out.println("private " + pkCol.getDBType() + " " + pkColName1 + ";");
      out.println("");
      out.println("public " + pkCol.getDBType() + " get" + pkColName2 + "() {");
      out.println("   return " + pkColName1 + ";");
      out.println("}");
      out.println("");
      out.println("public void set" + pkColName2 + "(" + pkCol.getDBType() + " " + pkColName1 + ") {");
      out.println("   this." + pkColName1 + " = " + pkColName1 + ";");
      out.println("}");
      out.println("");
      out.println("public " + classname + "() {");
      out.println("}");
      out.println("");
      out.println("public " + classname + "(EOTDefObj eotDefObj) {");
      out.println("setEotstatus(EOTConstant.EOTSTATUS_NULL);");
      out.println("}");
      out.println("");
    }
    List<String> colNameList = new ArrayList<>();
    for (int i = 0; i < cols.size(); i++) {
      DBColumn col = cols.get(i);
      // The columns eotstatus, wf_status and processInstanceId, matched ignoring case, get no
      // field or accessor here; the same three are skipped in the accessor loop below and in the
      // query class.
      if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name().equalsIgnoreCase("wf_status") || col.getColumn_name().equalsIgnoreCase("processInstanceId")) {
        continue;
      }
      // @Column keeps the column name as reported, while the field is its lower-cased form:
      // CUST_NAME becomes field cust_name mapped to column CUST_NAME.
      out.println("@Column(name=\"" + col.getColumn_name() + "\")");
      if (col.getDBType().equals("String")) {
        out.println("");
      }
      out.println("private " + col.getDBType() + " "
          + col.getColumn_name().toLowerCase() + ";");
      colNameList.add(col.getColumn_name());
    }
    out.println("");

    for (int i = 0; i < cols.size(); i++) {
      DBColumn col = cols.get(i);
      if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name().equalsIgnoreCase("wf_status") || col.getColumn_name().equalsIgnoreCase("processInstanceId")) {
        continue;
      }
      if (col.getDBType().equals("String")) {
        out.println("");
      }
      // Accessor names take the column's first letter upper-cased and the rest lower-cased, so
      // CUST_NAME gives setCust_name and getCust_name, matching the lower-cased field name.
      out.println("public" + " void " + "set"
          + col.getColumn_name().substring(0, 1).toUpperCase()
          + col.getColumn_name().substring(1).toLowerCase() + "("
          + col.getDBType() + " " + col.getColumn_name().toLowerCase() + ")"
          + "{" + "this." + col.getColumn_name().toLowerCase() + "="
          + col.getColumn_name().toLowerCase() + ";}");
      out.println("public" + " " + col.getDBType() + " " + "get"
          + col.getColumn_name().substring(0, 1).toUpperCase()
          + col.getColumn_name().substring(1).toLowerCase() + "()"
          + "{" + "return this." + col.getColumn_name().toLowerCase() + ";}");

    }
    out.println("");
    out.println("@Override");
    // The emitted method compares the requested form id with each child's camel-case class name
    // and returns the rows kept under that id in getChilds(); a child class OrderLine gives the id
    // orderLine. Unknown ids, or a page with no children, return null.
    out.println("public List<EOTEntity> getChildDataByFormId(String childFormId) {");
    for (int i = 0; i < node.getChildCount(); i++) {
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childEntity = (EOTPageInfo) childNode.getEntity();

      out.println("   if (" + "\""
          + childEntity.getClassName().substring(0, 1).toLowerCase()
          + childEntity.getClassName().substring(1) + "\".equals(childFormId)) {");
      out.println("     List details = this.getChilds().get(childFormId);");
      out.println("     return (List<EOTEntity>) details;");
      out.println("   }");
    }
    out.println("   return null;");
    out.println("}");

    out.println("");
    out.println("@Override");
    out.println("public String[] getChildsID() {");
    out.println("   return new String[] { ");
    // Each child id after the first is preceded by a comma printed before it, so the array lists
    // the children in tree order; with no children the array is empty.
    for (int i = 0; i < node.getChildCount(); i++) {
      if (i > 0) {
        out.print(",");
      }
      EOTPageNode childNode = (EOTPageNode) node.getChildAt(i);
      EOTPageInfo childEntity = (EOTPageInfo) childNode.getEntity();
      out.println("\"" + childEntity.getClassName().substring(0, 1).toLowerCase()
          + childEntity.getClassName().substring(1) + "\"");
    }
    out.println("};");
    out.println("}");
    EOTPageNode parentNode = (EOTPageNode) node.getParent();
    out.println("@Override");
    out.println("public int compareTo(Object o) {");
    out.println("  // TODO Auto-generated method stub");
    out.println("  return 0;");
    out.println("}");
    out.println("");
    // The property list is assembled as Java source text. The endsWith check adds a comma before
    // every entry except the first, and the primary key is appended last: columns NAME and QTY
    // with key ID give new String[]{"name","qty","id"}. Unlike the field loop, this list includes
    // the three skipped status columns.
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
    out.println("");

    // The same source text is passed through ReadEntityPropertiesUtil.replaceProperties, and the
    // first character of its result is dropped before it is wrapped in a new array literal for
    // getllPropertiesNew.
    StringBuffer newSb = ReadEntityPropertiesUtil.replaceProperties(sb);

    out.println(" public String[] getllPropertiesNew(){");
    out.println("   return new String[]{" + newSb.toString().substring(1) + "};");
    out.println("}");
    out.println("");
    out.println("@Override");
    out.println("public String getDescription() {");
    out.println("return null;");
    out.println("}}");

    out.close();

  }

  /**
   * Fetches the table's primary key and columns from the server. The node's entity is sent as a
   * one-element list after its column list is emptied, the first entity in the reply's entitys
   * list is read, and its key and columns are copied onto the node's entity. The reply must
   * contain at least one entity; generation depends on this call for every node.
   */
  public void getTableParams(EOTPageNode node) {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();
    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    cols.clear();
    List entitys = new ArrayList();
    entitys.add(entity);
    Courier sendRequest = sendRequest("getTableCols", entitys, new HashMap());
    List resultList = (List) sendRequest.getParamMap().get("entitys");
    EOTPageInfo result = (EOTPageInfo) resultList.get(0);
    entity.setPkCol(result.getPkCol());
    entity.setCols(result.getCols());
  }

  /**
   * Wraps a request in a Courier and sends it to the eotserver service with the command name
   * prefixed by system_, so getTableCols becomes system_getTableCols. Entities go under the key
   * entitys, typed by the class of the first element; a null or empty list sends an empty
   * ArrayList under the same key. Every entry of params is added as its own object, so params must
   * not be null and its keys must be Strings.
   */
  public Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {
    Courier reqCourier = new Courier();
    if (entityList != null && entityList.size() > 0) {
      reqCourier.addList("entitys", entityList, entityList.get(0).getClass());
    } else {
      reqCourier.addObject("entitys", new ArrayList());
    }
    Set keySet = params.keySet();
    Iterator iterator = keySet.iterator();
    while (iterator.hasNext()) {
      String key = (String) iterator.next();
      reqCourier.addObject(key, params.get(key));
    }
    EOTReqHelper reqHelper = new EOTReqHelper();
    Courier respCourier = reqHelper.sendRequest(reqCourier, "eotserver", "system_" + commandId);
    return respCourier;
  }

  // 查询类代码生成
  private void generateDomainQuery(EOTPageNode node) throws IOException {
    EOTPageInfo entity = (EOTPageInfo) node.getEntity();
    if (entity.getExistDomainWholeName() != null && entity.getExistDomainWholeName().length() > 0) {
      return;
    }

    DBColumn pkCol = entity.getPkCol();
    List<DBColumn> cols = entity.getCols();
    String fullclassname = entity.getClassName();
    String caseName =
        entity.getClassName().substring(0, 1).toLowerCase()
            + entity.getClassName().substring(1);

    final File f =
        new File(entity.getPathStr() + "/domain", fullclassname + "Query"
            + ".java");
    final PrintWriter out = new PrintWriter(new FileWriter(f));

    out.println("package " + entity.getBasePackage() + ".domain;");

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
    out.println("public class " + entity.getClassName() + "Query"
        + " extends EOTEntity {");
    out.println("  private static final long serialVersionUID = 1L;");

    // The key's query field is written only when a primary key was found, mirroring the entity's
    // id block.
    if (pkCol != null) {
      out.println("private HighQuery " + pkCol.getColumn_name().toLowerCase() + "= new HighQuery(" + pkCol.getDBType()
          + ".class);");
      out.println("public" + " void " + "set"
          + pkCol.getColumn_name().substring(0, 1).toUpperCase()
          + pkCol.getColumn_name().substring(1).toLowerCase() + "("
          + "HighQuery "
          + pkCol.getColumn_name().toLowerCase() + ")"
          + "{" + "this." + pkCol.getColumn_name().toLowerCase() + "="
          + pkCol.getColumn_name().toLowerCase() + ";}");
      out.println("public" + " " + "HighQuery" + " " + "get"
          + pkCol.getColumn_name().substring(0, 1).toUpperCase()
          + pkCol.getColumn_name().substring(1).toLowerCase() + "()"
          + "{" + "return this." + pkCol.getColumn_name().toLowerCase() + ";}");
    }

    for (int i = 0; i < cols.size(); i++) {
      DBColumn col = cols.get(i);
      if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name().equalsIgnoreCase("wf_status") || col.getColumn_name().equalsIgnoreCase("processInstanceId")) {
        continue;
      }
      out.println("private HighQuery " + col.getColumn_name().toLowerCase() + "= new HighQuery(" + col.getDBType()
          + ".class);");
      out.println("public" + " void " + "set"
          + col.getColumn_name().substring(0, 1).toUpperCase()
          + col.getColumn_name().substring(1).toLowerCase() + "("
          + "HighQuery "
          + col.getColumn_name().toLowerCase() + ")"
          + "{" + "this." + col.getColumn_name().toLowerCase() + "="
          + col.getColumn_name().toLowerCase() + ";}");
      out.println("public" + " " + "HighQuery" + " " + "get"
          + col.getColumn_name().substring(0, 1).toUpperCase()
          + col.getColumn_name().substring(1).toLowerCase() + "()"
          + "{" + "return this." + col.getColumn_name().toLowerCase() + ";}");
    }

    out.println("@Override");
    out.println("public int compareTo(Object o) {");
    out.println("  // TODO Auto-generated method stub");
    out.println("  return 0;");
    out.println("}");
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
    out.println("@Override");
    out.println("public String getDescription() {");
    out.println("return null;");
    out.println("}}");

    out.close();
  }

  private void applyDefaultSize(JComponent comp) {
    comp.setPreferredSize(new Dimension(120, 27));
  }

  /**
   * Loads the Oracle JDBC driver by class name and opens a new connection through DriverManager;
   * each call returns a separate connection that the caller must close.
   */
  public static Connection getConnection() throws ClassNotFoundException, SQLException {
    String driverClassName = "oracle.jdbc.driver.OracleDriver";
    String url = "jdbc:oracle:thin:@127.0.0.1:1521:orcl";
    String username = "C##app_dev";
    String password = "CHANGE_ME";
    Class.forName(driverClassName);
    Connection con = DriverManager.getConnection(url, username, password);

    return con;
  }

  @Override
  public void setTitle(String title) {
    super.setTitle(title);
  }

  @Override
  public void setTitlePaneTitle(String titleAreaText) {
    super.setTitlePaneTitle(titleAreaText);
  }

}
