/*
 * Base of the object tables of a model: a JTable over a glazed-lists EventList. The base list is
 * made on first use and filled with getDefaultInitialData(); the final list (what the table shows)
 * is the base list unless a filtered list is set before the control is built. A double-click runs
 * the double-click handler, a right-click shows createPopupContextMenu(), and the status bar (when
 * set) shows the row count. handleNewObject/UpdatedObject/DeletedObject keep the base list in step;
 * modified and deleted lifecycle events for a listed object are passed to them.
 */
package org.springframework.richclient.table.support;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.event.ListEvent;
import ca.odell.glazedlists.event.ListEventListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.richclient.application.event.LifecycleApplicationEvent;
import org.springframework.richclient.application.statusbar.StatusBar;
import org.springframework.richclient.command.ActionCommandExecutor;
import org.springframework.richclient.command.CommandGroup;
import org.springframework.richclient.command.GuardedActionCommandExecutor;
import org.springframework.richclient.factory.AbstractControlFactory;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class EOTAbstractObjectTable extends AbstractControlFactory implements ApplicationListener {

	private String modelId;

	private String[] columnPropertyNames;

	private EventList baseEventList;

	private EventList finalEventList;

	private EOTGlazedTableModel tableModel;

	private ActionCommandExecutor doubleClickHandler;

	private CommandGroup popupCommandGroup;

	private StatusBar statusBar;

	public EOTAbstractObjectTable(String modelId, String[] columnPropertyNames) {
		this.modelId = modelId;
		this.columnPropertyNames = columnPropertyNames;
	}

	public String getModelId() {
		return modelId;
	}

	public String[] getColumnPropertyNames() {
		return columnPropertyNames;
	}

	/**
	 * 初始数据
	 */
	protected abstract Object[] getDefaultInitialData();

	/**
	 * 全部数据（首次调用时装入初始数据）
	 */
	public EventList getBaseEventList() {
		if (baseEventList == null) {
			baseEventList = new BasicEventList();
			Object[] data = getDefaultInitialData();
			if (data != null) {
				baseEventList.addAll(Arrays.asList(data));
			}
		}
		return baseEventList;
	}

	/**
	 * 表格显示的数据（未设置过滤列表时即全部数据）
	 */
	public EventList getFinalEventList() {
		if (finalEventList == null) {
			return getBaseEventList();
		}
		return finalEventList;
	}

	public void setFinalEventList(EventList finalEventList) {
		this.finalEventList = finalEventList;
	}

	public JTable getTable() {
		return (JTable) getControl();
	}

	public EOTGlazedTableModel getTableModel() {
		if (tableModel == null) {
			getControl();
		}
		return tableModel;
	}

	protected EOTGlazedTableModel createTableModel(EventList eventList) {
		return new EOTGlazedTableModel(eventList, columnPropertyNames, modelId);
	}

	public void setDoubleClickHandler(ActionCommandExecutor doubleClickHandler) {
		this.doubleClickHandler = doubleClickHandler;
	}

	public void setPopupCommandGroup(CommandGroup popupCommandGroup) {
		this.popupCommandGroup = popupCommandGroup;
	}

	public void setStatusBar(StatusBar statusBar) {
		this.statusBar = statusBar;
		updateStatusBar();
	}

	protected JComponent createControl() {
		final EventList rows = getFinalEventList();
		tableModel = createTableModel(rows);
		final JTable table = getComponentFactory() != null ? getComponentFactory().createTable(tableModel) : new JTable(
				tableModel);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		table.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && e.getButton() == MouseEvent.BUTTON1) {
					onDoubleClick();
				}
			}

			public void mousePressed(MouseEvent e) {
				showPopup(e);
			}

			public void mouseReleased(MouseEvent e) {
				showPopup(e);
			}

			private void showPopup(MouseEvent e) {
				if (!e.isPopupTrigger()) {
					return;
				}
				int row = table.rowAtPoint(e.getPoint());
				if (row >= 0 && !table.isRowSelected(row)) {
					table.setRowSelectionInterval(row, row);
				}
				JPopupMenu menu = createPopupContextMenu();
				if (menu != null && menu.getComponentCount() > 0) {
					menu.show(e.getComponent(), e.getX(), e.getY());
				}
			}
		});
		rows.addListEventListener(new ListEventListener() {
			public void listChanged(ListEvent listChanges) {
				updateStatusBar();
			}
		});
		updateStatusBar();
		return table;
	}

	/**
	 * 双击行：执行双击处理器（受控处理器只在可用时执行）
	 */
	protected void onDoubleClick() {
		if (doubleClickHandler == null) {
			return;
		}
		if (doubleClickHandler instanceof GuardedActionCommandExecutor
				&& !((GuardedActionCommandExecutor) doubleClickHandler).isEnabled()) {
			return;
		}
		doubleClickHandler.execute();
	}

	/**
	 * 右键菜单：由右键命令组生成，没有命令组时为空菜单
	 */
	protected JPopupMenu createPopupContextMenu() {
		if (popupCommandGroup != null) {
			return popupCommandGroup.createPopupMenu();
		}
		return new JPopupMenu();
	}

	public void handleNewObject(Object object) {
		getBaseEventList().add(object);
	}

	public void handleUpdatedObject(Object object) {
		EventList list = getBaseEventList();
		int index = list.indexOf(object);
		if (index >= 0) {
			list.set(index, object);
		}
	}

	public void handleDeletedObject(Object object) {
		getBaseEventList().remove(object);
	}

	/**
	 * 列表中对象的修改、删除事件
	 */
	public void onApplicationEvent(ApplicationEvent event) {
		if (!(event instanceof LifecycleApplicationEvent)) {
			return;
		}
		LifecycleApplicationEvent le = (LifecycleApplicationEvent) event;
		Object object = le.getObject();
		if (object == null || !getBaseEventList().contains(object)) {
			return;
		}
		if (LifecycleApplicationEvent.MODIFIED.equals(le.getEventType())) {
			handleUpdatedObject(object);
		} else if (LifecycleApplicationEvent.DELETED.equals(le.getEventType())) {
			handleDeletedObject(object);
		}
	}

	private void updateStatusBar() {
		if (statusBar == null || !isControlCreated()) {
			return;
		}
		int shown = getFinalEventList().size();
		int all = getBaseEventList().size();
		if (shown == all) {
			statusBar.setMessage(getMessage("objectTable.showingAll", new Object[] { Integer.valueOf(all) }));
		} else {
			statusBar.setMessage(getMessage("objectTable.showingN",
					new Object[] { Integer.valueOf(shown), Integer.valueOf(all) }));
		}
	}
}
