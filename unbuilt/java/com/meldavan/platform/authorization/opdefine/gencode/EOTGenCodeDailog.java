/*
 * Runs a Swing dialog where the user builds a tree of page definitions and then generates Java
 * sources and a configuration text file for every node. The base form at the top edits the shared
 * root info. The add, edit and delete buttons change the tree, and each add or edit goes through
 * one shared EOTGenCodeForm shown in an EOTPropertyDialog. On finish, the tree is walked depth
 * first. For each node, output folders are created and the table's key and columns are fetched
 * from the server through a Courier request. Then domain, query, action, service, dao, ui and
 * property files are written, all cross-referenced by bean names and ids derived from the node's
 * class name.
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
 * Holds the tree state that the button handlers edit and that onFinish later walks. Every node's
 * entity is an EOTPageInfo, and the handlers and generators cast to it without checking.
 */
public class EOTGenCodeDailog extends TitledApplicationDialog {
 /**
  * Holds EOTPageNode objects only, because every selection read in the handlers is cast straight
  * to EOTPageNode.
  */
 private CheckBoxTree _tree;
 /**
  * One form instance serves every add and edit dialog; the handlers swap its form object with
  * setFormObject before each dialog is shown.
  */
 private EOTGenCodeForm form;
 /**
  * The same rootInfo object is passed both to baseForm and to the root node, so the base form
  * edits the root node's entity.
  */
 EOTPageInfo rootInfo = new EOTPageInfo();
 EOTGenCodeBaseForm baseForm = new EOTGenCodeBaseForm(rootInfo, "baseinfo");
 JButton addSiblingButton = new JButton("添加兄弟节点");
 JButton addChildButton = new JButton("添加子节点");
 JButton deleteButton = new JButton("删除节点");
 JButton editButton = new JButton("编辑当前节点");
 /**
  * Starts as the model's root; onFinish writes the model's current root back into this field
  * before generating.
  */
 EOTPageNode root = new EOTPageNode(rootInfo, rootInfo);

 /**
  * All structural changes except add-child go through this model, so the tree receives insert and
  * remove events.
  */
 final DefaultTreeModel treeModel = new DefaultTreeModel(root);

 private static final long serialVersionUID = 1L;

 /**
  * Lays out the base form and buttons on top, the node tree on the left and the node property form
  * on the right. The button listeners are created first but read the form field only when clicked,
  * by which time createFormLayout has assigned it.
  */
 @Override
 protected JComponent createTitledDialogContentPane() {
  JPanel mainPanel = new JPanel();

  mainPanel.setLayout(new BorderLayout());
  mainPanel.add(createTreeButtonPanel(), BorderLayout.NORTH);
  mainPanel.add(createTreePanel(), BorderLayout.WEST);
  mainPanel.add(createFormLayout(), BorderLayout.EAST);
  return mainPanel;
 }

 private Component createFormLayout() {

  // Starts with an empty EOTPageInfo; the real object is set by each handler before its dialog
  // opens.
  form = new EOTGenCodeForm(new EOTPageInfo(), "genCode");
  return form.getControl();

 }

 private Component createTreePanel() {
  JPanel panel = new JPanel();
  // A fixed 400 by 400 viewport size makes the enclosing JScrollPane take that size, whatever the
  // tree's contents.
  _tree = new CheckBoxTree(treeModel) {
   @Override
   public Dimension getPreferredScrollableViewportSize() {
    return new Dimension(400, 400);
   }
  };
  _tree.setRootVisible(false);
  _tree.setShowsRootHandles(true);

  // This later call wins over the false set above, so the root node is shown and can be selected.
  _tree.setRootVisible(true);
  DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer) _tree
    .getActualCellRenderer();
  // Installs JIDE type-to-find searching on the tree's nodes.
  SearchableUtils.installSearchable(_tree);

  panel.add(new JScrollPane(_tree));

