/*
 * Builds a home dashboard with a push list and a workflow-approval task list, or, when configured
 * for it, a plain background-image panel. createControl reads the "homeview" setting; for the
 * dashboard it lays out the panels and starts two endless polling threads. One thread fetches the
 * user's pending workflow tasks and the other counts matching rows for each push definition. Both
 * threads refill their list models on the event thread, synchronized on the model, and the
 * double-click handlers lock the same model while they read the selection. Clicking a time label
 * sets a MainFrame flag that ends the thread's wait early. Commands made by createActionCommand
 * all funnel into doExecuteCommand, which dispatches on the command id string.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.base.EOTApplicationContext;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.base.communication.EOTReqHelper;
import com.meldavan.platform.cache.EOTCacheOnClient;
import com.meldavan.platform.common.simpleop.ui.SimpleOpView;
import com.meldavan.platform.gui.baseui.AbstractMasterView;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.EOTObjectTable;
import com.meldavan.platform.gui.baseui.EOTSearchForm;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.baseui.EOTView;
import com.meldavan.platform.gui.baseui.EOTWFInfoUtil;
import com.meldavan.platform.gui.baseui.PropertyesDialog;
import com.meldavan.platform.gui.navigation.ui.note.Note;
import com.meldavan.platform.gui.navigation.ui.note.NoteForm;
import com.meldavan.platform.gui.navigation.ui.phonebook.PhoneBook;
import com.meldavan.platform.gui.navigation.ui.phonebook.PhoneBookForm;
import com.meldavan.platform.gui.navigation.ui.remainder.Remainder;
import com.meldavan.platform.gui.navigation.ui.remainder.RemainderForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.orgstructure.employee.domain.EmployeeOfPlat;
import com.meldavan.platform.push.pushdef.domain.PushTask;
import com.meldavan.platform.util.EOTServerHelper;
import com.meldavan.platform.util.EOTSourceHelper;
import com.meldavan.platform.util.ObjectHelper;
import com.meldavan.platform.util.properties.PropertiesHelper;
import com.meldavan.platform.wf.domain.EOTTask;
import com.jidesoft.icons.JideIconsFactory;
import com.jidesoft.swing.Calculator;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideSplitButton;
import com.jidesoft.swing.JideSwingUtilities;
import com.jidesoft.swing.ListSearchable;
import com.jidesoft.swing.SearchableUtils;
import com.jidesoft.swing.SelectAllUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicListUI;
import javax.swing.text.Position;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.Application;
import org.springframework.richclient.application.PageComponentContext;
import org.springframework.richclient.application.View;
import org.springframework.richclient.application.docking.vldocking.VLDockingViewDescriptor;
import org.springframework.richclient.application.support.AbstractApplicationPage;
import org.springframework.richclient.application.support.EOTApplicationWindow;
import org.springframework.richclient.command.ActionCommand;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.util.StringUtils;

/**
 * A view with no table, forms or model id of its own: the EOTView hooks further down return null
 * or do nothing, and the content comes from createControl.
 */
public class HomeView extends EOTView implements ApplicationListener {
	private JList wfTaskList;

	/**
	 * Holds EOTTask entries. It is written by WfRefreshThread through invokeLater, and it is also
	 * the lock that the double-click handler and the refill share.
	 */
	private EOTListModel wfTaskModel;

	/**
	 * Reassigned, together with wfHistoryModel, by both getReminderPanel and getReminderPanelDel,
	 * so the last one called owns the list used by the rollback and remove commands.
	 */
	private JList wfHistoryList;

	private EOTListModel wfHistoryModel;

	private EOTListModel phoneBookModel;

	private JList phoneBookList;

	/**
	 * Every entry is a PushTask: both the cell renderer and the double-click handler cast to it
	 * without checking.
	 */
	private EOTListModel pushModel;

	private JList pushList;

	/**
	 * Created with the view and filled by getReminderPanel; showRemainder toggles it against
	 * historyPanel.
	 */
	JPanel reminderPanel = new JPanel();

	JPanel historyPanel = new JPanel();

	/**
	 * Shared by the title buttons of every panel.
	 */
	Font font = new Font("微软雅黑", Font.PLAIN, 16);

	private JComponent homeComponent;

	/**
	 * Shows the server time of the last push poll; it stays null until getNoteComponent runs, and
	 * PushRefreshThread writes to it.
	 */
	private JLabel pushTimeLabel;

	/**
	 * Written by WfRefreshThread after each poll; it is only assigned in getReminderPanel.
	 */
	private JLabel wfTimeLabel;

	/**
	 * Builds the dashboard body. It must run before the refresh threads start, because it creates
	 * the models, lists and time labels that they write to.
	 */
	public JPanel createFirstView() {
		final JPanel firstJpnn = new JPanel();
		firstJpnn.setLayout(new BorderLayout());

		final JPanel jp = new JPanel();
		jp.setLayout(new BorderLayout());
		Component phoneBookComponent = getPhoneBookComponent();
		jp.add(phoneBookComponent, BorderLayout.CENTER);
		jp.setPreferredSize(new Dimension(900, 200));

		JPanel jpn_all = new JPanel();
		// X_AXIS places the push panel on the left and the reminder panel to its right.
		BoxLayout layout = new BoxLayout(jpn_all, BoxLayout.X_AXIS);
		jpn_all.setLayout(layout);
		JPanel jpn_c_s = new JPanel(); // 子模块的主panel
		Component sim = getNoteComponent();
		jpn_c_s.setLayout(new BorderLayout());
		jpn_c_s.add(sim);
		jpn_all.add(jpn_c_s);

		// 最后添加代办事宜组件
		Component simReminder = getReminderPanel();
		JPanel jpn_c_re = new JPanel();
		jpn_c_re.setLayout(new BorderLayout());
		jpn_c_re.add(simReminder);
		jpn_all.add(jpn_c_re);
		firstJpnn.add(jpn_all, BorderLayout.CENTER);

		return firstJpnn;
	}

