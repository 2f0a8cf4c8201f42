/*
 * Edit form that wraps another EOTForm and links it to a tree and a table. When a tree form
 * reports a selection, the entity on the selected node becomes the wrapped form's object. When the
 * wrapped form becomes dirty, a modified event carrying its object is sent to the parent table
 * form. createFormControl places the wrapped form in a scroll pane under the command toolbar, puts
 * it beside a tabbed pane of child forms when any exist, and binds the local command accelerators.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.gui.baseui.listener.EOTEventType;
import com.meldavan.platform.gui.baseui.listener.EOTTableEvent;
import com.jidesoft.swing.JideTabbedPane;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.tree.DefaultMutableTreeNode;

import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.form.binding.swing.SwingBindingFactory;
import org.springframework.richclient.form.builder.TableFormBuilder;

/**
 * <p>Title: 根据有树的实体来修改表单</p>
 *
 * <p>Description:
 * 对于树和表的情况下，当treeForm发生事件时，更新到editFom中，当editFom的值修改了is同步更新到TableForm中
 * </p>
 */
public abstract class EOTEditFom extends
    EOTTableForm {
  private JComponent control;
  private EOTForm form;


  public EOTForm getForm() {
    return form;
  }

  public void setForm(EOTForm fform) {
    this.form = fform;

  }

  public EOTEditFom(com.meldavan.platform.base.EOTDataStore dataStore, String formid, EOTForm fform) {
    super(dataStore, formid);
    // Registering as a listener in the constructor means every change event from fform reaches
    // propertyChange below from the start.
    fform.addPropertyChangeListener(this);
    setForm(fform);
  }

  protected JComponent createFormControl() {
    this.configure();
    JComponent jcomponent = form.getControl();

    JScrollPane sp = this.getComponentFactory().createScrollPane(jcomponent);

    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());


    JPanel northPanel = new JPanel(new BorderLayout());
    JComponent createToolBar = this.getCommandGroup().createToolBar();

    northPanel.add(createToolBar, BorderLayout.WEST);
    panel.add(northPanel, BorderLayout.NORTH);
    panel.add(sp, BorderLayout.CENTER);

    JComponent result = null;
    JSplitPane splitter = getSplitter();
    splitter.setBorder(BorderFactory.createEmptyBorder());
    JideTabbedPane pane = new JideTabbedPane();
    // Each child form gets a tab titled with the message for its id, and tabs follow the map's
    // insertion order.
    if (getChildsFormMap() != null) {
      LinkedHashMap<String, EOTTableForm> map = getChildsFormMap();
      for (Map.Entry<String, EOTTableForm> entry : map.entrySet()) {
        EOTTableForm childForm = entry.getValue();
        pane.add(this.getMessage(childForm.getId()), childForm.getControl());
      }
    }
    // With at least one child form, the splitter holds the editor panel and the tab pane.
    // Otherwise the panel alone fills the form, and the tab pane built above is never added.
    if (getChildsFormMap() != null && getChildsFormMap().size() > 0) {
      configureSplitter(splitter, panel, pane);

      SwingBindingFactory sbf = (SwingBindingFactory)this.getBindingFactory();
      TableFormBuilder formBuilder = new TableFormBuilder(sbf);
      // The grow setting in the row spec fill:default:g lets the cell stretch to the form's
      // available height.
      formBuilder.getLayoutBuilder().cell(splitter,
                                          "align=default,default " + "rowSpec=fill:default:g");

      this.updateControlsForState();

      result = formBuilder.getForm();
    }
    else {
      SwingBindingFactory sbf = (SwingBindingFactory)this.getBindingFactory();
      TableFormBuilder formBuilder = new TableFormBuilder(sbf);
      formBuilder.getLayoutBuilder().cell(panel,
                                          "align=default,default rowSpec=fill:default:g");

      this.updateControlsForState();
      result = formBuilder.getForm();
    }
    // bind the accelerators of the local commands to the form
    InputMap inputMap = result.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    ActionMap actionMap = result.getActionMap();
    List<ActionCommand> list = this.registerLocalCommands();
    for (int i = 0; i < list.size(); i++) {
      ActionCommand command = list.get(i);
      inputMap.put(command.getAccelerator(), command.getId());
      actionMap.put(command.getId(), command);
    }
    return result;
  }

  public void parentProperyChanged(EOTTableEvent event) {
    // A difference of zero is plain equality, so only selection events are handled and every other
    // event type is ignored.
    if (event.getEventType() - EOTEventType.TYPE_SELECTED == 0) {
      Object source = event.getSource();
      if (source instanceof EOTTreeForm) {
        EOTTreeForm parent = (EOTTreeForm)source;

        DefaultMutableTreeNode lastSelectedPathComponent = (DefaultMutableTreeNode)parent.getTree().
            getLastSelectedPathComponent();
        // The entity comes from the user object of the tree's last selected node. User objects
        // that are not EOTEntity leave the form unchanged.
        Object userObject = lastSelectedPathComponent.getUserObject();
        if (userObject instanceof EOTEntity) {
          this.getForm().setFormObject(userObject);
        }
      }
    }
  }

  public void propertyChange(PropertyChangeEvent evt) {
    Object source = evt.getSource();
    if (source instanceof EOTForm) {
      EOTForm sourceForm = (EOTForm) source;

      // Only a dirty form raises the event. The cast assumes the form object is an EOTEntity and
      // throws ClassCastException if it is not.
      if (sourceForm.isDirty()) {
        EOTTableEvent event = new EOTTableEvent(this);
        event.setEventType(EOTEventType.TYPE_MODIFIED);
        event.setEntity((com.meldavan.platform.base.EOTEntity) sourceForm.getFormObject());
        fireParentTableFormChanged(event);

      }
    }
    // The superclass still receives every event, from any source, after the dirty check.
    super.propertyChange(evt);
  }


}