  return panel;
 }

 /**
  * Returns true only when base package, operation name, super dao name and super service name are
  * all non-empty. Every button handler calls this first and shows a message and stops when it
  * fails.
  */
 public boolean checkBaseInfo() {
  // Commit moves the values typed into the base form into its form object; without it the checks
  // below would read stale values.
  baseForm.commit();
  EOTPageInfo pageInfo = (EOTPageInfo) baseForm.getFormModel().getFormObject();
  String basePackage = pageInfo.getBasePackage();

  // isNotEmpty rejects null and "" but not blanks, so a base package of " " passes this check.
  if (!StringUtils.isNotEmpty(basePackage))
   return false;
  if (!StringUtils.isNotEmpty(pageInfo.getOpName()))
   return false;
  if (!StringUtils.isNotEmpty(pageInfo.getSuperDaoName()))
   return false;
  if (!StringUtils.isNotEmpty(pageInfo.getSuperServiceName()))
   return false;
  return true;
 }

 /**
  * Builds the base form above a row of four tree buttons and wires their listeners. All of them
  * read the current tree selection and change the tree through treeModel or the selected node.
  */
 protected Component createTreeButtonPanel() {
  Box box = Box.createVerticalBox();
  box.add(baseForm.getControl());
  Box mainbox = Box.createHorizontalBox();

  mainbox.add(addSiblingButton);
  mainbox.add(addChildButton);
  mainbox.add(deleteButton);
  mainbox.add(editButton);
  // Inserts a new page node directly after the selected node under the same parent, prefilled from
  // that parent's info.
  addSiblingButton.addActionListener(new ActionListener() {
   @Override
   public void actionPerformed(ActionEvent ae) {
    if (!checkBaseInfo()) {
     JOptionPane.showMessageDialog(null, "基础信息不完整");
     return;
    }

    EOTPageNode selected = (EOTPageNode) _tree.getLastSelectedPathComponent(); if (selected == null)
     return;
    // The root has no parent, so a sibling can never be added next to the root; the click does
    // nothing.
    EOTPageNode parentNode = (EOTPageNode) selected.getParent(); if (parentNode == null)
     return;
    EOTPageInfo parentInfo = (EOTPageInfo) parentNode.getEntity();

    // The new node inherits super dao, super service and base package from the parent. The
    // parent's pkName becomes its parentPkName, so each child knows its parent's key.
    EOTPageInfo childInfo = new EOTPageInfo();
    childInfo.setSuperDaoName(parentInfo.getSuperDaoName());

    childInfo.setSuperServiceName(parentInfo.getSuperServiceName());
    childInfo.setBasePackage(parentInfo.getBasePackage());
    childInfo.setParentPkName(parentInfo.getPkName());
    // Reuses the shared form; the dialog edits childInfo through it.
    form.setFormObject(childInfo);
    EOTPropertyDialog d = new EOTPropertyDialog(form);
    d.showDialog();
    // When the dialog is not confirmed, no node is inserted.
    if (!d.isOk()) {
     return;
    }
    childInfo = (EOTPageInfo) d.getResult();
    EOTPageNode newNode = new EOTPageNode(childInfo, childInfo);

    // Position is one past the selected node: with the selected node at index 2, the new node goes
    // to index 3, and later siblings shift down by one.
    int index = parentNode.getIndex(selected);
    treeModel.insertNodeInto(newNode, parentNode, index + 1);

    // Builds the path from root to the new node so the tree can expand and scroll to it.
    TreeNode[] pathNode = treeModel.getPathToRoot(newNode);
    TreePath path = new TreePath(pathNode);
    _tree.scrollPathToVisible(path);
   }
  });
  // Appends a new node as the last child of the selected node, prefilled from the selected node's
  // info as in the sibling handler.
  addChildButton.addActionListener(new ActionListener() {
   @Override
   public void actionPerformed(ActionEvent ae) {
    if (!checkBaseInfo()) {
     JOptionPane.showMessageDialog(null, "基础信息不完整");
     return;
    }
    EOTPageNode selected = (EOTPageNode) _tree.getLastSelectedPathComponent(); if (selected == null)
     return;
    EOTPageInfo parentInfo = (EOTPageInfo) selected.getEntity();
    EOTPageInfo childInfo = new EOTPageInfo();
    childInfo.setSuperDaoName(parentInfo.getSuperDaoName());
    childInfo.setSuperServiceName(parentInfo.getSuperServiceName());
    childInfo.setBasePackage(parentInfo.getBasePackage());
    childInfo.setParentPkName(parentInfo.getPkName());
    form.setFormObject(childInfo);
    EOTPropertyDialog d = new EOTPropertyDialog(form);
    d.showDialog();
    if (!d.isOk()) {
     return;
    }
    childInfo = (EOTPageInfo) d.getResult();

    EOTPageNode newNode = new EOTPageNode(childInfo, childInfo);
    // Adding through the node rather than through treeModel fires no model event. The updateUI
    // call below is what redraws the tree with the new child.
    selected.add(newNode);
    TreeNode[] pathNode = treeModel.getPathToRoot(newNode);
    TreePath path = new TreePath(pathNode);
    _tree.scrollPathToVisible(path);
    _tree.updateUI();
   }
  });
  deleteButton.addActionListener(new ActionListener() {
   @Override
   public void actionPerformed(ActionEvent ae) {
    if (!checkBaseInfo()) {
     JOptionPane.showMessageDialog(null, "基础信息不完整");
     return;
    }
    // A null parent means the root is selected, and the root is never removed, so the tree always
    // keeps one node.
    EOTPageNode selected = (EOTPageNode) _tree.getLastSelectedPathComponent(); if (selected == null || selected.getParent() == null)
     return;

    // Removes the node with its whole subtree and fires the model event that updates the tree
    // display.
    treeModel.removeNodeFromParent(selected);
   }
  });
  editButton.addActionListener(new ActionListener() {
   @Override
   public void actionPerformed(ActionEvent ae) {

    if (!checkBaseInfo()) {
     JOptionPane.showMessageDialog(null, "基础信息不完整");
     return;
    }
    // Without a selection the click is ignored after the base-info check.
    TreePath selectedPath = _tree.getSelectionPath();

    if (selectedPath != null) {
     EOTPageNode selected = (EOTPageNode) _tree.getLastSelectedPathComponent();
     // Loads the node's own entity into the shared form, so the dialog edits that object.
     form.setFormObject(selected.getEntity());
     EOTPropertyDialog d = new EOTPropertyDialog(form);
     d.showDialog();
     EOTEntity childInfo = new EOTPageInfo();

     if (d.isOk()) {
      childInfo = d.getResult();
      // Only a confirmed dialog replaces the node's entity, and that entity is what the generators
      // read.
      selected.setEntity(childInfo);
     }
    }
   }
  });
  box.add(mainbox);
  return box;

 }

 public EOTPageNode getRoot() {
  return root;
 }

 /**
  * Replaces only this field; the tree and onFinish use treeModel's root, which this call does not
  * change.
  */
 public void setRoot(EOTPageNode root) {
  this.root = root;
 }

 /**
  * Generates code for the whole tree, starting at the model's root. An IOException from any node
  * is printed and ends generation for the nodes not yet reached.
  */
 @Override
 protected boolean onFinish() {

  EOTPageNode root = (EOTPageNode) treeModel.getRoot();
  this.root = root;
  try {

   genCodeByNode(root);
  } catch (IOException e) {
   e.printStackTrace();
   JOptionPane.showMessageDialog(null, "代码生成失败：" + e.getMessage());
  }
  // In Spring Rich Client's ApplicationDialog a false return keeps the dialog open, so the tree
  // stays available after generation.
  return false;
 }

 /**
  * Generates one node and then recurses into its children in order, giving a pre-order walk: a
  * parent's files are always written before its children's.
  */
 private void genCodeByNode(EOTPageNode node) throws IOException {

  createFileFolder(node);
  EOTPageNode parentNode = (EOTPageNode) node.getParent();

  EOTPageInfo pageInfo = (EOTPageInfo) node.getEntity();
  // Must run before the generators: it replaces the entity's key column and column list with the
  // server's answer, and every generator below reads them.
  getTableParams(node);

  genDomain(node);
  genQueryDomain(node);
  genAction(node);
  genService(node);
  genDao(node);
  genView(node);
  genForm(node);
  genTabelForm(node);
  genQueryForm(node);
  genMessage(node);
  // Children are generated after their parent's files; their own column data is fetched when the
  // recursion reaches them.
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);
   genCodeByNode(child);

  }
 }

 /**
  * Creates the node's output folder and its domain, ui, action, service and dao subfolders under
  * getPathStr(). Existing folders are left as they are.
  */
 private void createFileFolder(EOTPageNode node) {

  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  File outdir = new File(entity.getPathStr());
  if (!outdir.exists()) {
   // A failed mkdirs returns silently. The generators then get an IOException from FileWriter when
   // they open a file in the missing folder.
   if (!outdir.mkdirs()) {
    return;
   }
  }
  File newf = new File(entity.getPathStr() + "/" + "domain");
  if (!newf.exists()) {
   if (!newf.mkdirs())
    return;
  }
  newf = new File(entity.getPathStr() + "/" + "ui");
  if (!newf.exists()) {
   if (!newf.mkdirs())
    return;
  }
  newf = new File(entity.getPathStr() + "/" + "action");
  if (!newf.exists()) {
   if (!newf.mkdirs())
    return;
  }
  newf = new File(entity.getPathStr() + "/" + "service");
  if (!newf.exists()) {
   if (!newf.mkdirs())
    return;
  }
  newf = new File(entity.getPathStr() + "/" + "dao");
  if (!newf.exists()) {
   if (!newf.mkdirs())
    return;
  }
 }

 /**
  * Opens the dialog on its own, outside the rest of the application.
  */
 public static void main(String[] args) {
  EOTGenCodeDailog dialog = new EOTGenCodeDailog();
  dialog.showDialog();
 }

 /**
  * Returns a panel laid out left to right with BoxLayout.X_AXIS.
  */
 private JPanel createJP() {
  JPanel jp = new JPanel();

  BoxLayout boxlayout = new BoxLayout(jp, BoxLayout.X_AXIS);
  jp.setLayout(boxlayout);
  return jp;
 }

 /**
  * Writes <ClassName>Table.property into the ui folder. The file holds plain-text blocks to paste
  * elsewhere: a Struts action mapping, a view bean, Chinese and English message keys, and a
  * validation rules method.
  */
 private void genMessage(EOTPageNode node) throws IOException {

  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();
  String classname = entity.getClassName();
  // caseName lower-cases only the first letter: "OrderItem" becomes "orderItem". An empty class
  // name makes substring(0, 1) throw, so every generator needs a non-empty class name.
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "Table";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".property");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  // With method="{1}" the wildcard in "orderItem_*" picks the action method, so the request
  // orderItem_save calls save on OrderItemAction.
  out.println("***************************配置Struts***********************************"); out.println("<action name=\"" + caseName + "_*\"" + " class=\"" + entity.getBasePackage() + ".action." + classname + "Action" + "\" method=\"{1}\">"); out
    .println("<result type=\"json\"></result>"); out.println("</action>"); out.println("***************************配置Struts end***********************************");
  // The view bean id caseName + "View" points at the <ClassName>View class that genView writes
  // into the ui package.
  out.println("***************************配置view***********************************"); out.println("<bean id=\"" + caseName + "View" + "\""); out
    .println("\t\tclass=\"org.springframework.richclient.application.docking.vldocking.VLDockingViewDescriptor\">"); out.println("\t\t<property name=\"viewClass\""); out.println("\t\t\tvalue=\"" + entity.getBasePackage() + ".ui." + classname + "View"
      + "\" />"); out.println("\t\t<property name=\"autoHideEnabled\" value=\"true\" />"); out.println("\t\t<property name=\"closeEnabled\" value=\"true\" />");
  out.println("</bean>"); out.println("***************************配置view结束***********************************");
  // The new and edit titles prefix the operation name with the Chinese words for new and edit; the
  // other keys reuse the operation name.
  out.println("**************************配置中文信息***********************************"); String opname = entity.getOpName(); out.println(caseName + "Properties.new.title=" + "新增" + opname);
  out.println(caseName + "Properties.edit.title=" + "编辑" + opname); out.println(caseName + "" + ".confirmDelete.title=" + "确认删除"); out.println(caseName + "" + ".confirmDelete.message=" + "您确认要删除吗？");
  out.println(caseName + "Properties." + "dirtyCancelTitle" + "=" + "确认取消"); out.println(caseName + "Properties." + "dirtyCancelMessage" + "=" + "有未保存数据，是否放弃？");
  out.println(caseName + "" + ".title=" + opname); out.println(caseName + "" + ".label=" + opname);

  out.println(caseName + "" + ".caption=" + opname); out.println(caseName + "" + ".description=" + opname);
  // The baseinfo and otherinfo label keys match the two separators returned by the Form class that
  // genForm writes.
  out.println(caseName + "View" + ".title=" + opname); out.println(caseName + "" + ".baseinfo.label=" + "基础信息");

  // Each column gets a caseName.column.label key with an empty value, left for a Chinese label.
  // For example, column ORDER_NO gives "orderItem.order_no.label=".
  out.println(caseName + "" + ".otherinfo.label=" + "其他信息"); for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);

   out.print(caseName);
   out.print(".");

   out.print(col.getColumn_name().toLowerCase());

   out.println(".label=");

  }
  out.println("**************************配置中文信息 end***********************************");
  out.println("**************************配置英文信息***********************************"); out.println(caseName + "Properties.new.title=" + "new " + caseName);
  out.println(caseName + "Properties.edit.title=" + "edit " + caseName); out.println(caseName + "Properties." + "dirtyCancelMessage" + "=" + "dirtyCancel");
  out.println(caseName + "Properties." + "dirtyCancelTitle" + "=" + "dirtyCancel"); out.println(caseName + "" + ".title=" + caseName); out.println(caseName + "" + ".label=" + caseName);

  out.println(caseName + "" + ".caption=" + caseName); out.println(caseName + "" + ".description=" + caseName);
  out.println(caseName + "View" + ".title=" + caseName + "View"); out.println(caseName + "" + ".baseinfo.label=" + "baseinfo");

  // The English block fills each column label with the lower-cased column name, for example
  // "orderItem.order_no.label=order_no".
  out.println(caseName + "" + ".otherinfo.label=" + "otherinfo"); for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);

   out.print(caseName);
   out.print(".");

   out.print(col.getColumn_name().toLowerCase());

   out.println(".label=" + col.getColumn_name().toLowerCase());

  }
  out.println("**************************配置英文信息 end***********************************");
  out.println("**************************生成规则*****************************************"); out.println("public void add" + classname + "Rules(){"); out.println("Rules rules = new Rules(" + classname + ".class);");
  // Column types map to rules. VARCHAR2 gives maxLength of the column length, and NUMBER gives a
  // precision and scale range or null. A column can get several lines: NAME VARCHAR2(50) that is
  // not nullable yields a maxLength(50) rule and a required() rule.
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);

   if (col.getData_type().equals("VARCHAR2")) {

    out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\"" + "," + "rules.maxLength(" + col.getData_length() + "));"); }

   if (col.getData_type().equals("NUMBER")) {

    out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\"" + "," + "rules.or(getNumRange(" + col.getData_precision() + "," + col.getData_scale() + "), rules.eq(null)));"); }
   // The nullable flag is compared with "N" exactly; any other value, including null from a
   // getter, adds no required rule, and null would throw here.
   if (col.getNullable().equals("N")) {
    out.println("rules.add(\"" + col.getColumn_name().toLowerCase() + "\", rules.required());"); }
  }
  out.println("addRules(rules);"); out.println("}"); out.println("*************************************************************************");
  out.close();
 }

 /**
  * Writes <ClassName>TableForm.java into the ui folder: a table form that builds its property form
  * and new entities from this node's domain class and one child table form per direct child node.
  */
 private void genTabelForm(EOTPageNode node) throws IOException {

  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "TableForm";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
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
  // Each direct child's domain class is imported because the generated createChildForm creates
  // forms for it.
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);

   EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("import " + childEntity.getDomainWholeName() + ";");

  }
  out.println("import com.meldavan.platform.gui.baseui.PropertyesDialog;");
  out.println("");
  out.println("public class " + classname + "TableForm extends EOTTableForm implements");
  out.println("    ApplicationListener {"); out.println("");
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
  out.println("    super(parentFormModel, property, formId);"); out.println("  }");
  out.println("  ");
  out.println("  /**");

  out.println("   * @Description 创建一个新的实例 " + classname + "TableForm.");
  out.println("   *");
  out.println("   * @param dataStore");
  out.println("   * @param formId");
  out.println("   */");
  out.println("  public " + classname + "TableForm(EOTDataStore dataStore, String formId) {");

  out.println("    super(dataStore, formId);");

  out.println("  }"); out.println(""); out.println("  /* (non-Javadoc)");

  out.println("   * @see com.meldavan.client.baseui.EOTTableForm#getFilterCols()");
  out.println("   */"); out.println("  @Override");
  out.println("  public String[] getFilterCols() {"); out.println("    return getColumnPropertyNames();");
  out.println("  }"); out.println("  ");
  out.println("  /*"); out.println("   * (non-Javadoc)"); out.println("   * ");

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
  // For each direct child, the generated code gives the child table form its own data store, sets
  // its property form, links it back to this form as parent and registers it with addChildForm.
  // Child form ids use the child's case name.
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);

   EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("    EOTDataStore dataStore" + i + " = new EOTDataStore();");

   out.println(
     "    " + childEntity
       .getClassName() + "TableForm " + childEntity.getTableFormCaseName() + " = new " + childEntity.getClassName() + "TableForm(dataStore" + i + ",\"" + childEntity.getCaseName()+ "\");");

   out.println("    " + childEntity
     .getTableFormCaseName() + ".setPropertyForm(new " + childEntity.getClassName() + "Form" + "(new " + childEntity.getDomainWholeName()+ "(), \"" + childEntity.getCaseName() + "\"));");
   out.println("    " + childEntity
     .getTableFormCaseName() + ".setParentForm(this);"); out.println("    addChildForm(" + childEntity.getTableFormCaseName() + ");");

  }
  // The generated createChildForm returns null; child forms are reached only through addChildForm.
  out.println("    return null;");

  out.println("  }");
  out.println();

  out.println("  @Override");
  out.println("  protected List registerLocalCommands() {");
  out.println("     return super.registerLocalCommands();");

  out.println("  }");

  out.println();
  out.println("  @Override");
  // New rows start with the initial use status and the new record status from EOTConstant.
  out.println("  public EOTEntity beforeNew() {");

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

  // The property form's id is caseName, the same id used by the View and message keys.
  out.println("    return new " + classname + "Form(" + "new " + entity.getDomainWholeName() + "(), \"" + caseName + "\");");

  out.println("  }");
  out.println("");
  out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>SearchForm.java into the ui folder: a search form with a constructor that
  * takes the domain object and a model id and that returns no form separators.
  */
 private void genSearchForm(EOTPageNode node) throws IOException {

  String domainWholeName = "";
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "SearchForm";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".ui;"); out.println("import org.springframework.binding.form.FormModel;");
  out.println("import org.springframework.binding.form.support.DefaultFormModel;"); out.println("import javax.swing.JComponent;");
  out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;"); out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
  out.println("import " + domainWholeName + ";"); out.println("public class " + fullclassname + " extends EOTSearchForm {");

  out.println("  private static final long serialVersionUID = 1L;");
  out.println("public " + fullclassname + "(" + classname + " " + caseName + ",String modelid) {"); out.println("\tsuper(" + caseName + ");"); out.println("\tsetId(modelid);");
  out.println("}");
  out.println(" @Override"); out.println("  public String[] getFormSeparators(){return new String[]{};} "); out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>QueryForm.java into the ui folder. Its constructor takes any EOTEntity, which
  * the generated View passes as the <domain>Query object, and it returns no form separators.
  */
 private void genQueryForm(EOTPageNode node) throws IOException {
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "QueryForm";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".ui;"); out.println("import javax.swing.JComponent;"); out.println("");
  out.println("import com.meldavan.platform.base.EOTEntity;"); out.println("import org.springframework.binding.form.FormModel;");
  out.println("import org.springframework.binding.form.support.DefaultFormModel;"); out.println("");
  out.println("import com.meldavan.platform.gui.baseui.EOTQueryForm;"); out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
  out.println("import " + entity.getDomainWholeName() + ";");
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);

   EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("import " + childEntity.getDomainWholeName() + ";");

  }
  out.println("public class " + fullclassname + " extends EOTQueryForm {");

  out.println("  private static final long serialVersionUID = 1L;");
  out.println("public " + fullclassname + "(EOTEntity queryList ,String modelid) {"); out.println("\tsuper(queryList,modelid);"); out.println("\tsetId(modelid);");
  out.println("}"); out.println(" @Override"); out.println("  public String[] getFormSeparators(){return new String[]{};} ");
  out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>Form.java into the ui folder: the property form, built on an instance of the
  * node's domain class and a model id.
  */
 private void genForm(EOTPageNode node) throws IOException {
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "Form";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".ui;"); out.println("import javax.swing.JComponent;"); out.println("");
  out.println("import org.springframework.binding.form.FormModel;"); out.println("import org.springframework.binding.form.support.DefaultFormModel;"); out.println("");
  out.println("import com.meldavan.platform.gui.baseui.EOTForm;"); out.println("import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;");
  out.println("import " + entity.getDomainWholeName() + ";"); out.println("public class " + fullclassname + " extends EOTForm {");
  out.println("  private static final long serialVersionUID = 1L;");
  out.println("public " + fullclassname + "(" + entity.getDomainWholeName() + " " + caseName + ",String modelid) {"); out.println("\tsuper(" + caseName + ",modelid);"); out.println("\tsetId(modelid);");
  out.println("}"); out.println(" @Override");
  // These separator ids match the baseinfo and otherinfo label keys written by genMessage.
  out.println("  public String[] getFormSeparators(){return new String[]{\"baseinfo\",\"otherinfo\"};} "); out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>View.java into the ui folder. The view ties together the generated Form,
  * TableForm and QueryForm under one model id.
  */
 private void genView(EOTPageNode node) throws IOException {

  EOTPageInfo entity = (EOTPageInfo) node.getEntity();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String domainWholeName = "";
  String fullclassname = classname + "View";
  File f = new File(entity.getPathStr() + "/" + "ui", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".ui;");
  out.println("import com.meldavan.platform.base.EOTDataStore;");
  out.println("import com.meldavan.platform.base.EOTEntity;"); out.println("import com.meldavan.platform.gui.baseui.AbstractMasterView;");
  out.println("import com.meldavan.platform.gui.baseui.EOTForm;"); out.println("import com.meldavan.platform.gui.baseui.EOTSearchForm;");
  out.println("import com.meldavan.platform.gui.baseui.EOTTableForm;"); out.println("import " + entity.getDomainWholeName() + ";");
  out.println("import " + entity.getQueryDomainWholeName() + ";");

  out.println("public class " + fullclassname + " extends AbstractMasterView{");

  out.println("  /* (non-Javadoc)"); out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getFormID()");
  out.println("   */");

  out.println("  /* (non-Javadoc)"); out.println("   * @see org.springframework.richclient.application.support.AbstractView#getId()"); out.println("   */"); out.println("  @Override");
  // The model id is caseName. It matches the view bean id prefix, the Struts action prefix and the
  // message key prefix written by genMessage.
  out.println("  public String getModelId() {"); out.println("    return \"" + caseName + "\";"); out.println("  }");

  out.println("  /* (non-Javadoc)"); out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getPropertyForm()"); out.println("   */"); out.println("  @Override");
  out.println("  public EOTForm getPropertyForm() {"); out.println("    return new " + classname + "Form" + "(new " + entity
    .getDomainWholeName() + "(), getModelId());"); out.println("  }");
  out.println("  /* (non-Javadoc)"); out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getTableForm()"); out.println("   */"); out.println("  @Override");
  out.println("  public EOTTableForm getTableForm() {"); out.println("    EOTDataStore dataStore = new EOTDataStore();");
  out.println("    return new " + classname + "TableForm(dataStore, getModelId());"); out.println("  }");
  out.println("  /* (non-Javadoc)");
  out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#clearSearch()"); out.println("   */"); out.println("  @Override");
  out.println("  protected void clearSearch() {"); out.println("    ");
  out.println("  }"); out.println("  /* (non-Javadoc)");
  out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#createSearchForm()"); out.println("   */"); out.println("  @Override");
  // The generated view has no search form; createSearchForm returns null.
  out.println("  public EOTSearchForm createSearchForm() {"); out.println("    return null;"); out.println("  }");
  out.println("  /* (non-Javadoc)");
  out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#getEOTEntity()"); out.println("   */"); out.println("  @Override");
  out.println("  public EOTEntity getEOTEntity() {"); out.println("    return new " + entity.getDomainWholeName() + "();"); out.println("  }");
  out.println("  ");
  out.println("  /* (non-Javadoc)"); out.println("   * @see com.meldavan.client.baseui.AbstractMasterView#createQueryForm()");
  out.println("   */"); out.println("  @Override");
  out.println("  public EOTForm createQueryForm() {");
  // The query form is given a new instance of the domain class name with "Query" appended, which
  // matches the <ClassName>Query class that genQueryDomain writes.
  out.println("    return new " + classname + "QueryForm" + "(new " + entity.getDomainWholeName() + "Query(),getModelId());");
  out.println("  }");

  out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>Dao.java into the dao folder: a Hibernate dao extending the base dao class
  * named in the node's info, with save, delete, find, merge and attach methods on the current
  * session.
  */
 private void genDao(EOTPageNode node) throws IOException {
  String domainWholeName = "";
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();

  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = entity.getClassName() + "Dao";
  File f = new File(entity.getPathStr() + "/" + "dao", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".dao;"); out.println("import java.util.List;"); out.println("");
  out.println("import org.hibernate.LockOptions;"); out.println("import org.hibernate.Query;"); out.println("import org.hibernate.Session;");
  out.println("import org.hibernate.SessionFactory;"); out.println("import org.hibernate.criterion.Example;"); out.println("import org.slf4j.Logger;");
  out.println("import org.slf4j.LoggerFactory;"); out.println("import org.springframework.beans.factory.annotation.Autowired;");
  out.println("import org.springframework.context.ApplicationContext;"); out.println("import org.springframework.stereotype.Component;"); out.println("");
  out.println("import " + entity.getSuperDaoName() + ";"); out.println("import " + entity.getDomainWholeName() + ";");
  // The bean name caseName + "Dao" is what the generated service's @Qualifier and
  // getFromApplicationContext look up, so all three must keep the same suffix.
  out.println("@Component(value=\"" + caseName + "Dao\")"); out.println("public class " + fullclassname + "  extends " + entity.getSuperDaoName() + "{");

  out.println("private static final Logger log = LoggerFactory");
  out.println(".getLogger(" + fullclassname + ".class);"); out.println("@Autowired");
  out.println("private SessionFactory sessionFactory;"); out.println("public " + fullclassname + "(){"); out.println("}");

  out.println(" public void setSessionFactory(SessionFactory sessionFactory) {"); out.println("this.sessionFactory = sessionFactory;"); out.println("}");
  out.println("protected Session getCurrentSession() {"); out.println("return sessionFactory.getCurrentSession();"); out.println("}");
  out.println("protected void initDao() {"); out.println("}"); out.println("public void save("
    + entity.getDomainWholeName() + " transientInstance) {"); out.println("log.debug(\"saving " + entity.getDomainWholeName() + " instance\");"); out.println("try {");
  out.println("getCurrentSession().save(transientInstance);"); out.println("log.debug(\"save successful\");"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"save failed\", re);"); out.println("throw re;"); out.println("}"); out.println("}");
  out.println("public void delete(" + entity.getDomainWholeName() + " persistentInstance) {"); out.println("log.debug(\"deleting " + entity.getDomainWholeName() + " instance\");");
  out.println("try {");

  out.println("getCurrentSession().delete(persistentInstance);");
  out.println("log.debug(\"delete successful\");"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"delete faile\", re);"); out.println("throw re;"); out.println("}"); out.println("}");

  out.println("public " + entity.getDomainWholeName() + " findById(java.lang.Long id) {");
  out.println("log.debug(\"getting " + entity.getDomainWholeName() + " instance with id: \" + id);"); out.println("try {");
  out.println(" " + entity.getDomainWholeName() + " instance = (" + entity.getDomainWholeName() + ") getCurrentSession().get(");
  out.println("\"" + entity.getDomainWholeName() + "\", id);"); out.println("return instance;"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"get failed\", re);"); out.println("throw re;"); out.println(" }"); out.println("}");

  out.println("public List findByExample(" + entity.getDomainWholeName() + " instance) {"); out
    .println("log.debug(\"finding " + entity.getDomainWholeName() + " instance by example\");"); out.println("try {");
  out.println("List results = getCurrentSession()"); out.println(".createCriteria(\"" + entity.getDomainWholeName() + "\")"); out.println(".add(Example.create(instance)).list();");
  out.println("log.debug(\"find by example successful, result size: \""); out.println("+ results.size());"); out.println("return results;"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"find by example failed\", re);"); out.println("throw re;"); out.println("}"); out.println("}");
  out.println("public List findByProperty(String propertyName, " + entity.getDomainWholeName() + " value) {"); out
    .println("log.debug(\"finding " + entity.getDomainWholeName() + " instance with property: \" + propertyName");
  // The generated findByProperty builds HQL by appending the property name and binds the value as
  // positional parameter 0.
  out.println("+ \", value: \" + value);"); out.println("try {"); out.println("String queryString = \"from "
    + entity.getDomainWholeName() + " as model where model.\""); out.println("+ propertyName + \"= ?\";");
  out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);"); out.println("query" + caseName + ".setParameter(0, value);");
  out.println("return query" + caseName + ".list();"); out.println("} catch (RuntimeException re) {"); out.println("log.error(\"find by property name failed\", re);");
  out.println("throw re;"); out.println("}"); out.println("}");

  out.println("public List findByOpcode(" + entity.getDomainWholeName() + " opcode) {"); out.println("return findByProperty(\"\", opcode);"); out.println("}");

  out.println("public List findAll() {"); out.println("log.debug(\"finding all " + entity.getDomainWholeName() + " instances\");"); out.println("try {");
  // findAll's query string is "from " plus the domain class's full name.
  out.println("String queryString = \"from " + entity.getDomainWholeName() + "\";"); out.println("Query query" + caseName + " = getCurrentSession().createQuery(queryString);");
  out.println("return query" + caseName + ".list();"); out.println("} catch (RuntimeException re) {"); out.println("log.error(\"find all failed\", re);"); out.println("throw re;");
  out.println("}"); out.println("}"); out.println("public " + entity.getDomainWholeName() + " merge(" + entity
    .getDomainWholeName() + " detachedInstance) {"); out.println("log.debug(\"merging " + entity.getDomainWholeName() + " instance\");");
  out.println("try {"); out
    .println(entity.getDomainWholeName() + " result = (" + entity.getDomainWholeName() + ") getCurrentSession().merge("); out.println("detachedInstance);");
  out.println("log.debug(\"merge successful\");"); out.println("return result;"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"merge failed\", re);"); out.println("throw re;"); out.println("}"); out.println("}");

  out.println("public void attachDirty(" + entity.getDomainWholeName() + " instance) {"); out
    .println("log.debug(\"attaching dirty " + entity.getDomainWholeName() + " instance\");"); out.println("try {");
  out.println("getCurrentSession().saveOrUpdate(instance);"); out.println("log.debug(\"attach successful\");"); out.println("} catch (RuntimeException re) {");
  out.println("log.error(\"attach failed\", re);"); out.println("throw re;"); out.println("}"); out.println("}");

  out.println("public void attachClean(" + entity.getDomainWholeName() + " instance) {"); out
    .println("log.debug(\"attaching clean " + entity.getDomainWholeName() + " instance\");"); out.println("try {");
  out.println("getCurrentSession().buildLockRequest(LockOptions.NONE).lock("); out.println("instance);"); out.println("log.debug(\"attach successful\");");
  out.println("} catch (RuntimeException re) {"); out.println("log.error(\"attach failed\", re);"); out.println("throw re;"); out.println("}"); out.println("}");

  // Looks the dao up in a Spring ApplicationContext by the same caseName + "Dao" bean name.
  out.println("public static " + fullclassname + " getFromApplicationContext(");
  out.println("ApplicationContext ctx) {"); out.println("return (" + fullclassname + ") ctx.getBean(\"" + caseName + "Dao\");"); out.println("}");
  out.println("@Override"); out.println("public Class getEntityClass() {"); out.println("return " + entity.getDomainWholeName() + ".class;");
  out.println("}"); out.println("@Override"); out.println("public Logger getLog() {"); out.println("return log;"); out.println("}"); out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>Service.java into the service folder: a transactional Spring service
  * extending the configured base service and wired to this node's dao.
  */
 private void genService(EOTPageNode node) throws IOException {
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();
  String classname = entity.getClassName();
  String fullclassname = classname + "Service";

  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);
  String domainWholeName = "";

  File f = new File(entity.getPathStr() + "/" + "service", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".service;"); out.println("import org.apache.log4j.Logger;"); out.println("import java.util.List;");
  out.println("import java.util.Map;"); out.println("import org.springframework.beans.factory.annotation.Autowired;");
  out.println("import org.springframework.beans.factory.annotation.Qualifier;"); out.println("import org.springframework.stereotype.Service;");
  out.println("import org.springframework.transaction.annotation.Transactional;"); out.println("");
  out.println("import com.meldavan.platform.server.dao.EOTDao;"); out.println("import " + entity.getSuperServiceName() + ";");
  out.println("import " + entity.getBasePackage() + ".dao." + entity.getClassName() + "Dao;"); out.println("import " + entity
    .getDomainWholeName() + ";");
  // Direct children's domain classes are imported into the service as well.
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i); EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("import " + childEntity.getDomainWholeName() + ";");

  }
  // The bean name caseName + "Service" is what the generated action's @Qualifier refers to, which
  // gives the chain action to service to dao by bean name.
  out.println("@Service(value=\"" + caseName + "Service" + "\")");
  out.println("@Transactional"); out.println("public class " + fullclassname + " extends " + entity.getSuperServiceName() + " {");

  out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);"); out.println("private EOTDao dao;"); out.println("public EOTDao getDao() {");
  out.println("   return dao;\t"); out.println("}"); out.println("@Autowired");

  // Injects the dao bean that genDao registers as caseName + "Dao".
  out.println("@Qualifier(\"" + caseName + "Dao\")"); out.println("public void setDao(EOTDao dao) {");

  out.println("    this.dao = dao;"); out.println("}");

  out.println("public " + fullclassname + "() {");
  out.println("   super();");
  out.println("}");

  out.println("}");
  out.close();

 }

 /**
  * Writes <ClassName>Action.java into the action folder: a component extending EOTServerAction
  * that receives this node's service by bean name. genMessage's Struts mapping points at this
  * class.
  */
 private void genAction(EOTPageNode node) throws IOException {
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();

  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  String fullclassname = classname + "Action";
  File f = new File(entity.getPathStr() + "/" + "action", fullclassname + ".java");
  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".action;"); out.println("import org.apache.log4j.Logger;"); out.println("import org.springframework.beans.factory.annotation.Autowired;");
  out.println("import org.springframework.beans.factory.annotation.Qualifier;"); out.println("import org.springframework.stereotype.Component;"); out.println("");
  out.println("import com.meldavan.platform.server.action.EOTServerAction;"); out.println("import com.meldavan.platform.server.service.EOTService;");

  out.println("import " + entity.getBasePackage() + ".service." + entity.getClassName() + "Service;"); out.println("@Component");
  out.println("public class " + fullclassname + " extends EOTServerAction{");

  out.println("  private static final long serialVersionUID = 1L;"); out.println("  Logger logger=Logger.getLogger(" + fullclassname + ".class);");
  out.println("  public EOTService service;"); out.println("  public EOTService getService() {"); out.println("     return service;");

  // Must match the "@Service" bean name written by genService.
  out.println("  }"); out.println("  @Autowired"); out.println("  @Qualifier(\"" + caseName + "Service" + "\")"); out.println("  public void setService(EOTService service) {");

  out.println("     this.service = service;"); out.println("  }"); out.println("}");

  out.close();

 }

 /**
  * Writes the JPA entity <ClassName>.java into the domain folder, with fields and accessors from
  * the fetched columns and the child-form hooks that EOTEntity declares.
  */
 private void genDomain(EOTPageNode node) throws IOException {
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  // An existing domain class is reused, so nothing is generated for it
  if (entity.getExistDomainWholeName() != null && entity.getExistDomainWholeName().length() > 0) {
   return;

  }
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();
  String classname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);
  String domainWholeName = entity.getDomainWholeName();
  classname = entity.getClassName();
  File f = new File(entity.getPathStr() + "/" + "domain", classname + ".java");

  if (!f.exists()) {
   f.createNewFile();
  }

  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".domain;");
  out.println("import java.util.*;"); out.println("import java.math.BigDecimal;");
  out.println(); out.println("import javax.persistence.CascadeType;"); out.println("import javax.persistence.Column;");
  out.println("import javax.persistence.Entity;"); out.println("import javax.persistence.FetchType;");
  out.println("import javax.persistence.GeneratedValue;"); out.println("import javax.persistence.GenerationType;");
  out.println("import javax.persistence.Id;"); out.println("import javax.persistence.JoinColumn;");
  out.println("import javax.persistence.ManyToOne;"); out.println("import javax.persistence.OneToMany;");
  out.println("import javax.persistence.SequenceGenerator;"); out.println("import javax.persistence.Table;"); out.println();

  out.println("import org.hibernate.annotations.NotFound;");
  out.println("import org.hibernate.annotations.NotFoundAction;");
  out.println();

  out.println("import com.meldavan.platform.base.EOTConstant;"); out.println("");
  out.println(); out.println("import com.meldavan.platform.base.EOTEntity;");

  out.println("import java.io.IOException;");

  // Each direct child's domain class is imported so the parent entity can refer to it.
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i); EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();
   out.println("import " + childEntity.getDomainWholeName() + ";");

  }
  out.println("import com.meldavan.platform.richclient.EOTDefObj;");
  // The table name from the node's info becomes the @Table name.
  out.println(); out.println("@Entity"); out.println("@Table(name=\"" + entity.getTableName() + "\")");
  out.println(""); out.println("public class " + classname + " extends EOTEntity{"); out.println("   private static final long serialVersionUID = 1L;");
  // Without a key column, no @Id field, id accessors or constructors are written.
  if (pkCol != null) {

   String pkColName1 = pkCol.getColumn_name().toLowerCase();
   String pkColName2 = pkColName1.substring(0, 1).toUpperCase() + pkColName1.substring(1);

   out.println();
   // The generator and sequence are both named after the table: table T_ORDER gives "T_ORDER_seq"
   // for each.
   out.println("@Id"); out.println(
     "@GeneratedValue(strategy=GenerationType.AUTO,generator=\"" + entity.getTableName() + "_seq\")"); out.println(
       "@SequenceGenerator(name=\"" + entity.getTableName() + "_seq\",sequenceName=\"" + entity.getTableName() + "_seq\")"); out
         .println("private " + pkCol.getDBType() + " " + pkColName1 + ";");
   out.println();

   // The key accessors are always typed Long, whatever getDBType() gives for the key field.
   out.println("public Long get" + pkColName2 + "() {"); out.println("   return " + pkColName1 + ";"); out.println("}");
   out.println(); out.println("public void set" + pkColName2 + "(Long " + pkColName1 + ") {"); out
     .println("   this." + pkColName1 + " = " + pkColName1 + ";"); out.println("}");
   out.println("");
   out.println("public " + classname + "() {"); out.println("}");
   // The generated EOTDefObj constructor sets the record status to EOTConstant.EOTSTATUS_NULL.
   out.println(); out.println("public " + classname + "(EOTDefObj eotDefObj) {"); out
     .println("setEotstatus(EOTConstant.EOTSTATUS_NULL);"); out.println("}");
   out.println();

  }

  List childNames = new ArrayList();
  // Columns named eotstatus, wf_status or processInstanceId, in any case, get no field or
  // accessors here.
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);
   if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name().equalsIgnoreCase("wf_status") || col
     .getColumn_name()
     .equalsIgnoreCase("processInstanceId"))
    continue;
   out.println("@Column(name=\"" + col.getColumn_name() + "\")");
   if (col.getDBType().equals("String"))
    out.println("");

   // The field name is the lower-cased column name, so ORDER_NO becomes order_no, and its type
   // comes from getDBType().
   out.println("private " + col.getDBType() + " " + col.getColumn_name().toLowerCase() + ";");
   childNames.add(col.getColumn_name());

  }

  out.println();
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);
   if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name()
     .equalsIgnoreCase("wf_status")
     || col.getColumn_name().equalsIgnoreCase("processInstanceId"))
    continue;
   if (col.getDBType().equals("String"))
    out.println("");
   // Accessor names upper-case the first letter and lower-case the rest: ORDER_NO gives
   // setOrder_no and getOrder_no over the field order_no.
   out.println(
     "public void set" + col.getColumn_name().substring(0, 1).toUpperCase() + col.getColumn_name().substring(1).toLowerCase() + "(" + col.getDBType() + " " + col
       .getColumn_name().toLowerCase() + ")" + "{" + "this." + col.getColumn_name().toLowerCase() + "=" + col.getColumn_name().toLowerCase() + ";}");
   out.println(
     "public " + col.getDBType() + " get" + col.getColumn_name().substring(0, 1).toUpperCase() + col.getColumn_name().substring(1).toLowerCase() + "(){" + "return this."
       + col
         .getColumn_name()
         .toLowerCase()
       + ";}");

  }

  // For each direct child, the generated method returns getChilds().get(childFormId) when
  // childFormId equals that child's case name. It falls through to null otherwise.
  out.println(); out.println("@Override"); out.println("public List<EOTEntity> getChildDataByFormId(String childFormId) {");
  for (int i = 0; i < node.getChildCount(); i++) {
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);

   EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("   if (\"" + childEntity.getClassName().substring(0, 1).toLowerCase()
     + childEntity
       .getClassName()
       .substring(1)
     + "\".equals(childFormId)) {");
   out.println("     List details = this.getChilds().get(childFormId);");

   out.println("     return (List<EOTEntity>) details;");

   out.println("   }");
  }
  out.println("   return null;"); out.println("}");
  // The comma is printed before every child id after the first, so two children OrderItem and
  // OrderNote give "orderItem" and then ,"orderNote".
  out.println(); out.println("@Override"); out.println("public String[] getChildsID() {"); out.println("   return new String[] { ");
  for (int i = 0; i < node.getChildCount(); i++) {
   if (i > 0)
    out.print(",");
   EOTPageNode child = (EOTPageNode) node.getChildAt(i);

   EOTPageInfo childEntity = (EOTPageInfo) child.getEntity();

   out.println("\"" + childEntity.getClassName().substring(0, 1).toLowerCase()
     + childEntity
       .getClassName()
       .substring(1)
     + "\"");

  }
  out.println("};"); out.println("}");
  EOTPageNode parent = (EOTPageNode) node.getParent();
  out.println("@Override"); out.println("public int compareTo(Object o) {");
  out.println("  // TODO Auto-generated method stub"); out.println("  return 0;"); out.println("}"); out.println();
  // getAllProperties lists every fetched column, including the three skipped above, and then the
  // key column. For example, NAME and ORDER_NO with key ID give new
  // String[]{"name","order_no","id"}. The "{" check keeps a comma from appearing before the first
  // name.
  out.println(" public String[] getAllProperties(){");
  StringBuffer sb = new StringBuffer();

  sb.append("new String[]{");
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);

   if (!sb.toString().endsWith("{"))
    sb.append(",");
   sb.append("\"");

   sb.append(col.getColumn_name().toLowerCase());
   sb.append("\"");

  }

  if (pkCol != null) {
   sb.append(",");
   sb.append("\"");

   sb.append(pkCol.getColumn_name().toLowerCase());
   sb.append("\"");
  }
  sb.append("}");

  out.println("return " + sb.toString() + ";");
  out.println(" }"); out.println();
  // getllPropertiesNew embeds ReadEntityPropertiesUtil's result without its first character.
  StringBuffer newSb = ReadEntityPropertiesUtil.replaceProperties(sb);
  out.println(" public String[] getllPropertiesNew(){"); out.println("   return new String[]{" + newSb.toString().substring(1) + "};"); out.println("}");
  out.println(); out.println("@Override"); out.println("public String getDescription() {"); out.println("return null;"); out.println("}}");
  out.close();
 }

 /**
  * Loads the table's primary key and columns from the server into the node's entity.
  */
 public void getTableParams(EOTPageNode node) {

  // Sends the node's entity to the server and copies the returned key column and column list back
  // into that same entity, so later generators see the server's values.
  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();
  // The column list is cleared in place before the request, so the entity is sent without columns.
  entity.getCols().clear();
  List entitys = new ArrayList();
  entitys.add(entity);

  Courier sendRequest = sendRequest("getTableCols", entitys, new HashMap ());

  // The server answers in the "entitys" list, and only its first element is read.
  List resultList = (List) sendRequest.getParamMap().get("entitys");
  EOTPageInfo result = (EOTPageInfo) resultList.get(0);
  entity.setPkCol(result.getPkCol());
  entity.setCols(result.getCols());

 }

 /**
  * Packs the entities and extra parameters into one Courier and sends it to the "eotserver"
  * endpoint. The command name is prefixed with "system_", so "getTableCols" is sent as
  * "system_getTableCols".
  */
 public Courier sendRequest(String commandId, List<EOTEntity> entityList, Map params) {

  Courier reqCourier = new Courier();

  // A non-empty list is added with the class of its first element as the list type; a null or
  // empty list is sent as an empty ArrayList.
  if (entityList != null && entityList.size() > 0) {
   reqCourier.addList("entitys", entityList, entityList.get(0).getClass());

  } else {
   reqCourier.addObject("entitys", new ArrayList ());
  }
  // Every params entry is copied into the courier as its own object; params must not be null, and
  // its keys are cast to String.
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

 /**
  * Writes <ClassName>Query.java into the domain folder. In it every column becomes a HighQuery
  * condition holder typed by the column's Java type. It is skipped, like genDomain, when an
  * existing domain class is named.
  */
 private void genQueryDomain(EOTPageNode node) throws IOException {

  EOTPageInfo entity = (EOTPageInfo) node.getEntity();
  if (entity.getExistDomainWholeName() != null && entity.getExistDomainWholeName().length() > 0) {
   return;

  }
  DBColumn pkCol = entity.getPkCol();
  List<DBColumn> cols = entity.getCols();
  String fullclassname = entity.getClassName();
  String caseName = entity.getClassName().substring(0, 1).toLowerCase() + entity.getClassName().substring(1);

  File f = new File(entity.getPathStr() + "/" + "domain", fullclassname + "Query" + ".java");

  PrintWriter out = new PrintWriter(new FileWriter(f));
  out.println("package " + entity.getBasePackage() + ".domain;"); out.println("import java.util.Date;"); out.println("");
  out.println("import javax.persistence.Column;"); out.println("import javax.persistence.Entity;"); out.println("import javax.persistence.GeneratedValue;");
  out.println("import javax.persistence.GenerationType;"); out.println("import javax.persistence.Id;"); out.println("import javax.persistence.SequenceGenerator;");
  out.println("import javax.persistence.Table;"); out.println(""); out.println(""); out.println("");
  out.println("import com.meldavan.platform.gui.query.domain.HighQuery;"); out.println("import com.meldavan.platform.base.EOTEntity;");
  out.println("public class " + entity.getClassName() + "Query extends EOTEntity {"); out.println("  private static final long serialVersionUID = 1L;");
  if (pkCol != null) {
   // Each HighQuery is built with the column type's class: a column whose getDBType() is "String"
   // gives new HighQuery(String.class).
   out.println("private HighQuery " + pkCol.getColumn_name().toLowerCase() + "= new HighQuery(" + pkCol.getDBType() + ".class);");
   out.println(
     "public void set" + pkCol.getColumn_name().substring(0, 1).toUpperCase() + pkCol.getColumn_name().substring(1).toLowerCase() + "(HighQuery " + pkCol
       .getColumn_name().toLowerCase() + ")" + "{" + "this." + pkCol.getColumn_name().toLowerCase() + "=" + pkCol.getColumn_name().toLowerCase() + ";}");
   out.println(
     "public HighQuery get" + pkCol.getColumn_name().substring(0, 1).toUpperCase() + pkCol.getColumn_name().substring(1).toLowerCase() + "(){" + "return this." + pkCol
       .getColumn_name().toLowerCase() + ";}");

  }
  // The same three status and workflow columns as in genDomain get no query field.
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);
   if (col.getColumn_name().equalsIgnoreCase("eotstatus") || col.getColumn_name().equalsIgnoreCase("wf_status") || col
     .getColumn_name()
     .equalsIgnoreCase("processInstanceId"))
    continue;

   out.println("private HighQuery " + col.getColumn_name().toLowerCase() + "= new HighQuery(" + col.getDBType() + ".class);");

   out.println(
     "public void set" + col.getColumn_name().substring(0, 1).toUpperCase() + col.getColumn_name().substring(1).toLowerCase() + "(HighQuery " + col.getColumn_name()
       .toLowerCase() + ")" + "{" + "this." + col.getColumn_name().toLowerCase() + "=" + col.getColumn_name().toLowerCase() + ";}");
   out.println(
     "public HighQuery get" + col.getColumn_name().substring(0, 1).toUpperCase() + col.getColumn_name().substring(1).toLowerCase() + "(){" + "return this." + col
       .getColumn_name().toLowerCase() + ";}");

  }

  out.println("@Override"); out.println("public int compareTo(Object o) {");
  out.println("  // TODO Auto-generated method stub"); out.println("  return 0;"); out.println("}");
  // Builds the same property-name array as the domain class: all columns, then the key column.
  out.println(" public String[] getAllProperties(){");
  StringBuffer sb = new StringBuffer();

  sb.append("new String[]{");
  for (int i = 0; i < cols.size(); i++) {
   DBColumn col = cols.get(i);

   if (!sb.toString().endsWith("{"))
    sb.append(",");
   sb.append("\"");

   sb.append(col.getColumn_name().toLowerCase());
   sb.append("\"");

  }

  if (pkCol != null) {
   sb.append(",");
   sb.append("\"");

   sb.append(pkCol.getColumn_name().toLowerCase());
   sb.append("\"");
  }
  sb.append("}");

  out.println("return " + sb.toString() + ";");
  out.println(" }"); out.println("@Override"); out.println("public String getDescription() {"); out.println("return null;"); out.println("}}");
  out.close();

 }

 /**
  * Gives a component a fixed preferred size of 120 by 27 pixels.
  */
 private void setLabelUI(JComponent comp) {
  comp.setPreferredSize(new Dimension(120, 27));
 }

 /**
  * Loads the JDBC driver class by name and then opens a connection through DriverManager with
  * fixed settings. Callers must close the returned connection.
  */
 public static Connection getConnection() throws ClassNotFoundException,

   SQLException {
  String driverClassName = "oracle.jdbc.driver.OracleDriver"; String url = "jdbc:oracle:thin:@127.0.0.1:1521:orcl";
  String username = "C##eoterp_dev";

  String password = "<password>";
  Class.forName(driverClassName);

  Connection con = DriverManager.getConnection(url, username, password);

  return con;

 }

 /**
  * Passes the title straight to the dialog superclass.
  */
 @Override
 public void setTitle(String title) {

  super.setTitle(title);
 }

 /**
  * Passes the title-pane text straight to TitledApplicationDialog.
  */
 @Override
 public void setTitlePaneTitle(String titleAreaText) {

  super.setTitlePaneTitle(titleAreaText);
 }

}