	private JComponent createCalculatorPanel() {
		JPanel panel = new JPanel(new BorderLayout(6, 6));
		JPanel titlePanel = new JPanel();
		BoxLayout layout_new = new BoxLayout(titlePanel, BoxLayout.X_AXIS);
		titlePanel.setLayout(layout_new);

		JideButton createRemainderButton = createJideButton("计算器",
				EOTSourceHelper.getIcon("calIcon"));
		createRemainderButton.setEnabled(false);
		createRemainderButton.setDisabledIcon(EOTSourceHelper.getIcon("calIcon"));
		createRemainderButton.setFont(font);
		titlePanel.add(createRemainderButton);
		panel.add(titlePanel, BorderLayout.BEFORE_FIRST_LINE);

		final JTextField textField = new JTextField();
		SelectAllUtils.install(textField);
		textField.setColumns(10);
		textField.setHorizontalAlignment(SwingConstants.TRAILING);
		panel.add(JideSwingUtilities.createTopPanel(textField), BorderLayout.CENTER);

		Calculator calculator = new Calculator() {
			public void actionPerformed(ActionEvent e) {
				if (null != textField.getSelectedText()) {
					String textBefore = textField.getText().substring(0,
							textField.getSelectionStart());
					String textAfter = textField.getText().substring(
							textField.getSelectionEnd(), textField.getText().length());
					setInitialValue(textBefore + textAfter);
				}
				super.actionPerformed(e);
			}
		};
		calculator.registerKeyboardActions(textField, JComponent.WHEN_FOCUSED);
		calculator.addPropertyChangeListener("displayText",
				new PropertyChangeListener() {
					public void propertyChange(PropertyChangeEvent evt) {
						textField.setText("" + evt.getNewValue());
					}
				});
		calculator.clear();
		calculator.setPreferredSize(new Dimension(150, 150));
		panel.add(calculator, BorderLayout.SOUTH);
		return panel;
	}

