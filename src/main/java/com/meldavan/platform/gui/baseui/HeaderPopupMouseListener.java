/*
 * Builds the right-click menu for a table header and wires each item to a listener that acts on
 * the table form. On release with the meta (right) button, it finds the clicked column and maps
 * its header title to a property name through the model's label-to-name map. It reads the visible
 * column names from the form's op setting and passes that same vector to several listeners. It
 * also checks the column's sum flag against the op setting's attributes and adds developer-only
 * items when the role or global flag allows.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.authorization.login.domain.ClientUserinfo;
import com.meldavan.platform.authorization.roledefine.domain.Role;
import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.util.EOTParams;
import com.meldavan.platform.util.OpSetting;
import com.meldavan.platform.util.OpSettingHelper;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.springframework.richclient.application.support.ApplicationServicesAccessor;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

class HeaderPopupMouseListener extends ApplicationServicesAccessor implements MouseListener {
	EOTTableForm tableForm = null;
	/**
	 * This starts empty and is replaced by the op setting's vector on each right-click, so the
	 * listeners share whatever vector was current when the menu opened.
	 */
	Vector<String> visibleColumns = new Vector<String>();

	HeaderPopupMouseListener(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}

	public void mouseClicked(MouseEvent e) {

	}

	public void mouseEntered(MouseEvent e) {

	}

	public void mouseExited(MouseEvent e) {

	}

	public void mousePressed(MouseEvent e) {

	}

	public void mouseReleased(MouseEvent mouseEvent) {
		// Only the release event builds a menu; the other mouse callbacks are left empty.
		if (mouseEvent.isMetaDown()) {
			JTableHeader tableHeader = (JTableHeader) mouseEvent.getSource();
			JTable table = tableHeader.getTable();

			// The point is taken in header coordinates, which share x positions with the table, so
			// columnAtPoint gives the view index under the click.
			int columnAtPoint = table.columnAtPoint(mouseEvent.getPoint());
			if (columnAtPoint < 0) {
				return;
			}

			TableColumnModel columnModel = table.getColumnModel();
			TableColumn column = columnModel.getColumn(columnAtPoint);

			EOTGlazedTableModel tableModel = (EOTGlazedTableModel) tableForm.getTable().getModel();

			Map colLabelNameMap = tableModel.getColLabelNameMap();
			Object headerValue = column.getHeaderValue();

			// This property name is what the sum check below matches against attribute names.
			String name = (String) colLabelNameMap.get(headerValue);

			JPopupMenu poupMenu = new JPopupMenu();

			JMenuItem hideItem = new JMenuItem(getMessage("hideColumn"));

			RemoveColumnAction hideListener = new RemoveColumnAction(mouseEvent, tableForm);
			hideItem.addActionListener(hideListener);
			
			JMenu setColSub=new JMenu();
				
			JMenuItem saveItem = new JMenuItem(getMessage("saveColumns"));
			SaveColumnsAction saveListener = new SaveColumnsAction(mouseEvent, tableForm);
			saveItem.addActionListener(saveListener);
			
			
			
			

			OpSetting setting = tableForm.getOpSetting();
			// With no op setting, the vector from the previous right-click, or the initial empty
			// one, is passed on.
			if (setting != null) {
				visibleColumns = setting.getTableVisCols();
			}

			JMenuItem setSelectItem = new JMenuItem(getMessage("setTableTitle.label"));
			setSelectItem.setActionCommand("setSelect");
			ColumnSelectListener setColumnsListener = new ColumnSelectListener(visibleColumns, tableForm);
			setSelectItem.addActionListener(setColumnsListener);

			// 设置中文
			JMenuItem setColsChName = new JMenuItem("设置中文");
			ColumnLabelSettingListener setColsChNameListener = new ColumnLabelSettingListener(tableForm, visibleColumns);
			setColsChName.addActionListener(setColsChNameListener);

			// 设置格式
			JMenuItem setColsFormat = new JMenuItem("设置列格式");
			ColumnFormatSettingListener setColsFormatListener = new ColumnFormatSettingListener(tableForm, visibleColumns);
			setColsFormat.addActionListener(setColsFormatListener);

			// 设置当前列为下拉列表
			JMenuItem setColItems = new JMenuItem("设置下拉");
			ComboBoxConfigAction setColItemsListener = new ComboBoxConfigAction(mouseEvent, tableForm, visibleColumns, "sysComboBox");
			setColItems.addActionListener(setColItemsListener);

			// 设置当前列的列宽最大值
			JMenuItem setColMaxWidth = new JMenuItem("设置最大列宽");
			MaxWidthAction setColMaxWidthListener = new MaxWidthAction(mouseEvent, tableForm, visibleColumns, "sysComboBox");
			setColMaxWidth.addActionListener(setColMaxWidthListener);

			// 设置当前列的列宽
			JMenuItem setColWidth = new JMenuItem("设置列宽");
			ColumnMaxWidthListener setColWidthListener = new ColumnMaxWidthListener(mouseEvent, tableForm, visibleColumns, "sysComboBox");
			setColWidth.addActionListener(setColWidthListener);
			
			
			//设置当前列是否合计
			JCheckBoxMenuItem setColUseSum= new JCheckBoxMenuItem(getMessage("合计"));
			
			
			OpSetting_v1 opSetting = (OpSetting_v1) OpSettingHelper.getFinalOpSetting(tableForm);
			
			if(opSetting!=null){
				List<EOTAttribute> attributes = opSetting.getAttributes();
				EOTAttribute attribute=null;
				if(attributes!=null&&attributes.size()>0){
					
					// The loop stops at the first attribute whose name matches, so only that
					// attribute sets the checkbox. With no match the checkbox stays unticked.
					for(int i=0;i<attributes.size();i++){
						EOTAttribute eotAttribute = attributes.get(i);
						String attributeName = eotAttribute.getAttributeName();
						
						if(name.equals(attributeName)){
							attribute = eotAttribute;
							
							if(attribute!=null){
								setColUseSum.setSelected(attribute.isSumField());
							}
							
							break;
						}						
					}
					
				}
					
				
			}
			
			ColumnSumToggleListener setColUseSumListener = new ColumnSumToggleListener(mouseEvent, tableForm, visibleColumns, "sysComboBox");
			setColUseSum.addActionListener(setColUseSumListener);

			poupMenu.add(setColItems);
			poupMenu.add(setColsFormat);
			poupMenu.add(setColWidth);
			poupMenu.add(setColMaxWidth);
			poupMenu.add(hideItem);
			poupMenu.add(setSelectItem);
			poupMenu.add(setColsChName);
			poupMenu.add(setColUseSum);           //加入合计菜单
			poupMenu.add(saveItem);
			
			

			// 同步定制界面			
			JMenuItem updateProjectSet = new JMenuItem("同步定制界面");
			ProjectSettingSyncListener updateProjectSetListener = new ProjectSettingSyncListener(mouseEvent, tableForm);
			updateProjectSet.addActionListener(updateProjectSetListener);
			
			
			poupMenu.add(updateProjectSet);			
						

			Role role = ClientUserinfo.getInstance().getRole();

			// 保存工程定制
			if ((role.getDevelopflag() != null && role.getDevelopflag().equals(1L)) || EOTParams.getEotdevflag().equals(1L)) {
				JMenuItem saveProjectItem = new JMenuItem(getMessage("saveProjectColumns"));

				SaveAndUploadColumnsAction saveProjectListener = new SaveAndUploadColumnsAction(mouseEvent,
						tableForm);
				saveProjectItem.addActionListener(saveProjectListener);
				poupMenu.add(saveProjectItem);
			}
			// 自定义列
			JMenuItem saveCustomItem = new JMenuItem(getMessage("saveCustomColumns"));

			SaveCustomColumnsAction saveCustomListener = new SaveCustomColumnsAction(mouseEvent, tableForm);
			saveCustomItem.addActionListener(saveCustomListener);
			poupMenu.add(saveCustomItem);

			// 清除自定义列
			JMenuItem clearCustomItem = new JMenuItem(getMessage("clearCustomColumns"));

			ClearCustomColumnsAction clearCustomListener = new ClearCustomColumnsAction(mouseEvent, tableForm);
			clearCustomItem.addActionListener(clearCustomListener);
			poupMenu.add(clearCustomItem);			

			// 设置定制方式
			JMenuItem setColumnModeItem = new JMenuItem(getMessage("SetColumnsMode"));

			CustomColumnsTypeListener setColumnModeItemListener = new CustomColumnsTypeListener(mouseEvent, tableForm);
			setColumnModeItem.addActionListener(setColumnModeItemListener);
			poupMenu.add(setColumnModeItem);

			// The menu opens at the release point, relative to the header component that sent the
			// event.
			poupMenu.show(mouseEvent.getComponent(), mouseEvent.getX(), mouseEvent.getY());
			poupMenu.setVisible(true);

		}
	}

}
