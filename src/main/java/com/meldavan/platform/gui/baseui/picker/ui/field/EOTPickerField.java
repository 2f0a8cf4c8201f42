/*
 * Provides a text field with a picker button that lets the user search entities and copy chosen
 * rows back into the form. A constructor resolves the picker mapping, either the one passed in or
 * one looked up from configuration, and builds the Picker by reflection; setPicker then derives
 * the title and whether the column is numeric. Typing or calling invokePicker opens a lightweight
 * popup under the field and runs doQuery. F1 or the button opens a modal, undecorated, centred
 * dialog instead. Both share one PickerView whose finish command runs fillBackSingle, which asks
 * the callback and then the registered PickListeners before closing whichever window is open.
 */
package com.meldavan.platform.gui.baseui.picker.ui.field;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTPickerMapping;
import com.meldavan.platform.gui.baseui.AbstractFormattedTextfield;
import com.meldavan.platform.gui.baseui.PickerCallBack;
import com.meldavan.platform.gui.baseui.picker.Picker;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickListener;
import com.meldavan.platform.gui.baseui.picker.ui.listener.PickerEvent;
import com.meldavan.platform.gui.baseui.picker.ui.table.PickerTable;
import com.meldavan.platform.gui.baseui.picker.ui.view.PickerView;
import com.meldavan.platform.gui.baseui.picker.util.ResizableNoTitleDialog;
import com.meldavan.platform.gui.baseui.setSelectPanel;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.util.ConfigureHelper;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.PropertyUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.TextUI;

import org.jdesktop.swingx.prompt.EOTBuddySupport;
import org.springframework.binding.form.FormModel;
import org.springframework.richclient.application.ApplicationServicesLocator;
import org.springframework.richclient.command.AbstractCommand;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.image.IconSource;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

public class EOTPickerField extends PickerField {

  private static final long serialVersionUID = 1L;
  /**
   * Listeners asked, in insertion order, whether selected rows may be written back; the notify
   * methods only ever consult the first one, and an empty list makes every fill-back report
   * failure.
   */
  private List pickerListeners = new ArrayList();

  private PickerCallBack pickerCallBack;

  private JButton button;

  private String title;

  /**
   * Created lazily by addChangeListener and guarded by this object's monitor; transient, so it is
   * not serialized and starts out null after deserialization.
   */
  private transient ArrayList changeListenerList;

  private JDialog windowpanel;

  /**
   * Starts as the constructor's field name, but the mapping constructors replace it with the
   * picker column name, which is then used for queries and fill-back.
   */
  private String propertyname;

  private FormModel formModel;

  private Map<String, String> relatColumn;

  private PickerView pickerView;

  /**
   * 0 means the bound property is numeric (Long, Integer or int) and 1 means text;
   * getQueryEntryValue uses it to choose an exact id or a wildcard pattern.
   */
  private int columnType;

  private String entityName;

  private EOTEntity query;

  private Object fieldVaule;

  /**
   * When true, getQueryEntryValue returns null, and unmodified F1 presses and button clicks do not
   * open the dialog.
   */
  private boolean allowcomma;

  private boolean isUpperText;// 用于手工输入过滤的时候的字符串是否强制大写

  private OpSetting opSetting;

  private Picker picker;

  private PickListener pickListerner;// 回调的类

  /**
   * The modal search dialog; showDialog disposes it and builds a new one on every opening.
   */
  JDialog dialog;

  /**
   * The non-modal popup shown under the field by show(); it is rebuilt on every call and hidden by
   * Escape, by a completed fill-back, or before the dialog opens.
   */
  private JWindow window;

  private JWindow cachedWindow;

  private EOTPickerMapping pickerMapping;

  private boolean uppercaseFlag = true;

  /**
   * 是否强制使用自定义开窗逻辑
   */
  private boolean isCustomPickerFlag = false;

  public boolean isUpperText() {
    return isUpperText;
  }

  public void setUpperText(boolean isUpperText) {
    this.isUpperText = isUpperText;
  }

  public OpSetting getOpSetting() {
    return opSetting;
  }

  public void setOpSetting(OpSetting opSetting) {
    this.opSetting = opSetting;
  }

  public boolean isCustomPickerFlag() {
    return isCustomPickerFlag;
  }

  public void setCustomPickerFlag(boolean isCustomPickerFlag) {
    this.isCustomPickerFlag = isCustomPickerFlag;
  }

  /**
   * In custom-picker mode, enabling only makes the text read-only and leaves the button untouched,
   * so a value can only change through the callback; disabling still disables the field. Otherwise
   * the button follows the field's enabled state.
   */
  @Override
  public void setEnabled(boolean enabled) {
    if (isCustomPickerFlag) {
      if (enabled) {
        super.setEditable(false);
      } else {
        super.setEnabled(enabled);
      }
    } else {
      super.setEnabled(enabled);
      if (button != null)
        button.setEnabled(enabled);
    }
  }

