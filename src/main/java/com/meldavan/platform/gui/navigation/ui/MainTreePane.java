/*
 * Builds the navigation side panel: a bottom-placed tabbed pane holding the function tree with its
 * toolbar and quick-search field, plus a popup table that filters operation definitions as the
 * user types. The constructor order matters, because loadMyTree sets custom, initMyTreeData
 * installs MainFrame's tree model, and initLayout then picks the tabs from custom and wires the
 * listeners. Double-clicking a tree leaf holding an OpDefine, or choosing a row in the popup,
 * opens the page named by getOpenname in the active application window. A static homepage cache is
 * shared by all instances and emptied through clearCache or clearHomepageCache.
 */
package com.meldavan.platform.gui.navigation.ui;

import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.FilterList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.TextFilterator;
import ca.odell.glazedlists.matchers.Matcher;

import com.alee.laf.tree.WebTree;
import com.meldavan.platform.authorization.opdefine.domain.OpDefine;
import com.meldavan.platform.gui.baseui.EOTScrollPane;
import com.meldavan.platform.gui.baseui.EOTTextComponentMatcherEditor;
import com.meldavan.platform.util.ConfigureHelper;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import org.jdesktop.swingx.JXSearchField;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class MainTreePane extends JPanel
{

  /**
   * Registers clearCache by method name with CacheManager under MainUITreePane.class when the
   * class is first loaded.
   */
  static
  {
    // CacheManager.registerCache(MainUITreePane.class,"clearCache"); CacheManager、MainUITreePane属于另一程序，未编译
  }
  /**
   * When true, initLayout adds a "我的功能" tab around customTree in place of the "功能列表" tab around
   * mainTree.
   */
  private boolean custom = false;           //是否要显示自定义树

  private TreeToolbar toolbar = null;
  JXSearchField txtQuickLaunch = new JXSearchField("快速搜索功能");

  /**
   * The popup and its table are created on the first Enter in the search field and stay null until
   * then, which is why the arrow-key and Escape branches check window.
   */
  JWindow window = null;
  JTable opSelectTable = null;
  /**
   * Backs the popup table, filtered when a matcher or matcher editor exists, and a selected table
   * row is used directly as an index into it.
   */
  EventList finalEventList;
  /**
   * When non-null, this takes precedence over the text-field matcher editor in initOpTable.
   */
  private Matcher matcher;

  JTree mainTree = new WebTree();
  JideTabbedPane tab = new JideTabbedPane();
  JTree myTree = new WebTree();

  JTree customTree = new WebTree();
  JPanel mainTreePane = new JPanel(new BorderLayout());
  JPanel myTreePane = new JPanel(new BorderLayout());
  JPanel customerPane = new JPanel(new BorderLayout());
  TreeOrderFinalizer finalizer = new TreeOrderFinalizer(this);
  /**
   * A static Hashtable, so all panes share one synchronized homepage map.
   */
  private static Hashtable<String, Object> cachedHomepages = new Hashtable<String, Object>();
  private static Object singleHomepageClientUI = null;

  public MainTreePane(String xml_name)
  {
    custom = loadMyTree();


    loadConfig(xml_name);
    initMyTreeData();
    initLayout();

    // The finalizer is given this pane when the field is initialized and is registered with
    // MainUIActionManager only after the layout is built.
    // MainUIActionManager.addSysteFinalizer(finalizer); MainUIActionManager属于另一程序，未编译
  }

  private void initLayout()
  {
    mainTree.setRootVisible(false);
    mainTree.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);
    myTree.setRootVisible(false);
    myTree.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);

    // One listener serves both trees. A press is ignored when it does not hit a row of a showing
    // tree, so clicking blank space opens nothing. On a double-click, the node comes from the
    // tree's current selection, which the earlier press has set, and only leaf nodes whose user
    // object is an OpDefine open a page.
    MouseListener showPageListener = new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        if(mainTree.isShowing() && mainTree.getPathForLocation(e.getX(), e.getY())==null)
          return;
        if(myTree.isShowing() && myTree.getPathForLocation(e.getX(), e.getY())==null)
          return;
        if (e.getClickCount() == 2)
        {
          JTree tree = (JTree) e.getComponent();
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.
              getLastSelectedPathComponent();
          if (node.isLeaf())
          {
            Object userObject = node.getUserObject();
            if (userObject instanceof OpDefine)
            {
              Application.instance().getWindowManager().getActiveWindow().
                  showPage(((OpDefine) userObject).getOpenname());
            }
          }
        }
      }
    };
    mainTree.addMouseListener(showPageListener);
    myTree.addMouseListener(showPageListener);

    if (UIManager.getFont("Tree.font") != null)
    {
      // The highlight font is copied into a new Font from its name, style and size.
      // Tree.textBackground is set in the global UIManager defaults, so it also applies to trees
      // created afterwards.
      if (mainTree.getCellRenderer() instanceof Component)
      {
        Font font = UIManager.getFont("Tree.font");
        Font newFont = new Font(font.getFontName(),font.getStyle(),font.getSize());
        mainTree.setFont(newFont);
        UIManager.put("Tree.textBackground", mainTree.getBackground());
      }
      if (myTree.getCellRenderer() instanceof Component)
      {
        Font font = UIManager.getFont("Tree.font");
        Font newFont = new Font(font.getFontName(),font.getStyle(),font.getSize());
        myTree.setFont(newFont);
        UIManager.put("Tree.textBackground", mainTree.getBackground());
      }

    }

    this.setLayout(new BorderLayout());
    add(tab, BorderLayout.CENTER);

    setOpaque(true);
    setBackground(UIManager.getColor("Panel.background"));

    // Top to bottom, the function tab stacks the toolbar, the quick-search field and then the
    // scrollable tree.
    mainTreePane.add(new EOTScrollPane(mainTree), BorderLayout.CENTER);
    JPanel northPane = new JPanel(new BorderLayout());

    toolbar = new TreeToolbar(mainTree);
    northPane.add(toolbar, BorderLayout.NORTH);
    northPane.add(txtQuickLaunch, BorderLayout.CENTER);
    txtQuickLaunch.setToolTipText("快速搜索功能");

    mainTreePane.add(northPane, BorderLayout.NORTH);

    myTreePane.add(new EOTScrollPane(myTree), BorderLayout.CENTER);

    if (!custom){
      tab.add(mainTreePane, "功能列表");
    }

    tab.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    tab.setTabPlacement(SwingConstants.BOTTOM);
    adjustMyTreeVisible();

    mainTree.putClientProperty("JTree.lineStyle", "Angled");
    myTree.putClientProperty("JTree.lineStyle", "Angled");

    // The cast assumes the installed tree UI extends BasicTreeUI; otherwise it throws
    // ClassCastException. Child indents of 8 and 10 pixels keep deep levels narrow.
    BasicTreeUI treeUI = (BasicTreeUI) mainTree.getUI();
    treeUI.setLeftChildIndent(8);
    treeUI.setRightChildIndent(10);

    if (custom){
      tab.add(customerPane,"我的功能");
      customerPane.add(new EOTScrollPane(customTree), BorderLayout.CENTER);

      //为customer增加工具条
      JPanel toolPane = new JPanel(new BorderLayout());
      toolPane.add(new TreeToolbar(customTree), BorderLayout.NORTH);

      customerPane.add(toolPane,BorderLayout.NORTH);
    }

    // Listeners are wired last, after the search field is already placed in the north panel.
    configSearchField();
  }

  public void configSearchField() {
    txtQuickLaunch.addKeyListener(new KeyListener(){

      public void keyTyped(KeyEvent e) {}

      public void keyReleased(KeyEvent e) {}

      public void keyPressed(KeyEvent e) {
        int k = e.getKeyCode();
       switch(k)
       {
         case KeyEvent.VK_ENTER:
             // On the first Enter, a popup owned by MainFrame is built around the table from
             // initOpTable, and later Enters reuse it.
             if(window == null)
              {
                window = new JWindow(MainFrame.getInstance());
                initOpTable();
                JScrollPane jScrollPane = new JScrollPane(opSelectTable);
                Container contentPane = window.getContentPane();
                contentPane.setLayout(new BorderLayout());
                contentPane.add(jScrollPane,BorderLayout.CENTER);
            // Moving the mouse out of the popup hides it.
            window.addMouseListener(new MouseListener(){

            public void mouseReleased(MouseEvent e) {
            }

            public void mousePressed(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
              window.setVisible(false);
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseClicked(MouseEvent e) {
            }
            });
              }
            // The 500 by 500 popup is placed 10 pixels below the converted field location. Focus
            // goes back to the field after showing it, so typing keeps driving the table filter.
            Point location = txtQuickLaunch.getLocation();
            SwingUtilities.convertPointToScreen(location,txtQuickLaunch.getParent());
            Point windowPoint = new Point(location.x,location.y+10);
            window.setSize(500,500);
            window.setLocation(windowPoint);
            if(!window.isVisible())
            {
              window.setVisible(true);
              txtQuickLaunch.requestFocus();
            }
            break;
         // Arrow keys move focus into the table and select row 0 when there are rows, so Enter or
         // a double-click in the table acts on a row.
         case KeyEvent.VK_UP:
         case KeyEvent.VK_DOWN:
             // the popup only exists after the first Enter
             if(window == null){
               break;
             }
             window.requestFocus();
             opSelectTable.requestFocus();
             if(opSelectTable.getRowCount() > 0){
                opSelectTable.getSelectionModel().setSelectionInterval(0,0);
             }
             break;
         // Escape hides the popup if it exists and hands focus to the active window's control.
         case KeyEvent.VK_ESCAPE:
             if(window != null){
               window.setVisible(false);
             }
             JFrame control = Application.instance().getWindowManager().getActiveWindow().getControl();
             control.requestFocus();
             break;
         default:
           // Every other key has its key-pressed event consumed, but Delete and Backspace are left
           // unconsumed.
           if(e.getKeyCode() != KeyEvent.VK_DELETE && e.getKeyCode() != KeyEvent.VK_BACK_SPACE){
             e.consume();
           }
       }
      }});
  }

  private void loadConfig(String xml_name)
  {
      String dataBoxIcon = "/free/images/home.png";

  }

  /**
   * The return value becomes custom. It is false whether the model load succeeds or throws, and a
   * thrown exception is reported through ClientUtil.showException.
   */
  private boolean loadMyTree()
  {
    try
    {
      myTree.getSelectionModel().clearSelection();
	      myTree.setModel(MainFrame.getInstance().getTreeModel());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return false;
  }

  private void flush()
  {
    flushSync();
  }
  private synchronized void flushSync()
  {
  }

  public void initMyTreeData()
  {
    // Selection is cleared before the model swap so no path from the old model stays selected.
    mainTree.getSelectionModel().clearSelection();

		mainTree.setModel(MainFrame.getInstance().getTreeModel());

  }

  public void adjustMyTreeVisible()
  {
    boolean treeNotEmpty = myTree.getRowCount() > 1;
  }

  public JTree getMainTree()
  {
    return mainTree;
  }

  public JPanel getMainTreePane()
  {
    return mainTreePane;
  }

  public JTabbedPane getTabbedPane()
  {
    return tab;
  }

  public JTree getMyTree()
  {
    return myTree;
  }

  public static void clearCache()
  {
    cachedHomepages.clear();
  }

  public static void clearHomepageCache(Object key)
  {
    cachedHomepages.remove(key);
  }

  public void setFocusForQuickSearchBox()
  {
    txtQuickLaunch.requestFocus();
  }

  public JXSearchField getQuickSearchBox()
  {
    return txtQuickLaunch;
  }

  public boolean isCustom()
  {
    return custom;
  }

  public JTree getCustomTree()
  {
    return customTree;
  }

  /**
   * A preferred width of 0 lets the parent layout decide the width instead of the tree contents,
   * while the height still comes from the superclass.
   */
  public Dimension getPreferredSize()
  {
    return new Dimension(0, super.getPreferredSize().height);
  }
  /**
   * Each call builds a fresh list from ConfigureHelper's ops and a new table. The same three
   * property names serve as the filter fields and as the table columns, so text typed in the
   * search field keeps an op when its opid, opchname or opcode matches.
   */
  public void initOpTable(){
    List<OpDefine> ops = ConfigureHelper.getInstance().getOps();
    finalEventList = GlazedLists.eventList(ops);

    String[] filterCols = {"opid", "opchname", "opcode"};


    EOTTextComponentMatcherEditor matcherEditor = null;
    if (txtQuickLaunch != null) {
      /* A TextFilterator defines which values from each item in a list are to be
       * used in the filtering process */
      TextFilterator filterator = GlazedLists.textFilterator(
          filterCols);
      matcherEditor = new EOTTextComponentMatcherEditor<OpDefine>(
          txtQuickLaunch, filterator);
    }

    if(matcher != null){
      finalEventList = new FilterList(finalEventList,
          matcher);
    }else if(matcherEditor != null){
      finalEventList = new FilterList(finalEventList,
          matcherEditor);
    }


    // Rows are read-only because isEditable returns false for every cell.
    TableModel model = new EOTGlazedTableModel(finalEventList, filterCols, "opSelect"){
      @Override
      protected boolean isEditable(Object row, int column){
        return false;
      }
    };
    opSelectTable = new JTable(model);

    opSelectTable.addMouseListener(new MouseListener(){

    public void mouseReleased(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseClicked(MouseEvent event) {
        // A double-click takes the selected row as an index into finalEventList, the same list the
        // table model shows, then hides the popup. It opens the page and refocuses the frame later on
        // the event thread, and clears the search text.
        if(event.getClickCount() == 2)
          {
            int selectedRow = opSelectTable.getSelectedRow();

            final OpDefine object = (OpDefine) finalEventList.get(selectedRow);
            window.setVisible(false);
            try{
            Thread t = new Thread(){
                public void run(){
                  String openname = object.getOpenname();
                  Application.instance().getWindowManager().getActiveWindow().
                      showPage(openname);
                  JFrame control = Application.instance().getWindowManager().getActiveWindow().getControl();
                  control.requestFocus();
                }
              };
            SwingUtilities.invokeLater(t);
            }catch(Exception e){};
            event.consume();
           txtQuickLaunch.setText("");
          }

    }});
    opSelectTable.addKeyListener(new KeyListener(){

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {

    }

    public void keyPressed(KeyEvent event) {
      int keyCode = event.getKeyCode();
      if (keyCode == KeyEvent.VK_ENTER)
        {
          // The search field is disabled while the chosen row is dispatched. Because the catch
          // comes before the re-enable lines, the field is enabled again even when the row lookup
          // throws.
          txtQuickLaunch.setEditable(false);
          txtQuickLaunch.setEnabled(false);

          try{
            int selectedRow = opSelectTable.getSelectedRow();

            final OpDefine object = (OpDefine) finalEventList.get(selectedRow);
            window.setVisible(false);
            // The page opens later on the event thread, and any exception from showPage or the focus
            // request is swallowed there.
            Thread t = new Thread(){
              public void run(){
                String openname = object.getOpenname();
                try{
                  Application.instance().getWindowManager().getActiveWindow().
                      showPage(openname);
                  JFrame control = Application.instance().getWindowManager().getActiveWindow().getControl();
                  control.requestFocus();
                }catch(Exception e){}
              }
            };
            SwingUtilities.invokeLater(t);

          event.consume();
          txtQuickLaunch.setText("");
          }catch(Exception e){e.printStackTrace();}
          txtQuickLaunch.setEditable(true);
          txtQuickLaunch.setEnabled(true);
        }
        else if (keyCode == KeyEvent.VK_ESCAPE)
        {
          window.setVisible(false);
          txtQuickLaunch.setText("");
          JFrame control = Application.instance().
              getWindowManager().getActiveWindow
              ().getControl();
          control.requestFocus();
        }
    }});

  }
  public EventList getFinalEventList()
  {
    return finalEventList;
  }
  /**
   * Replacing the list changes which OpDefine a selected row resolves to, but not the table, whose
   * model was built from the list current when initOpTable ran.
   */
  public void setFinalEventList(EventList finalEventList)
  {
    this.finalEventList = finalEventList;
  }

}