	/**
	 * Builds the push panel: a title button, a clickable refresh-time label and the push list.
	 * Double-clicking an item opens that push's view filtered by its stored where-clause.
	 */
	public Component getNoteComponent() {
		JPanel panel = new JPanel();
		JPanel notepanel = new JPanel();
		notepanel.setPreferredSize(new Dimension(400, 400));
		notepanel.setLayout(new BorderLayout(4, 4));
		JPanel titlePanel = new JPanel();
		BoxLayout layout_new = new BoxLayout(titlePanel, BoxLayout.X_AXIS);
		titlePanel.setLayout(layout_new);

		JideSplitButton createNoteButton = createPushButton("推送",
				EOTSourceHelper.getIcon("noteIcon"));
		createNoteButton.setFont(font);
		titlePanel.add(createNoteButton);
		pushTimeLabel = new JLabel();
		pushTimeLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// PushRefreshThread polls this flag once a second while it waits, so a click
				// starts a new poll within about a second.
				MainFrame.getInstance().setRefreshPush(true);
			}
		});
		titlePanel.add(pushTimeLabel);

		notepanel.add(titlePanel, BorderLayout.BEFORE_FIRST_LINE);
		pushList = createPushList();
		pushList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// Takes the same lock as the event-thread refill, so the index and the item it
					// reads refer to the same model contents.
					synchronized (pushModel) {
						int index = pushList.getSelectedIndex();
						// Nothing selected gives -1, and the double click then does nothing.
						if (index >= 0) {
							Object item = pushModel.get(index);
							Object obj = pushList.getSelectedValue();
							PushTask t = (PushTask) item;
							String wf_view = t.getOpView();
							List<HighQuery> querylist = new ArrayList<HighQuery>();
							// An empty where-clause sends an empty query list, so the view opens
							// with no extra condition.
							if(t.getSql_wheres().length()>0){
								HighQuery basicQuery = new HighQuery();
								basicQuery.setProperties("sql_wheres");
								basicQuery.setValue1(t.getSql_wheres());
								basicQuery.setType("sql_wheres");
								basicQuery.setSelect(true);
								basicQuery.setClassType(String.class);
								querylist.add(basicQuery);
							}
							// Opens the page whose id is the push's op view, passing the filter
							// list and an empty parameter map.
							Application.instance().getWindowManager().getActiveWindow().showPage(
									wf_view, querylist, new HashMap());
						}
					}
				}
			}
		});
		notepanel.add(new JScrollPane(pushList));
		BoxLayout layout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(layout);
		panel.add(notepanel);
		return panel;
	}

	/**
	 * The popup listeners do nothing; the button is made non-focusable so a click does not pull
	 * keyboard focus away from the lists.
	 */
	private JideSplitButton createPushButton(String name, Icon icon) {
		final JideSplitButton button = new JideSplitButton(name);
		button.setIcon(icon);

		button.getPopupMenu().addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
		button.setFocusable(false);
		return button;
	}

	/**
	 * Replaces pushModel each time it is called. Returning -1 from getNextMatch turns off JList's
	 * own type-ahead, so only the installed JIDE searchable reacts to typing; setFromStart(false)
	 * lets it match text anywhere in an item, not only at its start.
	 */
	private JList createPushList() {
		pushModel = new EOTListModel();
		JList list = new JList(pushModel) {
			public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
				return -1;
			}

			public Color getForeground() {
				return super.getForeground();
			}
		};
		list.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ListSearchable installSearchable = SearchableUtils.installSearchable(list);
		installSearchable.setFromStart(false);
		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
				}
			}
		});
		list.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value,
					int index, boolean isSelected, boolean cellHasFocus) {
				// The superclass call resets the colours for every cell, so red carries over only
				// to rows that meet the level test below.
				Component listCellRendererComponent = super.getListCellRendererComponent(
						list, value, index, isSelected, cellHasFocus);
				// getPushlevel is unboxed with longValue, so a task with a null level would fail
				// while rendering.
				PushTask task = (PushTask) value;
				// 推送级别为1时标红
				if (task.getPushlevel().longValue() == 1L) {
					listCellRendererComponent.setForeground(Color.red);
				}
				return listCellRendererComponent;
			}
		});
		list.setSelectedIndices(new int[] { 2, 3, 20 });
		return list;
	}

	/**
	 * The disabled title button serves as a heading; giving it a disabled icon equal to its normal
	 * one keeps it from looking greyed out. The three buttons come from commands whose ids reach
	 * doExecuteCommand.
	 */
	public Component getPhoneBookComponent() {
		JPanel panel = new JPanel();
		JPanel panel_new = new JPanel();
		panel_new.setPreferredSize(new Dimension(400, 400));
		panel_new.setLayout(new BorderLayout(4, 4));
		JPanel titlePanel = new JPanel();
		BoxLayout layout_new = new BoxLayout(titlePanel, BoxLayout.X_AXIS);
		titlePanel.setLayout(layout_new);

		JideButton createJideButton = createJideButton("通讯录",
				EOTSourceHelper.getIcon("phonebook"));
		createJideButton.setEnabled(false);
		createJideButton.setBorderPainted(false);
		createJideButton.setFont(font);
		createJideButton.setFocusable(false);
		createJideButton.setDisabledIcon(EOTSourceHelper.getIcon("phonebook"));
		titlePanel.add(createJideButton);

		ActionCommand addCommand = createActionCommand("newPhoneBook");
		ActionCommand deleteCommand = createActionCommand("deletePhoneBook");
		ActionCommand modifiedCommand = createActionCommand("modifyPhoneBook");

		titlePanel.add(addCommand.createButton());
		titlePanel.add(modifiedCommand.createButton());
		titlePanel.add(deleteCommand.createButton());
		panel_new.add(titlePanel, BorderLayout.BEFORE_FIRST_LINE);
		phoneBookList = createPhoneBookList();
		phoneBookList.getUI();
		// Replaces the look-and-feel list delegate with the basic Swing one.
		phoneBookList.setUI(new BasicListUI());

		panel_new.add(new JScrollPane(phoneBookList));
		BoxLayout layout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(layout);
		panel.add(panel_new);
		return panel;
	}

	/**
	 * Replaces phoneBookModel; the phone-book commands in doExecuteCommand act on this model and
	 * list.
	 */
	private JList createPhoneBookList() {
		phoneBookModel = new EOTListModel();
		JList list = new JList(phoneBookModel) {
			public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
				return -1;
			}
		};

		list.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ListSearchable installSearchable = SearchableUtils.installSearchable(list);
		installSearchable.setFromStart(false);
		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
				}
			}
		});

		list.setSelectedIndices(new int[] { 2, 3, 20 });
		return list;

	}

	/**
	 * Builds two stacked panels side by side: the task list, with its refresh-time label, and a
	 * history list that starts hidden. A double-clicked task opens its workflow view filtered to
	 * its process instance.
	 */
	public Component getReminderPanel() {
		JPanel panel = new JPanel();
		reminderPanel.setPreferredSize(new Dimension(400, 400));
		reminderPanel.setLayout(new BorderLayout(4, 4));
		JPanel titlePanel = new JPanel();
		BoxLayout layout_new = new BoxLayout(titlePanel, BoxLayout.X_AXIS);
		titlePanel.setLayout(layout_new);
		JideSplitButton createRemainderButton = createRemainderButton("审批任务列表",
				EOTSourceHelper.getIcon("noteIcon"));
		createRemainderButton.setFont(font);
		titlePanel.add(createRemainderButton);
		wfTimeLabel = new JLabel();
		wfTimeLabel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// WfRefreshThread checks this flag each second while waiting, so the click starts
				// a new poll within about a second.
				MainFrame.getInstance().setRefreshWf(true);
			}
		});
		titlePanel.add(wfTimeLabel);

		reminderPanel.add(titlePanel, BorderLayout.BEFORE_FIRST_LINE);

		wfTaskList = createWfTaskList();
		wfTaskList.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					synchronized (wfTaskModel) {
						int index = wfTaskList.getSelectedIndex();
						if (index >= 0) {
							Object item = wfTaskModel.get(index);
							Object obj = wfTaskList.getSelectedValue();
							EOTTask t = (EOTTask) item;

							// Opening a task removes it from the client's unread list; that
							// removal depends on how EOTTask defines equality.
							EOTCacheOnClient.getWf_unReadList().remove(t);
							String wf_view = t.getWf_ViewName();
							List<HighQuery> querylist = new ArrayList<HighQuery>();
							// Builds a single filter, processInstanceId = the task's process
							// instance id, so the opened view shows only that instance.
							HighQuery basicQuery = new HighQuery();
							basicQuery.setProperties("processInstanceId");
							basicQuery.setValue1(t.getProcessInstance()
									.getProcessInstanceId());
							basicQuery.setType("=");
							basicQuery.setSelect(true);
							basicQuery.setClassType(String.class);
							querylist.add(basicQuery);
							Application.instance().getWindowManager().getActiveWindow()
									.showPage(wf_view, querylist, new HashMap());
						}
					}
				}
			}
		});
		wfTaskList.getUI();
		wfTaskList.setUI(new BasicListUI());
		reminderPanel.add(new JScrollPane(wfTaskList));

		historyPanel.setPreferredSize(new Dimension(400, 400));
		historyPanel.setLayout(new BorderLayout(4, 4));
		JPanel titlePanel_del = new JPanel();
		BoxLayout layout_del = new BoxLayout(titlePanel_del, BoxLayout.X_AXIS);
		titlePanel_del.setLayout(layout_del);
		// Reuses the local variable for the history panel's title button.
		createRemainderButton = createRemainderButton("历史待办事项",
				EOTSourceHelper.getIcon("remainderIcon"));
		createRemainderButton.setFont(font);
		titlePanel_del.add(createRemainderButton);
		historyPanel.add(titlePanel_del, BorderLayout.BEFORE_FIRST_LINE);
		wfHistoryList = createWfHistoryList();
		historyPanel.add(new JScrollPane(wfHistoryList));

		BoxLayout layout = new BoxLayout(panel, BoxLayout.X_AXIS);
		panel.setLayout(layout);
		panel.add(historyPanel);
		panel.add(reminderPanel);
		// Hidden until showRemainder(1) is called.
		historyPanel.setVisible(false);
		return panel;
	}

	/**
	 * An alternative history panel with remove and rollback buttons. Calling it gives
	 * wfHistoryList and wfHistoryModel new instances, which detaches the history list that
	 * getReminderPanel built.
	 */
	public Component getReminderPanelDel() {
		JPanel panel_delete = new JPanel();
		panel_delete.setPreferredSize(new Dimension(400, 400));
		panel_delete.setLayout(new BorderLayout(4, 4));
		JPanel titlePanel_del = new JPanel();
		BoxLayout layout_del = new BoxLayout(titlePanel_del, BoxLayout.X_AXIS);
		titlePanel_del.setLayout(layout_del);
		titlePanel_del.add(new JLabel("已完成: "));
		ActionCommand removeCommand = createActionCommand("remove");
		ActionCommand rollbackCommand = createActionCommand("rollback");

		titlePanel_del.add(removeCommand.createButton());
		titlePanel_del.add(rollbackCommand.createButton());
		panel_delete.add(titlePanel_del, BorderLayout.BEFORE_FIRST_LINE);
		wfHistoryList = createWfHistoryList();
		panel_delete.add(new JScrollPane(wfHistoryList));
		return panel_delete;
	}

	/**
	 * A type of 1 shows the history panel; any other value shows the task panel. Exactly one of
	 * the two is visible after each call.
	 */
	public void showRemainder(int type) {
		if (type == 1) {
			reminderPanel.setVisible(false);
			historyPanel.setVisible(true);
		} else {
			reminderPanel.setVisible(true);
			historyPanel.setVisible(false);
		}
	}

	public JideSplitButton createRemainderButton(String name, Icon icon) {
		JideSplitButton button = new JideSplitButton(name);
		button.setIcon(icon);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});
		button.getPopupMenu().addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
		button.setFocusable(false);
		return button;
	}

	/**
	 * The button's action does nothing; callers disable it and use it as an icon-and-text heading.
	 */
	public JideButton createJideButton(String name, Icon icon) {
		JideButton jb = new JideButton(new AbstractAction(name, icon) {
			private static final long serialVersionUID = 8861298458936950264L;

			public void actionPerformed(ActionEvent e) {
			}
		});
		jb.setHorizontalAlignment(SwingConstants.LEADING);
		jb.setFocusable(false);
		return jb;
	}

	/**
	 * Appended to by registerLocalCommands on every call; it is never cleared.
	 */
	private List<ActionCommand> registeredCommands = new ArrayList<ActionCommand>();

	private CommandGroup commandGroup;

	/**
	 * Each call appends another "new" command, and getCommandGroup calls this every time.
	 */
	protected List registerLocalCommands() {
		registeredCommands.add(createActionCommand("new"));
		return registeredCommands;
	}

	/**
	 * A blank or null id returns null instead of a command. Every command built here forwards its
	 * own id to doExecuteCommand, and the id also serves as its security-controller id before the
	 * command configurer processes it.
	 */
	protected ActionCommand createActionCommand(final String commandId) {
		if (!StringUtils.hasText(commandId)) {
			return null;
		}
		ActionCommand command = new ActionCommand(commandId) {

			protected void doExecuteCommand() {
				HomeView.this.doExecuteCommand(commandId);
			}
		};
		command.setSecurityControllerId(commandId);
		return (ActionCommand) getCommandConfigurer().configure(command);
	}

	/**
	 * Dispatches on the id string. Ids that match no branch do nothing, and a null id would throw
	 * at the first equals call.
	 */
	public void doExecuteCommand(String commandId) {
		if (commandId.equals("new")) {
			EOTDataStore eotDataStore = new EOTDataStore();
			Remainder eo = new Remainder();
			RemainderForm lockForm = new RemainderForm(eo, "remainder");
			PropertyesDialog pd = new PropertyesDialog(wfTaskModel, "remainder",
					eotDataStore, lockForm);
			pd.showDialog();
		} else if (commandId.equals("modify")) {
			Object selectedValue = wfTaskList.getSelectedValue();
			// A selection that is not an EOTEntity, including no selection (null), opens no
			// dialog.
			if (selectedValue instanceof EOTEntity) {
				PropertyesDialog pd = new PropertyesDialog(wfTaskModel, "remainder",
						(EOTEntity) selectedValue, new EOTDataStore(), new RemainderForm(
								(EOTEntity) selectedValue, "remainder"), null, null);
				pd.showDialog();
			}
		} else if (commandId.equals("delete")) {
			int[] checkBoxListSelectedIndices = wfTaskList.getSelectedIndices();
			// Walks the selected indices from the end because getSelectedIndices returns them in
			// ascending order. With 1 and 3 selected, index 3 is removed first and index 1 still
			// points to the right item; going forward would shift the second index onto the wrong
			// row.
			for (int i = checkBoxListSelectedIndices.length - 1; i >= 0; i--) {
				Object object = wfTaskModel.get(checkBoxListSelectedIndices[i]);
				// Each moved item is inserted at the top of the history, and the highest index is
				// handled first. Moving rows 1 and 3 therefore leaves the history starting with
				// row 1 followed by row 3.
				wfHistoryModel.add(0, object);
				wfTaskModel.remove(checkBoxListSelectedIndices[i]);
			}
		} else if (commandId.equals("rollback")) {
			int[] checkBoxListSelectedIndices = wfHistoryList.getSelectedIndices();
			// The reverse of delete: selected history items go back to the top of the task list,
			// again processed from the highest index down.
			for (int i = checkBoxListSelectedIndices.length - 1; i >= 0; i--) {
				Object object = wfHistoryModel.get(checkBoxListSelectedIndices[i]);
				wfTaskModel.add(0, object);
				wfHistoryModel.remove(checkBoxListSelectedIndices[i]);
			}
		} else if (commandId.equals("remove")) {
			int[] checkBoxListSelectedIndices = wfHistoryList.getSelectedIndices();
			// Discards the selected history items without moving them anywhere.
			for (int i = checkBoxListSelectedIndices.length - 1; i >= 0; i--) {
				Object object = wfHistoryModel.get(checkBoxListSelectedIndices[i]);
				wfHistoryModel.remove(checkBoxListSelectedIndices[i]);
			}
		} else if (commandId.equals("publish")) {
			EOTDataStore eotDataStore = new EOTDataStore();
			Note eo = new Note();
			NoteForm lockForm = new NoteForm(eo, "note");
			PropertyesDialog pd = new PropertyesDialog(pushModel, "note", eotDataStore,
					lockForm);
			pd.showDialog();
		} else if (commandId.equals("newPhoneBook")) {
			EOTDataStore eotDataStore = new EOTDataStore();
			PhoneBook eo = new PhoneBook();
			PhoneBookForm lockForm = new PhoneBookForm(eo, "phonebook");
			PropertyesDialog pd = new PropertyesDialog(phoneBookModel, "phonebook",
					eotDataStore, lockForm);
			pd.showDialog();
		} else if (commandId.equals("modifyPhoneBook")) {
			Object selectedValue = this.phoneBookList.getSelectedValue();
			if (selectedValue instanceof EOTEntity) {
				PropertyesDialog pd = new PropertyesDialog(phoneBookModel, "phonebook",
						(EOTEntity) selectedValue, new EOTDataStore(), new PhoneBookForm(
								(EOTEntity) selectedValue, "phonebook"), null, null);
				pd.showDialog();
			}
		} else if (commandId.equals("deletePhoneBook")) {
			int[] checkBoxListSelectedIndices = this.phoneBookList.getSelectedIndices();
			// Removes the selected phone-book rows from the highest index down so that the earlier
			// indices stay valid.
			for (int i = checkBoxListSelectedIndices.length - 1; i >= 0; i--) {
				Object object = phoneBookModel.get(checkBoxListSelectedIndices[i]);
				phoneBookModel.remove(checkBoxListSelectedIndices[i]);
			}
		}
	}

	/**
	 * Return the command group for this view.
	 */
	protected CommandGroup getCommandGroup() {
		// The group is built only once, from the list as it stood on that first call; later calls
		// still append to registeredCommands.
		registerLocalCommands();
		if (commandGroup == null) {
			commandGroup = CommandGroup.createCommandGroup(null, registeredCommands
					.toArray());
		}
		return commandGroup;
	}

	/**
	 * Replaces wfTaskModel. The renderer takes each row's text from the default renderer and gives
	 * every row the same file icon.
	 */
	private JList createWfTaskList() {
		wfTaskModel = new EOTListModel();
		JList list = new JList(wfTaskModel) {
			public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
				return -1;
			}
		};

		list.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		list.setCellRenderer(new DefaultListCellRenderer() {

			public Component getListCellRendererComponent(JList list, Object value,
					int index, boolean isSelected, boolean cellHasFocus) {
				JLabel label = (JLabel) super.getListCellRendererComponent(list, value,
						index, isSelected, cellHasFocus);
				label.setIcon(JideIconsFactory.getImageIcon("jide/file_java.png"));
				return label;
			}
		});

		ListSearchable installSearchable = SearchableUtils.installSearchable(list);
		installSearchable.setFromStart(false);

		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
				}
			}
		});
		list.setSelectedIndices(new int[] { 2, 3, 20 });
		return list;
	}

	/**
	 * Replaces wfHistoryModel with an empty model and builds a list on it, with JList type-ahead
	 * turned off and JIDE search matching anywhere in an item.
	 */
	private JList createWfHistoryList() {
		wfHistoryModel = new EOTListModel();
		JList list = new JList(wfHistoryModel) {
			public int getNextMatch(String prefix, int startIndex, Position.Bias bias) {
				return -1;
			}
		};
		list.getSelectionModel().setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		ListSearchable installSearchable = SearchableUtils.installSearchable(list);
		installSearchable.setFromStart(false);

		list.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
				}
			}
		});
		list.setSelectedIndices(new int[] { 2, 3, 20 });
		return list;
	}

	/**
	 * Application events are received but ignored.
	 */
	public void onApplicationEvent(ApplicationEvent event) {
	}

	/**
	 * Reads the "homeview" key from conf/client.properties, resolved against the working
	 * directory. A missing or blank value, or an IOException, yields "N".
	 */
	private String loadHomeViewType() {
		String filePath = "conf/client.properties";
		File file = new File(filePath);
		try {
			String homeViewType = PropertiesHelper.getValue(file, "homeview");
			if (homeViewType == null || homeViewType.trim().length() <= 0) {
				return "N";
			} else {
				return homeViewType;
			}

		} catch (IOException e) {
			e.printStackTrace();
			return "N";
		}
	}

	/**
	 * "N" shows only the background image and starts no threads; any other value builds the
	 * dashboard and starts both polling threads. Each call starts new threads that loop forever.
	 */
	protected JComponent createControl() {
		String homeViewType = loadHomeViewType();
		if (homeViewType == null) {
			homeComponent = createFirstView();
			WfRefreshThread t = new WfRefreshThread();
			t.start();
			return homeComponent;
		} else if (homeViewType.equals("N")) {
			ImagePanel panel = new ImagePanel(EOTSourceHelper.getImage("gjt_icon"));
			homeComponent = panel;
			return panel;
		} else {
			homeComponent = createFirstView();
			WfRefreshThread t = new WfRefreshThread();
			t.start();
			PushRefreshThread pushThread = new PushRefreshThread();
			pushThread.start();
			return homeComponent;
		}
	}

	/**
	 * Draws its image stretched to the panel's current width and height; with no image it falls
	 * back to normal panel painting.
	 */
	class ImagePanel extends JPanel {
		private Image backgroundImage;

		public ImagePanel(Image backgroundImage) {
			this.backgroundImage = backgroundImage;
		}

		protected void paintComponent(Graphics g) {
			// 绘制背景图片
			if (backgroundImage != null) {
				int panelWidth = getWidth();
				int panelHeight = getHeight();
				int imageWidth = backgroundImage.getWidth(this);
				int imageHeight = backgroundImage.getHeight(this);
				// 绘制背景图片，拉伸以适应面板大小
				g.drawImage(backgroundImage, 0, 0, panelWidth, panelHeight, this);
			} else {
				// 如果没有背景图片，执行默认的绘制操作
				super.paintComponent(g);
			}
		}
	}

	protected void registerLocalCommandExecutors(PageComponentContext context) {
	}

	@Override
	public EOTObjectTable getNewEOTable() throws Throwable {
		return null;
	}

	public EOTForm createQueryForm() {
		return null;
	}

	@Override
	public EOTForm createNewForm() {
		return null;
	}

	@Override
	public EOTForm createEditForm() {
		return null;
	}

	@Override
	public String getModelId() {
		return null;
	}

	@Override
	public EOTObjectTable createSubTable(String modelId, EOTDataStore source,
			String[] columnPropertyNames) {
		return null;
	}

	@Override
	public EOTSearchForm createSearchForm() {
		return null;
	}

	@Override
	public String[] getTableCols() {
		return null;
	}

	@Override
	public String[] getFilterCols() {
		return null;
	}

	@Override
	protected void clearSearch() {
	}

	/**
	 * Shows only the reminder panel in a standalone frame that ends the JVM when it is closed.
	 */
	public static void showAsFrame(HomeView demo) {
		JFrame f = new JFrame();
		Container contentPane = f.getContentPane();
		contentPane.add(demo.getReminderPanel(), BorderLayout.CENTER);
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.pack();
		f.setVisible(true);
	}

	public static void main(String[] args) {
		HomeView view = new HomeView();
		showAsFrame(view);
	}

	/**
	 * Polls the server for the current user's workflow tasks and rebuilds the task list, then
	 * waits until a timeout or a manual refresh before polling again.
	 */
	class WfRefreshThread extends Thread {

		public void run() {
			int sleepTime = 1000;
			while (true) {
				try {

					EmployeeOfPlat user = ClientUserinfo.getInstance().getUser();
					EOTReqHelper eotReq = new EOTReqHelper();
					Courier courier = new Courier();
					// The request carries only the employee id; a missing logged-in user throws
					// here, and the outer catch handles it.
					courier.addObject("employeeId", user.getEmployeeId());
					Courier respCourier = eotReq.sendRequest(courier, "eotserver",
							"login_wf_query");
					List<EOTTask> object = (List<EOTTask>) respCourier.getParamMap().get(
							"taskList");
					// A null or empty task list from the server clears the model on the event
					// thread.
					if (object != null && object.size() > 0) {
						List addList = new ArrayList();
						List hisList = new ArrayList();
						for (int i = 0; i < object.size(); i++) {
							EOTTask task = object.get(i);
							// Tasks are keyed by the id of their inner task. A task not yet in the
							// client cache counts as new: it is added to the unread list and
							// cached so later polls see it as already known.
							EOTTask eotTask = (EOTTask) EOTCacheOnClient.getWf_TaskMap()
									.get(task.getTask().getId());
							if (eotTask == null) {
								addList.add(task);
								EOTCacheOnClient.getWf_unReadList().add(task);
								EOTCacheOnClient.getWf_TaskMap().put(task.getTask().getId(),
										task);
							} else {
								hisList.add(task);
							}
						}
						// Known tasks come first and new ones after. If the server returns A (new)
						// then B (known), the list shows B then A.
						hisList.addAll(addList);
						// the list's model changes on the event thread, which paints and reads it
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								// The same lock the double-click handler takes while it reads a
								// selected task.
								synchronized (HomeView.this.wfTaskModel) {
									HomeView.this.wfTaskModel.clear();
									for (int i = 0; i < hisList.size(); i++) {
										EOTTask task = (EOTTask) hisList.get(i);
										if ((!ObjectHelper.isNULL(HomeView.this.wfTaskModel))
												&& (!ObjectHelper.isNULL(HomeView.this.wfTaskList)))
											HomeView.this.wfTaskModel.addElement(task);
									}
									HomeView.this.wfTaskList.setModel(HomeView.this.wfTaskModel);
								}
							}
						});
						EOTWFInfoUtil util = EOTCacheOnClient.getEotWFInfoUtil();
						if (addList != null && addList.size() > 0) {
							// Hands only the tasks first seen in this pass to the shared
							// workflow-info helper.
							util.setTaskList(addList);
							String msgType = "新增" + addList.size() + "记录需要审批！\n共"
									+ hisList.size() + "待审批";
							String s = "sounds/defsound.wav";
						}
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								synchronized (HomeView.this.wfTaskModel) {
									HomeView.this.wfTaskModel.clear();
								}
							}
						});
					}

					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					HomeView.this.wfTimeLabel.setText(df.format(EOTServerHelper
							.getServerSysDate()));
					// The flag is cleared before the wait starts, so a label click during the wait
					// ends it.
					MainFrame.getInstance().setRefreshWf(false);

					// 首页标签下约30分钟刷新一次，否则约100分钟，或手动刷新时立即刷新
					try {
						int all = 0;
						while (true) {
							int tab = MainFrame.getInstance().getTabPane()
									.getSelectedIndex();
							// The counter grows by 1000 ms per sleep. On tab 0 the wait ends once
							// it passes 1,800,000 (after 1801 sleeps, about 30 minutes); on other
							// tabs it ends past 6,000,000 (about 100 minutes). The refresh flag
							// ends it at the next check.
							if ((tab == 0 && all > 1800000) || (all > 6000000)
									|| MainFrame.getInstance().isRefreshWf()) {
								break;
							}
							sleep(sleepTime);
							all = all + sleepTime;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					try {
						Thread.sleep(1000 * 60 * 3);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}

		}
	}

	/**
	 * Maps a push id to a view instance built on first use and reused in later polls; only
	 * PushRefreshThread touches it.
	 */
	private HashMap pushViewCache = new HashMap();

	/**
	 * For each push definition assigned to the user or their role, runs that definition's filter
	 * through its view and lists the ones that match at least one row.
	 */
	class PushRefreshThread extends Thread {

		public void run() {
			int sleepTime = 1000;
			while (true) {
				try {
					// Selects distinct push definitions joined to their detail rows where the
					// detail names either the user's employee id or the user's role id, with both
					// bound as named parameters.
					String sql = "select distinct a.pushid,a.pushname,a.pushlevel,a.opview,a.wheres,b.dtlwheres\n"
							+ "  from eot_push_def a, eot_push_dtl b\n"
							+ " where a.pushid = b.pushid\n"
							+ "   and (b.assigneeid = :assigneeid or b.roleid=:roleid)";
					Map params = new HashMap();
					params.put("assigneeid", ClientUserinfo.getInstance().getUser()
							.getEmployeeId());
					params.put("roleid", ClientUserinfo.getInstance().getRole()
							.getRoleid());
					// A null result here makes list.size() throw; the outer catch then logs the
					// error and waits three minutes.
					List list = doQueryOnClient(EOTConstant.QUERY_STRING_TYPE_SQL, sql,
							params, null);
					List object = new ArrayList();
					for (int i = 0; i < list.size(); i++) {
						// Errors for a single row are logged and skipped so the other definitions
						// are still processed.
						try {
							Map map = (Map) list.get(i);
							EOTApplicationWindow window = (EOTApplicationWindow) Application
									.instance().getWindowManager().getActiveWindow();
							AbstractApplicationPage applicationPage = (AbstractApplicationPage) window
									.getApplicationPage(((String) map.get("OPVIEW")));
							VLDockingViewDescriptor viewDescriptor = (VLDockingViewDescriptor) applicationPage
									.getViewDescriptor(((String) map.get("OPVIEW")));
							Class<? extends View> viewClass = viewDescriptor
									.getViewClass();
							Object wheres = map.get("WHERES");
							Object dtlwheres = map.get("DTLWHERES");
							String pushname = (String) map.get("PUSHNAME");
							String pushid = map.get("PUSHID").toString();
							List doQuery = new ArrayList();
							String sql_where = gatherWheres(wheres, dtlwheres);
							try {
								AbstractMasterView newInstance = (AbstractMasterView) pushViewCache
										.get(pushid);
								// On first use the view class is instantiated by reflection, which
								// needs a no-arg constructor. A SimpleOpView is given its
								// descriptor, and getControl is called before the instance is
								// cached.
								if (newInstance == null) {
									newInstance = (AbstractMasterView) viewClass
											.newInstance();
									if (newInstance instanceof SimpleOpView) {
										newInstance.setDescriptor(viewDescriptor);
									}

									newInstance.getControl();
									pushViewCache.put(pushid, newInstance);
								}
								List<HighQuery> queryList = new ArrayList<HighQuery>();
								// Only a non-blank where-clause becomes a sql_wheres condition;
								// otherwise the view's query runs with no extra condition.
								if (sql_where != null
										&& sql_where.trim().length() > 0) {
									HighQuery highQuery = HighQuery.createHighQuery(
											"sql_wheres", "sql_wheres", sql_where);
									queryList.add(highQuery);
								}
								// If anything here throws, doQuery remains the empty list from
								// above, so the count is 0 and the push is not listed.
								doQuery = newInstance
										.doQueryWithoutContral(queryList);
							} catch (Exception e) {
								e.printStackTrace();
							}

							PushTask task = new PushTask();
							task.setPushname(pushname);
							// PUSHLEVEL must arrive as a BigDecimal; any other type fails the
							// cast, and the per-row catch skips that row.
							task.setPushlevel(((BigDecimal) map.get("PUSHLEVEL"))
									.longValue());
							task.setOpView((String) map.get("OPVIEW"));
							task.setSql_wheres(sql_where);
							// A null result records a count of 0; only results with at least one
							// row are added to the displayed list.
							if (doQuery == null) {
								task.setCount(0L);
							} else {
								task.setCount(new Long(doQuery.size()));
								if (doQuery.size() > 0) {
									object.add(task);
								}

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					if (object != null && object.size() > 0) {
						// the list's model changes on the event thread, which paints and reads it
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								synchronized (HomeView.this.pushModel) {
									HomeView.this.pushModel.clear();
									for (int i = 0; i < object.size(); i++) {
										PushTask task = (PushTask) object.get(i);
										if ((!ObjectHelper.isNULL(HomeView.this.pushModel))
												&& (!ObjectHelper.isNULL(HomeView.this.pushList)))
											HomeView.this.pushModel.addElement(task);
									}
									HomeView.this.pushList.setModel(HomeView.this.pushModel);
								}
							}
						});
						EOTWFInfoUtil util = EOTCacheOnClient.getEotWFInfoUtil();
					} else {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								synchronized (HomeView.this.pushModel) {
									HomeView.this.pushModel.clear();
								}
							}
						});
					}

					DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					HomeView.this.pushTimeLabel.setText(df.format(EOTServerHelper
							.getServerSysDate()));
					// Clearing the flag before waiting lets a click on the time label during the
					// wait start the next poll.
					MainFrame.getInstance().setRefreshPush(false);

					// 首页标签下约30分钟刷新一次，否则约100分钟，或手动刷新时立即刷新
					try {
						int all = 0;
						while (true) {
							int tab = MainFrame.getInstance().getTabPane()
									.getSelectedIndex();
							// The same rule as the workflow thread: about 30 minutes on tab 0,
							// about 100 minutes elsewhere, or as soon as the manual refresh flag
							// is set.
							if ((tab == 0 && all > 1800000) || (all > 6000000)
									|| MainFrame.getInstance().isRefreshPush()) {
								break;
							}
							sleep(sleepTime);
							all = all + sleepTime;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
					try {
						Thread.sleep(1000 * 60 * 3);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Joins the two clauses, each preceded by a space: "a=1" and "b=2" give " a=1 b=2". Then four
	 * ${...} placeholders are substituted from application-context values. When both clauses are
	 * null the result is an empty string.
	 */
	public String gatherWheres(Object wheres, Object dtlWheres) {
		StringBuffer sql = new StringBuffer();
		if (wheres != null) {
			sql.append(" ").append((String) wheres);
		}
		if (dtlWheres != null) {
			sql.append(" ").append(dtlWheres);
		}

		VariableReplacer replace = new VariableReplacer(sql.toString());
		return replace.replaceVariable("人员ID").replaceVariable("核算账套ID").replaceVariable(
				"部门ID").replaceVariable("物流中心ID").text;
	}

	/**
	 * Wraps the text so that replacements can be chained; each call rewrites text and returns the
	 * same instance.
	 */
	class VariableReplacer {

		String text;

		VariableReplacer(String text) {
			this.text = text;
		}

		public VariableReplacer replaceVariable(String name) {
			// The lookup key is the literal placeholder, braces included. When no attribute
			// exists, the placeholder stays in the text unchanged.
			Object attribute = EOTApplicationContext.getAttribute("${" + name + "}");
			if (attribute != null) {
				String value = attribute.toString();
				// The name is escaped into a regex, but the value is passed as the replacement
				// text, where $ and \ have special meaning.
				text = text.replaceAll("\\$\\{" + name + "\\}", value);
			}
			return this;
		}
	}

	@Override
	public EOTTableForm getForm() {
		return null;
	}

	/**
	 * Sends the query, its type and, when non-null, its parameters and domain class to the
	 * server's query service, and returns the response's "queryResultList", which is null if the
	 * response has none.
	 */
	public List doQueryOnClient(Long queryStringType, String queryString, Map params,
			Class domainClass) {
		Courier reqCourier = new Courier();
		reqCourier.addObject("queryStringType", queryStringType);
		reqCourier.addObject("queryString", queryString);
		if (!ObjectHelper.isNULL(params)) {
			reqCourier.addObject("params", params);
		}
		if (!ObjectHelper.isNULL(domainClass)) {
			reqCourier.addObject("domainClass", domainClass);
		}
		EOTReqHelper eotReq = new EOTReqHelper();
		Courier respCourier = eotReq.sendRequest(reqCourier, "eotserver",
				"login_doQueryOnClient");
		Map paramMap = respCourier.getParamMap();
		List queryResultList = (List) respCourier.getParamMap().get("queryResultList");
		return queryResultList;
	}

}
