// Stand-in for Spring Rich Client (not served by Maven Central): a list-and-detail editor of the objects of a data provider.
package org.springframework.richclient.widget.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.springframework.richclient.form.FilterForm;
import org.springframework.richclient.form.Form;
import org.springframework.richclient.widget.AbstractWidget;
import org.springframework.richclient.widget.editor.provider.DataProvider;
import org.springframework.richclient.widget.table.TableDescription;
import org.springframework.richclient.widget.table.TableWidget;
import org.springframework.richclient.widget.table.glazedlists.GlazedListTableWidget;

/**
 * The table of the provider's objects (left) and the detail form of the selected one (right).
 * Buttons, as the provider supports them: filter (reload with the filter form's criteria), new,
 * clone, save (commits the form; creates or updates through the provider) and delete. The edited
 * rows are {@code getTableWidget().getRows()}.
 */
public class DefaultDataEditorWidget extends AbstractWidget {

	private final DataProvider dataProvider;

	private final Form detailForm;

	private final FilterForm filterForm;

	private final TableWidget tableWidget;

	private JComponent component;

	/** The object in the detail form is new (not yet in the rows). */
	private boolean editingNew;

	private boolean loadingDetail;

	public DefaultDataEditorWidget(DataProvider dataProvider, Form detailForm, TableDescription tableDescription,
			FilterForm filterForm) {
		this.dataProvider = dataProvider;
		this.detailForm = detailForm;
		this.filterForm = filterForm;
		this.tableWidget = new GlazedListTableWidget(tableDescription);
	}

	public DefaultDataEditorWidget(DataProvider dataProvider, Form detailForm, TableDescription tableDescription) {
		this(dataProvider, detailForm, tableDescription, null);
	}

	public TableWidget getTableWidget() {
		return tableWidget;
	}

	public Form getDetailForm() {
		return detailForm;
	}

	public DataProvider getDataProvider() {
		return dataProvider;
	}

	public JComponent getComponent() {
		if (component == null) {
			component = createComponent();
			reload();
		}
		return component;
	}

	protected JComponent createComponent() {
		JPanel panel = new JPanel(new BorderLayout(4, 4));
		JPanel north = new JPanel(new BorderLayout(4, 0));
		if (filterForm != null && dataProvider.supportsFiltering()) {
			north.add(filterForm.getControl(), BorderLayout.CENTER);
			north.add(button("filterCommand", "查询", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					reload();
				}
			}), BorderLayout.EAST);
		}
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
		if (dataProvider.supportsCreate()) {
			buttons.add(button("newCommand", "新增", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					newObject();
				}
			}));
		}
		if (dataProvider.supportsClone()) {
			buttons.add(button("cloneCommand", "复制", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cloneSelected();
				}
			}));
		}
		if (dataProvider.supportsCreate() || dataProvider.supportsUpdate()) {
			buttons.add(button("saveCommand", "保存", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					save();
				}
			}));
		}
		if (dataProvider.supportsDelete()) {
			buttons.add(button("deleteCommand", "删除", new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					deleteSelected();
				}
			}));
		}
		north.add(buttons, BorderLayout.SOUTH);
		panel.add(north, BorderLayout.NORTH);

		tableWidget.addSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting() && !loadingDetail) {
					showDetail(tableWidget.getSelectedRow());
				}
			}
		});
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tableWidget.getComponent(), detailForm
				.getControl());
		split.setResizeWeight(0.5);
		panel.add(split, BorderLayout.CENTER);
		return panel;
	}

	private JButton button(String commandId, String defaultLabel, ActionListener listener) {
		JButton button = new JButton(getMessageSourceAccessor().getMessage(commandId + ".label", defaultLabel)
				.replace("&", ""));
		button.setActionCommand(commandId);
		button.addActionListener(listener);
		return button;
	}

	private Object getCriteria() {
		return filterForm == null ? null : filterForm.getFilterCriteria();
	}

	/**
	 * Fills the table with the provider's list for the current criteria.
	 */
	public void reload() {
		tableWidget.setRows(dataProvider.getList(getCriteria()));
	}

	protected void showDetail(Object row) {
		if (row == null) {
			return;
		}
		editingNew = false;
		detailForm.setFormObject(dataProvider.getDetailObject(row, true));
	}

	protected void newObject() {
		Object created = dataProvider.newInstance(getCriteria());
		editingNew = true;
		tableWidget.getTable().clearSelection();
		detailForm.setFormObject(created);
	}

	protected void cloneSelected() {
		Object selected = tableWidget.getSelectedRow();
		if (selected == null) {
			return;
		}
		Object copy = dataProvider.clone(dataProvider.getDetailObject(selected, true));
		editingNew = true;
		tableWidget.getTable().clearSelection();
		detailForm.setFormObject(copy);
	}

	/**
	 * Commits the detail form; a new object is created through the provider and added to the
	 * rows, an edited one is updated and replaces its row.
	 */
	protected void save() {
		if (detailForm.hasErrors()) {
			return;
		}
		detailForm.commit();
		Object edited = detailForm.getFormObject();
		loadingDetail = true;
		try {
			if (editingNew) {
				if (!dataProvider.supportsCreate()) {
					return;
				}
				Object stored = dataProvider.create(edited);
				tableWidget.getRows().add(stored);
				editingNew = false;
				tableWidget.setSelectedRow(stored);
			}
			else {
				int index = tableWidget.getSelectedIndex();
				if (index < 0 || !dataProvider.supportsUpdate()) {
					return;
				}
				Object stored = dataProvider.update(edited);
				tableWidget.getRows().set(index, stored);
				tableWidget.setSelectedRow(stored);
			}
		}
		finally {
			loadingDetail = false;
		}
	}

	protected void deleteSelected() {
		Object selected = tableWidget.getSelectedRow();
		if (selected == null) {
			return;
		}
		dataProvider.delete(selected);
		tableWidget.getRows().remove(selected);
	}
}