  /**
   * In custom-picker mode the argument is ignored and the field is always read-only; otherwise the
   * button is enabled together with editability.
   */
  @Override
  public void setEditable(boolean editable) {
    if (isCustomPickerFlag) {
      super.setEditable(false);
    } else {
      super.setEditable(editable);
      if (button != null)
        button.setEnabled(editable);
    }
  }

  @Override
  public void setName(String name) {
    super.setName(name);
  }

  /**
   * 用于返回参照的类
   *
   * @param fieldName 字段名
   * @param pickerMapping 页面开窗设置
   */
  public EOTPickerField(String fieldName, EOTPickerMapping pickerMapping) {
    // The button and key handling are installed here, but no picker is created, so setPicker must
    // be called before the popup or dialog can open.
    super();
    propertyname = fieldName;
    this.pickerMapping = pickerMapping;
    initKeyListener();
  }


  /**
   * 用于返回参照的类
   *
   * @param fieldName 字段名
   * @param pickerMapping 页面开窗设置
   */
  public EOTPickerField(String fieldName, EOTPickerMapping pickerMapping, boolean uppercaseFlag) {
    // Delegates with custom-picker mode turned off.
    this(fieldName, pickerMapping, uppercaseFlag, false);
  }


  /**
   * 用于返回参照的类
   *
   * @param fieldName 字段名
   * @param pickerMapping 页面开窗设置
   * @param isCustomPickerFlag 是否强制使用自定义开窗逻辑
   */
  public EOTPickerField(String fieldName, EOTPickerMapping pickerMapping, boolean uppercaseFlag,
      boolean isCustomPickerFlag) {
    super();

    propertyname = fieldName;
    this.pickerMapping = pickerMapping;
    this.uppercaseFlag = uppercaseFlag;
    this.isCustomPickerFlag = isCustomPickerFlag;
    // Runs first so the button exists before the picker is resolved; a failure in the try block
    // below leaves a field that has a button but no picker.
    initKeyListener();
    try {
      EOTPickerMapping mapping = null;
      if (pickerMapping == null) {
        // With no mapping supplied, one is looked up by property name alone under an empty model
        // id.
        mapping = ConfigureHelper.getInstance().getPicker("", propertyname);
      } else {
        mapping = pickerMapping;
      }
      if (mapping != null) {
        String className = mapping.getClassName();
        String pickerColName = mapping.getColName();
        // When the mapping names no column, the last segment of a dotted property is used:
        // "order.customerId" becomes "customerId". The one picker class named in the condition
        // keeps the full dotted name.
        if (pickerColName == null || "".equals(pickerColName)) {
          if (propertyname != null) {
            if (propertyname.contains(".")
                && !"com.meldavan.scm.tr.base.stqty.picker.StQtyLstPicker".equals(className)) {
              pickerColName = propertyname.substring(propertyname.lastIndexOf(".") + 1,
                  propertyname.length());
            } else {
              pickerColName = propertyname;
            }
          }
        }
        Map map = mapping.getMappings();
        Class onwClass = Class.forName(className);
        // The mapping's class must have a public no-argument constructor and implement Picker; any
        // failure is printed and swallowed, leaving picker null.
        picker = (Picker) onwClass.newInstance();
        this.pickerMapping = mapping;
        if (picker != null) {
          picker.setPickerMapping(mapping);
        }
        relatColumn = map;
        propertyname = pickerColName;
        formModel = null;
        setPicker(picker);
        // Registers this field as its own formatted-text listener; the other mapping constructor
        // does not make this call.
        setFormattedTextListener(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public List getPickerListeners() {
    return pickerListeners;
  }

  public void setPickerListeners(List pickerListeners) {
    this.pickerListeners = pickerListeners;
  }

  @Override
  public void addPickerListener(PickListener listener) {
    pickerListeners.add(listener);
  }

  @Override
  protected PickerCallBack getPickerCallBack() {
    return pickerCallBack;
  }

  @Override
  public void setPickerCallBack(PickerCallBack pickerCallBack) {
    this.pickerCallBack = pickerCallBack;
  }

  /**
   * 用于返回参照的类
   *
   * @param modelid
   * @param propertyname
   * @param uppercaseFlag
   */
  public EOTPickerField(String modelid, String propertyname, boolean uppercaseFlag) {
    // Resolves the mapping from the model id and property name through ConfigureHelper. It follows
    // the same column-name fallback as the constructor above, but it does not register the text
    // listener.
    super();
    this.uppercaseFlag = uppercaseFlag;
    try {
      initKeyListener();
      EOTPickerMapping mapping = null;
      if (pickerMapping == null) {
        mapping = ConfigureHelper.getInstance().getPicker(modelid, propertyname);
      } else {
        mapping = pickerMapping;
      }
      if (mapping != null) {
        String className = mapping.getClassName();
        String pickerColName = mapping.getColName();
        if (pickerColName == null || "".equals(pickerColName)) {
          if (propertyname != null) {
            if (propertyname.contains(".")
                && !"com.meldavan.scm.tr.base.stqty.picker.StQtyLstPicker".equals(className)) {
              pickerColName = propertyname.substring(propertyname.lastIndexOf(".") + 1,
                  propertyname.length());
            } else {
              pickerColName = propertyname;
            }
          }
        }
        Map map = mapping.getMappings();
        Class onwClass = Class.forName(className);
        picker = (Picker) onwClass.newInstance();
        this.pickerMapping = mapping;
        if (picker != null) {
          picker.setPickerMapping(mapping);
        }
        relatColumn = map;
        this.propertyname = pickerColName;
        formModel = null;
        setPicker(picker);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public EOTPickerField(String modelid, String propertyname) {
    this(modelid, propertyname, true);
  }


  /**
   * Handles picker-button clicks. A plain click closes any visible popup, restores the pre-edit
   * text and then opens the modal dialog; nothing happens when allowcomma is set. A click with any
   * modifier key opens the dialog regardless of allowcomma.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getModifiers() == 0) {
      try {
        if (!allowcomma) {
          if (window != null && window.isVisible()) {
            window.setVisible(false);
            setText(this.getOldValueStr());
          }
          showDialog();
        }
      } catch (Exception e1) {
        e1.printStackTrace();
      }
    } else if (window != null) {
      window.setVisible(false);
      showDialog();
    } else {
      showDialog();
    }
  }


  /**
   * Builds nothing from the field's state; the value returned is the local pickerOtherWheres.
   */
  public List getPickerOtherWheres() {
    List otherWheres = new ArrayList();
    List pickerOtherWheres = null;
    if (otherWheres != null && pickerOtherWheres != null) {
      otherWheres.clear();
      otherWheres.addAll(pickerOtherWheres);
    } else {
      otherWheres = pickerOtherWheres;
    }
    return pickerOtherWheres;
  }


  public Map getPickParamMap() {
    return null;
  }


  /**
   * Follows the same pattern as getPickerOtherWheres, but with a map for MyBatis-style parameters.
   */
  public Map getMybatisPickerOtherWheres() {
    Map otherWheres = new HashMap();
    Map pickerOtherWheres = null;
    if (otherWheres != null && pickerOtherWheres != null) {
      otherWheres.clear();
      otherWheres.putAll(pickerOtherWheres);
    } else {
      otherWheres = pickerOtherWheres;
    }
    return pickerOtherWheres;
  }

  /**
   * 获取最终的window窗口
   */
  public Window getContainer() {
    Window container = getContainer(this);
    return container;
  }

  /**
   * 递归实现这个功能
   */
  public Window getContainer(Container com) {
    // Starts at the parent, so the component itself is never returned; yields null if no ancestor
    // is a Window.
    if (com == null)
      return null;
    Container parent = com.getParent();
    if (parent instanceof Window) {
      return (Window) parent;
    }
    return getContainer(parent);
  }

  /**
   * Always disposes the previous popup and builds a new one with a fresh PickerView, so results
   * from an earlier popup are never reused. Positioning runs before pack so that any height clamp
   * set through setPreferredSize is respected by pack.
   */
  public void show() {
    if (window != null) {
      window.setVisible(false);
      window.dispose();
      window = null;
    }
    buildPopupWindow();

    positionPopupWindow();

    window.pack();
    window.setVisible(true);
  }

  private void buildPopupWindow() {
    Window container = getContainer(this);
    window = new JWindow(container);
    Container cp = window.getContentPane();
    cp.setLayout(new BorderLayout());
    JComponent ccp = (JComponent) window.getContentPane();

    JComponent viewComponent = null;

    // The query value comes from the current text, so the view starts filtered by what the user
    // typed; this replaces pickerView, which the dialog will then reuse.
    pickerView = new PickerView(picker, this, formModel, propertyname, getQueryEntryValue(), null,
        createFinishCommand(), createCancelCommand(), createDesignCommand());
    viewComponent = pickerView.getControl(false);

    ccp.add(viewComponent, BorderLayout.CENTER);

    // Escape is bound on the field as well as on the popup, because focus normally stays in the
    // text field while the popup is open; either binding hides the popup and restores the text
    // from before editing.
    InputMap inputMap = getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    KeyStroke esckey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    inputMap.put(esckey, "cancle");
    getActionMap().put("cancle", new AbstractAction("cancle") {
      public void actionPerformed(ActionEvent e) {
        window.setVisible(false);
        String oldValueStr = getOldValueStr();
        setText(oldValueStr);
      }
    });
    inputMap = ccp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    esckey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
    inputMap.put(esckey, "cancle");
    ccp.getActionMap().put("cancle", new AbstractAction("cancle") {
      public void actionPerformed(ActionEvent e) {
        window.setVisible(false);
        setText(getOldValueStr());
      }
    });
  }

  private void positionPopupWindow() {
    Point textpoint = null;
    // getLocationOnScreen throws when the field is not showing; in that case the popup keeps its
    // default location.
    try {
      textpoint = getLocationOnScreen();
    } catch (Exception e) {
      return;
    }
    int compheight = getHeight();

    Dimension screensize = window.getToolkit().getScreenSize();

    Dimension thissize = window.getPreferredSize();

    // set the horizontal orientation first

    // how much space on that side?
    double x = screensize.getWidth() - thissize.getWidth();

    if (x > textpoint.getX()) {
      // enough room: expand right from the text field
      x = textpoint.getX();
    }

    // set the vertical position; preferentially under the textfield
    double y;
    // Fields in the lower half open the popup upward and fields in the upper half open it
    // downward. On a 1080-high screen, a field at y=800 with a 900-high popup is clamped to 800
    // high and placed at y=0. A field at y=200 and 25 high allows up to 855 below it, starting at
    // y=225.
    if (textpoint.y > screensize.getHeight() / 2) {
      // setup for expand up
      // sometimes we dont have enough room.. scale back the window
      double maxheight = textpoint.y;
      if (thissize.getHeight() > maxheight) {
        thissize.setSize(thissize.getWidth(), maxheight);
        window.setPreferredSize(thissize);
      }

      y = textpoint.y - thissize.getHeight();
    } else {
      // setup for expand down
      double maxheight = screensize.getHeight() - textpoint.y - compheight;

      if (thissize.getHeight() > maxheight) {
        thissize.setSize(thissize.getWidth(), maxheight);
        window.setPreferredSize(thissize);
      }
      y = textpoint.y + compheight;
    }

    window.setLocation((int) x, (int) y);
  }

  private void initKeyListener() {
    // The button must exist before it is attached to the right-hand side of the field.
    createPickerButton();
    EOTBuddySupport.addRight(button, this);
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // F1 mirrors the button: without modifiers it closes the popup and opens the dialog unless
        // allowcomma is set; with modifiers it always opens the dialog. The key is consumed so it
        // never reaches the text.
        if (e.getKeyCode() == KeyEvent.VK_F1) {
          if (e.getModifiers() == 0) {
            try {
              if (!allowcomma) {
                if (window != null) {
                  window.setVisible(false);
                }
                showDialog();
              }
            } catch (Exception e1) {
              e1.printStackTrace();
            }
          } else {
            if (window != null) {
              window.setVisible(false);
            }
            showDialog();
          }
          e.consume();
          return;
        } else if (e.getKeyCode() == KeyEvent.VK_DOWN) {
          e.consume();
          if (window != null && window.isVisible()) {
            pickerView.getResultTable().getTable().requestFocus();
          }
          return;
        }
        // Calls KeyAdapter's empty implementation, so other keys are left to the field's normal
        // handling.
        super.keyPressed(e);
      }
    });
  }

  private void enableUpperCase() {
    applyUpperCase(true);
  }

  private void applyUpperCase(boolean isUpper) {
  }

  // capital characterize
  private boolean checkCapitalColumn(boolean isUpper) {
    return isUpper;
  }

  /**
   * 构建按钮
   */
  private void createPickerButton() {
    // Requires the IconSource service and a "picker.icon" entry; a missing icon causes a
    // NullPointerException while the field is being constructed.
    IconSource iconSource =
        (IconSource) ApplicationServicesLocator.services().getService(IconSource.class);
    ImageIcon icon = (ImageIcon) iconSource.getIcon("picker.icon");
    button = new JButton(icon);
    button.setSize(icon.getImage().getWidth(null), icon.getImage().getHeight(null));

    button.setIcon(icon);
    button.setMargin(new Insets(0, 0, 0, 0));
    button.setIconTextGap(0);
    button.setBorderPainted(false);
    button.setBorder(null);
    button.setFocusPainted(true);
    // Not focusable, so clicking the button leaves keyboard focus in the text field.
    button.setFocusable(false);
    button.addActionListener(this);
  }

  /**
   * In normal mode the previous dialog is disposed and a new one is built, centred, packed and
   * shown. Because the dialog is modal, setVisible blocks until a fill-back or cancel hides it. In
   * custom mode no dialog is built; pickerCallBack must already be set, and it receives the
   * property name and whether the field is enabled.
   */
  public void showDialog() {
    if (!isCustomPickerFlag) {
      if (dialog != null) {
        dialog.setVisible(false);
        dialog.dispose();
        dialog = null;
      }
      createDialog();
      centerDialog();
      dialog.pack();
      pickerView.autoSelect();
      dialog.setVisible(true);
    } else {
      this.setToolTipText("请点击按钮进行修改");
      if (this.isEnabled()) {
        pickerCallBack.callCustomPickerOperation(propertyname, true);
      } else {
        pickerCallBack.callCustomPickerOperation(propertyname, false);
      }
    }
  }

  /**
   * WHEN_IN_FOCUSED_WINDOW makes the key work wherever focus sits inside the dialog. The key is
   * bound without modifiers and on press.
   */
  private void bindDialogKey(String name, int key, Action action) {
    JComponent jcp = (JComponent) dialog.getContentPane();
    InputMap im = jcp.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
    javax.swing.KeyStroke keyctrly = KeyStroke.getKeyStroke(key, 0, false);
    im.put(keyctrly, name);
    jcp.getActionMap().put(name, action);
  }

  /**
   * Uses the preferred size that createDialog set, because this runs before pack; the actual
   * on-screen size is not used.
   */
  private void centerDialog() {
    int x = (Toolkit.getDefaultToolkit().getScreenSize().width - dialog.getPreferredSize().width)
        / 2;
    int y = (Toolkit.getDefaultToolkit().getScreenSize().height - dialog.getPreferredSize().height)
        / 2;
    dialog.setLocation(x, y);
    dialog.setResizable(true);
  }

  private void createDialog() {
    Component component = this;
    // Walks up the parent chain to the nearest enclosing AWT Dialog so the new dialog is owned by
    // it; if there is none, the owner is the field's frame.
    while (!(component instanceof Dialog)) {
      if (component != null) {
        component = component.getParent();
      } else {
        break;
      }
    }
    if (component != null) {
      dialog = new ResizableNoTitleDialog((Dialog) component, false, true);
    } else {
      Frame f = JOptionPane.getFrameForComponent(EOTPickerField.this);
      dialog = new ResizableNoTitleDialog(f, false, true);
    }
    dialog.setTitle(title);
    dialog.setModal(true);
    dialog.setUndecorated(true);
    dialog.setFocusable(true);

    JComponent comp = null;

    final EOTPickerField selectField = EOTPickerField.this;
    // Reuses the view built by an earlier show() call, so the dialog keeps the popup's query text.
    // A new view built here uses the query entity instead.
    if (pickerView == null) {
      pickerView = new PickerView(picker, selectField, formModel, propertyname, query, null,
          createFinishCommand(), createCancelCommand(), createDesignCommand());
    }
    comp = pickerView.getControl(true);
    Dimension preferredSize = comp.getPreferredSize();
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
    int height = preferredSize.height;
    int width = preferredSize.width;

    // The height is fixed at 70% of the screen whatever the content needs. On a 1080-high screen
    // this gives 726, and the dialog gets 756 once the 30 added below is included. The width
    // follows the content, but it is cut to the screen width minus 30 when the content is wider
    // than the screen.
    height = (int) (screensize.height * 0.7 - 30);
    width = preferredSize.width;


    if (preferredSize.width > screensize.width)
      width = screensize.width - 30;

    Dimension dimension = new Dimension(width, height + 30);
    dialog.setPreferredSize(dimension);

    if (comp != null)
      dialog.add(comp);

    // On opening, focus goes to the first input box found in the dialog; it moves on to the result
    // table when the query has already returned rows.
    dialog.addWindowListener(new WindowAdapter() {
      public void windowOpened(WindowEvent evt) {
        // 先把焦点放到第一个输入框，方便键盘输入
        setFocues(dialog);
        // 如果有结果，就把焦点放到结果表
        if (picker.getView().getResultTable().getFinalEventList().size() > 0) {
          picker.getView().getResultTable().getTable().requestFocus();
        }
      }
    });

    // F12切换焦点
    bindDialogKey("focuseChange", KeyEvent.VK_F12, focuseChangeAction);
  }

  /**
   * Cycles focus from the result table to the filter field, then to the first input box, then back
   * to the table; if focus is anywhere else, it goes to the table. It reads the view through the
   * picker rather than the pickerView field.
   */
  private Action focuseChangeAction = new AbstractAction() {
    public void actionPerformed(ActionEvent e) {
      if (picker.getView().getResultTable().getTable().hasFocus()) {
        picker.getView().getFilterField().requestFocus();
      } else if (picker.getView().getFilterField().hasFocus()) {
        setFocues(dialog);
      } else {
        picker.getView().getResultTable().getTable().requestFocus();
      }
    }
  };

  /**
   * Searches the container tree depth-first and focuses the first AbstractFormattedTextfield
   * found, returning whether one was found.
   */
  public boolean setFocues(Container c) {
    Component[] components = c.getComponents();
    for (int i = 0; i < components.length; i++) {
      Component component2 = components[i];
      if (component2 instanceof AbstractFormattedTextfield) {
        AbstractFormattedTextfield textField = (AbstractFormattedTextfield) component2;
        textField.requestFocus();
        return true;
      }
      if (component2 instanceof Container) {
        if (setFocues((Container) component2)) {
          return true;
        }
      }
    }
    return false;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    fireChangeEvent(new ChangeEvent(this));
  }

  public synchronized void addChangeListener(ChangeListener listener) {
    if (changeListenerList == null)
      changeListenerList = new ArrayList();
    changeListenerList.add(listener);

  }

  public synchronized void removeChangeListener(ChangeListener listener) {
    if (changeListenerList != null)
      changeListenerList.remove(listener);
  }

  /**
   * Copies the list while holding the lock and notifies outside it, so listeners can add or remove
   * listeners during notification without concurrent modification and without the lock held.
   */
  private void fireChangeEvent(ChangeEvent event) {
    java.util.ArrayList list;
    synchronized (this) {
      if (changeListenerList == null) {
        return;
      }
      list = (java.util.ArrayList) changeListenerList.clone();
    }
    for (int i = 0; i < list.size(); i++) {
      ((ChangeListener) list.get(i)).stateChanged(event);
    }
  }

  public void setAllowcomma(boolean allowcomma) {
    this.allowcomma = allowcomma;
  }

  /**
   * With allowcomma set this always returns null. For numeric columns, commas are stripped and the
   * text is parsed: "1,234" becomes 1234L. Text that is not a number, such as "abc", becomes the
   * LIKE pattern "%abc%", the same pattern used for every text column.
   */
  public Object getQueryEntryValue() {
    if (!allowcomma) {
      String textvalue = getText();
      if (textvalue != null) {
        if (columnType == 0) {
          textvalue = textvalue.replace(",", "");
          try {
            Long id = Long.parseLong(textvalue);
            return id;
          } catch (NumberFormatException e) {
            e.printStackTrace();
            return '%' + textvalue + '%';
          }
        } else {
          return '%' + textvalue + '%';
        }
      }
    }
    return null;
  }

  /**
   * 获取属性字段类型
   *
   * @param query 实体(或者是主表实体子表增加属性返回的子表实体)
   * @param propertyname 属性名称字段
   * @return int 0为数字,1为字符
   */
  public int getClassType(Object query, String propertyname) {
    // Only fields declared directly on the entity's own class are checked, not those of
    // superclasses. Only Long, Integer and int count as numeric (0); anything else, including an
    // empty name or a null entity, returns 1.
    if (propertyname == null || "".equals(propertyname))
      return 1; // 字符类型
    if (query == null)
      return 1; // 字符类型
    if (query.getClass() != null) {
      Class<?> classType = query.getClass();
      Field[] fields = classType.getDeclaredFields();

      for (Field fied : fields) {
        if (propertyname.equals(fied.getName())) {
          if (Long.class.equals(fied.getGenericType())
              || Integer.class.equals(fied.getGenericType())
              || int.class.equals(fied.getGenericType())) {
            return 0;
          }
        }
      }
    }
    return 1;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPropertyname() {
    return propertyname;
  }

  public void setPropertyname(String propertyname) {
    this.propertyname = propertyname;
  }

  public FormModel getEditForm() {
    return formModel;
  }

  public void setEditForm(FormModel editForm) {
    this.formModel = editForm;
  }

  public Map<String, String> getRelatColumn() {
    return relatColumn;
  }

  public void setRelatColumn(Map<String, String> relatColumn) {
    this.relatColumn = relatColumn;
  }

  public int getColumnType() {
    return columnType;
  }

  public void setColumnType(int columnType) {
    this.columnType = columnType;
    // 1为字符，不按数字处理
    if (columnType == 1) {
      setIsNum(false);
    }
  }

  public EOTEntity getQuery() {
    return query;
  }

  public void setQuery(EOTEntity query) {
    this.query = query;
  }

  public Picker getPicker() {
    return picker;
  }

  public void setPicker(Picker picker) {
    // A null picker is ignored. Otherwise the mapping is pushed into the picker, and the title and
    // column type come from the picker and from a fresh instance of its entity class. A failure
    // there is printed and swallowed, leaving the previous title and type.
    try {
      if (picker == null)
        return;
      this.picker = picker;
      if (this.picker != null) {
        this.picker.setPickerMapping(pickerMapping);
      }
      title = picker.title();
      columnType = getClassType(picker.entityClass().newInstance(), propertyname);
      setTitle(title);
      setColumnType(columnType);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void firePickEvent(PickerEvent event) throws Exception {
  }

  public void onChanged(JComponent component, Object value, Object oldValue) {
  }

  public boolean isPickerField(String fieldName) {
    return true;
  }


  /**
   * With non-empty input, this opens the popup and runs the query, then returns false so the input
   * is not accepted yet. With empty input it clears through fillBack and returns true.
   */
  public boolean invokePicker(String fieldName, Object newValue, Object oldValue) {
    if (newValue != null && newValue.toString().length() > 0) {
      show();
      doQuery();
      return false;
    } else {
      fillBack(fieldName, null);
      return true;
    }
  }

  public boolean confirmPicker(String fieldName, Object newValue, Object oldValue) {
    return false;
  }

  /**
   * Applies only while the popup is visible: returns false when nothing is selected, otherwise
   * fills back and returns true. With no popup showing it returns true.
   */
  public boolean confirmPicker() {
    if (window != null && window.isVisible()) {
      PickerTable resultTable = pickerView.getResultTable();
      Object selected = resultTable.getSelectedModel();
      if (resultTable.getSelectedModels().length <= 0) {
        return false;
      }
      int selectedRow = resultTable.getSelectedRow();
      resultTable.getFinalEventList().get(selectedRow);
      fillBackSingle(resultTable, selected);
      return true;
    }
    return true;
  }

  public void canclePicker(String fieldName, Object newValue, Object oldValue) {}

  public boolean fillBack(String property, Object selected) {
    return false;
  }

  public void gainFocus() {}

  public void lostFocus() {}

  /**
   * 默认的窗口操作
   */
  private ActionCommand createFinishCommand() {
    // Drives both the popup's and the dialog's finish action; with no selected rows it returns
    // without closing anything.
    ActionCommand finishCommand = new ActionCommand("finishCommand") {
      protected void doExecuteCommand() {
        PickerTable resultTable = pickerView.getResultTable();
        resultTable.getSelectedModel();
        if (resultTable.getSelectedModels().length <= 0) {
          return;
        }
        int selectedRow = resultTable.getSelectedRow();
        resultTable.getFinalEventList().get(selectedRow);
        fillBackSingle(resultTable, resultTable.getSelectDataList());
      }
    };
    return finishCommand;
  }

  /**
   * Asks the callback to vet every selected row and stops at the first refusal. It then writes all
   * selected data back, closes any open window on success, and reports to callbackOk whether or
   * not the write succeeded.
   */
  private void fillBackRows(PickerTable resultTable, List selectdates) {
    if (pickerCallBack != null) {
      int[] selectedRows = resultTable.getTable().getSelectedRows();
      for (int i = 0; i < selectedRows.length; i++) {
        int selectRow = selectedRows[i];
        boolean ret = pickerCallBack.callbackCheckResult(this.getName(), selectRow, resultTable);
        if (!ret)
          return;
      }
    }
    boolean result = notifyFillBackList(this.getName(), resultTable.getSelectDataList());
    if (result) {
      if (dialog != null) {
        dialog.setVisible(false);
      }
      if (window != null) {
        window.setVisible(false);
      }
    }
    if (pickerCallBack != null) {
      int selectRow = -1;
      if (resultTable != null)
        selectRow = resultTable.getSelectedRow();
      pickerCallBack.callbackOk(this.getName(), selectRow, resultTable);
    }
  }

  /**
   * A callback veto ends the process with nothing written and callbackOk not called. Selections of
   * more than one row go through the list path, and single rows through the object path. Windows
   * close only when a listener reports success, but callbackOk runs either way.
   */
  private void fillBackSingle(PickerTable resultTable, Object selected) {
    if (pickerCallBack != null) {
      int selectRow = -1;
      if (resultTable != null)
        selectRow = resultTable.getSelectedRow();
      boolean ret = pickerCallBack.callbackCheckResult(this.getName(), selectRow, resultTable);
      if (!ret)
        return;
    }
    boolean result = true;
    if (resultTable.getSelectDataList().size() > 1) {
      result = notifyFillBackList(this.getName(), resultTable.getSelectDataList());
    } else {
      result = notifyFillBack(this.getName(), resultTable.getSelectData());
    }
    if (result) {
      if (dialog != null) {
        dialog.setVisible(false);
      }
      if (window != null) {
        window.setVisible(false);
      }
      setPickerShowing(false);
    }
    if (pickerCallBack != null) {
      int selectRow = -1;
      if (resultTable != null)
        selectRow = resultTable.getSelectedRow();
      pickerCallBack.callbackOk(this.getName(), selectRow, resultTable);
    }


  }

  private ActionCommand createDesignCommand() {
    // Opens a column chooser in which every entity property starts as selected and none as
    // unselected; finishing the dialog only closes it.
    ActionCommand designCommand = new ActionCommand("designCommand") {
      protected void doExecuteCommand() {
        PickerTable resultTable = pickerView.getResultTable();
        EOTEntity createNewEOTEntity = picker.createNewEOTEntity();
        List propertyList = PropertyUtil.getPropertyList(createNewEOTEntity.getClass(), "");
        JTable table = resultTable.getTable();
        EOTGlazedTableModel model = (EOTGlazedTableModel) table.getModel();
        model.getColumnPropertyNames();
        model.getColumnLabels();
        final List selectList = propertyList;
        final List unSelectList = new ArrayList();
        final setSelectPanel selectPanel = new setSelectPanel(new Dimension(300, 500));
        selectPanel.setUnSelectDataList(unSelectList);
        selectPanel.setSelectDataList(selectList);
        final JPanel contral = selectPanel.getContral();
        TitledApplicationDialog designDialog =
            new TitledApplicationDialog() {
              protected boolean onFinish() {
                return true;
              }

              protected javax.swing.JComponent createTitledDialogContentPane() {
                contral.setPreferredSize(new Dimension(850, 500));
                return contral;
              }

              protected String getTitle() {
                return "表头设置";
              }
            };
        designDialog.showDialog();
      }
    };
    return designCommand;
  }

  private ActionCommand createCancelCommand() {
    ActionCommand cancelCommand = new ActionCommand("cancelCommand") {
      // Hides the modal dialog, which ends its blocking setVisible in showDialog; it does nothing
      // for the popup.
      protected void doExecuteCommand() {
        dialog.setVisible(false);
      }
    };
    return cancelCommand;
  }

  /**
   * Returns the answer of the first listener only: false if it refuses, otherwise the result of
   * its fillBackList. Returns false when there are no listeners.
   */
  private boolean notifyFillBackList(String propertyname, List selectedDatas) {
    for (int i = 0; i < pickerListeners.size(); i++) {
      PickListener pickListener = (PickListener) pickerListeners.get(i);
      boolean result = pickListener.checkCanFillBack(propertyname, selectedDatas);
      if (!result)
        return false;
      return pickListener.fillBackList(propertyname, selectedDatas);
    }
    return false;
  }


  /**
   * Works the same way as notifyFillBackList for a single selected object.
   */
  private boolean notifyFillBack(String propertyname, Object selected) {
    for (int i = 0; i < pickerListeners.size(); i++) {
      PickListener pickListener = (PickListener) pickerListeners.get(i);
      boolean result = pickListener.checkCanFillBack(propertyname, selected);
      if (!result)
        return false;
      return pickListener.fillBack(propertyname, selected);
    }
    return false;
  }


  public void saveOpSettingToCache(OpSetting opSetting) {
  }

  /**
   * Requires pickerView, which show() creates. It prefers a compound query supplied by the picker
   * for this property and text; otherwise it searches the single property with the value from
   * getQueryEntryValue.
   */
  public void doQuery() {
    if (picker != null) {
      HighQuery highQuery = picker.getHighQuery(propertyname, getQueryEntryValue());
      if (highQuery != null) {
        pickerView.getResultTable().findByPropertys(propertyname, highQuery);
        return;
      }
    }
    pickerView.getResultTable().findByProperty(propertyname, getQueryEntryValue());
  }

  public boolean confirmValue(JComponent component, Object value, Object oldValue) {
    return true;
  }

  public void setFocusable(boolean focusable) {
    super.setFocusable(focusable);
  }

  public void requestFocus() {
    super.requestFocus();
  }

  /**
   * 清空结果
   */
  public void clearResult() {
    // Requires a view built by show() or showDialog; it throws NullPointerException before either
    // has run.
    pickerView.clear();
  }

  public Object getValue() {
    return super.getValue();
  }

  public boolean checkValue(String fieldName, Object newValue, Object oldValue) {
    return true;
  }

  /***********************************************************************************************
   * 自定义逻辑（包括接口继承的方法）
   **********************************************************************************************/
  /**
   * This function will return true if picker will fillback data back to it's selected row
   *
   * @param property The picker field name
   * @param selected selected row in the designed table
   * @return return true if you want picker to fill back the selected row into the field designed in
   *         the picker.
   */
  public boolean checkCanFillBack(String property, Object selected) {
    return true;
  }

  public void paint(Graphics g) {
    super.paint(g);
  }

  public EOTPickerMapping getPickerMapping() {
    return pickerMapping;
  }

  public void setPickerMapping(EOTPickerMapping pickerMapping) {
    this.pickerMapping = pickerMapping;
  }


  public boolean fillBackList(String property, List selected) {
    return false;
  }

  public AbstractCommand[] getOtherActionCommands(PickerView pickerView) {
    return null;
  }

  public void setBorder(Border border) {
    super.setBorder(border);
  }

  public void repaint() {
    super.repaint();
  }

  protected void setUI(ComponentUI ui) {
    super.setUI(ui);
  }

  public void setUI(TextUI ui) {
    super.setUI(ui);
  }

  public void setFieldBorder(Border border) {
    super.setFieldBorder(border);
  }


  public String getText() {
    return super.getText();
  }


  public boolean isEnabled() {
    return super.isEnabled();
  }


  public boolean isEditable() {
    return super.isEditable();
  }
}
