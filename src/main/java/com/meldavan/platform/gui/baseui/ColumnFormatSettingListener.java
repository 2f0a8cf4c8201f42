/*
 * Edits each column's display format, text color, font and background color, with their rules, in
 * a dialog. Changed rows are written back into the final op setting, and the matching rules are
 * reloaded in the rule engine. actionPerformed copies each model column's EOTAttribute from the
 * final op setting into an EOTColsConfig row and shows the rows in an EOTColsConfigTableForm. On
 * finish the rows go to saveColumnConfigs, which handles only rows marked DBSTATUS_MODIFIED. For
 * those it copies the fields back and replaces the column's color, font and background rule sets.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.base.EOTDataStore;
import com.meldavan.platform.common.colsconfig.domain.EOTColsConfig;
import com.meldavan.platform.common.colsconfig.ui.EOTColsConfigTableForm;
import com.meldavan.platform.ruleengine.RuleInfo;
import com.meldavan.platform.ruleengine.RuleLoader;
import com.meldavan.platform.util.OpSetting_v1;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

import org.springframework.richclient.dialog.TitledApplicationDialog;
import org.springframework.richclient.table.support.EOTGlazedTableModel;

class ColumnFormatSettingListener implements ActionListener{
	EOTTableForm tableForm;
	Vector<String> columnNames;
	public ColumnFormatSettingListener(EOTTableForm tableForm, Vector<String> columnNames) {
		this.tableForm = tableForm;
		this.columnNames = columnNames;
		
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		
		
		EOTDataStore dataStore = new EOTDataStore();
		final EOTColsConfigTableForm message = new EOTColsConfigTableForm(dataStore, "eOTColsConfig");
		JTable table = this.tableForm.getTable();
		EOTGlazedTableModel dataModel = (EOTGlazedTableModel)table.getModel();
		String[] colNames =dataModel.getColumnPropertyNames();
		String[] colLabels = dataModel.getColumnLabels();
		List list = new ArrayList();
		for (int i=0;i<colNames.length;i++) {
			String key = this.tableForm.getId()+"."+colNames[i]+".label";
			String value = colLabels[i];
			EOTColsConfig config = new EOTColsConfig();
			config.setAttributeName(colNames[i]);
			config.setAttributeDescribe(value);
			OpSetting_v1 opSetting = (OpSetting_v1)this.tableForm.getFinalOpSetting();
			// Each model property is expected to have an attribute in the final op setting, since
			// its getters are called on the result directly.
			EOTAttribute attr = opSetting.getAttributeByName(colNames[i]);
			config.setFormat(attr.getFormat());
			config.setColor(attr.getColor());
			config.setColortype(attr.getColortype());
			config.setColorrules(attr.getColorrules());
			config.setFonttype(attr.getFonttype());
			config.setFontname(attr.getFontname());
			config.setFontsize(attr.getFontsize());
			config.setFontstyle(attr.getFontstyle());
			config.setFontrules(attr.getFontrules());
			config.setBgColortype(attr.getBgColortype());
			config.setBgColor(attr.getBgColor());
			config.setBgColorrules(attr.getBgColorrules());

			// Every row starts as saved, so only rows the editor later marks as modified are
			// written back.
			config.setDbStatus(EOTConstant.DBSTATUS_SAVED);
			dataStore.add(config);
			list.add(config);
		}
		message.getFinalEventList().clear();
		message.getFinalEventList().addAll(list);
		TitledApplicationDialog dialog = new TitledApplicationDialog() {
			
			@Override
			protected boolean onFinish() {
				List list = new ArrayList();
				list.addAll(message.getFinalEventList());
				saveColumnConfigs(list);
				return true;
			}
			
			@Override
			protected JComponent createTitledDialogContentPane() {
				JComponent c = message.getControl();
				Toolkit kit = Toolkit.getDefaultToolkit(); 
				Dimension screenSize = kit.getScreenSize(); 
				int height = screenSize.height;
				int width = screenSize.width;

				// As with the label editor, the dialog is sized to half the screen width and 70%
				// of its height.
				Dimension dim = new Dimension((int)(width*0.5), (int)(height*0.7));
				c.setPreferredSize(dim);
				return c;
			}
		};
		dialog.setTitle("设置列格式");
		dialog.showDialog();
	}
	protected void saveColumnConfigs(List list) {
		OpSetting_v1 opSetting = (OpSetting_v1)this.tableForm.getFinalOpSetting();
		for (int i=0;i<list.size();i++) {
			EOTColsConfig config = (EOTColsConfig)list.get(i);
			// Unchanged rows are skipped, so their attributes and rules stay as they were.
			if (config.getDbStatus()==EOTConstant.DBSTATUS_MODIFIED.intValue()) {
				String key = config.getAttributeName();
				EOTAttribute attr = opSetting.getAttributeByName(key);
				attr.setFormat(config.getFormat());
				attr.setColor(config.getColor());
				attr.setColortype(config.getColortype());
				attr.setColorrules(config.getColorrules());
				attr.setFonttype(config.getFonttype());
				attr.setFontrules(config.getFontrules());
				attr.setFontname(config.getFontname());
				attr.setFontsize(config.getFontsize());
				attr.setFontstyle(config.getFontstyle());
				attr.setBgColortype(config.getBgColortype());
				attr.setBgColor(config.getBgColor());
				attr.setBgColorrules(config.getBgColorrules());
				try {
					// Rule ids combine window id, property name and kind; window id 42 and
					// property "price" give "42_table_price_bgcolor", "42_table_price_color" and
					// "42_table_price_font".
					Long id = this.tableForm.getWindowId();
					// All three old rules are removed first, so a rule cleared in the dialog stops
					// applying even though nothing is reloaded for it.
					RuleLoader.getInstance().remove(id + "_table_"+key+"_bgcolor");
					RuleLoader.getInstance().remove(id + "_table_"+key+"_color");
					RuleLoader.getInstance().remove(id + "_table_"+key+"_font");
					List infos = new ArrayList();
					RuleInfo info = new RuleInfo();
					// Null or whitespace-only rules are not reloaded; the id doubles as the scene
					// id and as the reload key.
					if (attr.getBgColorrules()!=null&&attr.getBgColorrules().trim().length()>0) {
						info.setId(id + "_table_"+key+"_bgcolor");
						info.setSceneId(id + "_table_"+key+"_bgcolor");
						info.setContent(attr.getBgColorrules());
						infos.add(info);
		
						RuleLoader.getInstance().reload(id + "_table_"+key+"_bgcolor", infos);
					}
					if (attr.getColorrules()!=null&&attr.getColorrules().trim().length()>0) {
						// A new list and RuleInfo are made for each kind, so each reload carries
						// only its own rule.
						infos = new ArrayList();
						info = new RuleInfo();
						info.setId(id + "_table_"+key+"_color");
						info.setSceneId(id + "_table_"+key+"_color");
						info.setContent(attr.getColorrules());
						infos.add(info);		
						RuleLoader.getInstance().reload(id + "_table_"+key+"_color", infos);	
					}
					if (attr.getFontrules() !=null&&attr.getFontrules().trim().length()>0) {
						infos = new ArrayList();
						info = new RuleInfo();
						info.setId(id + "_table_"+key+"_font");
						info.setSceneId(id + "_table_"+key+"_font");
						info.setContent(attr.getFontrules());
						infos.add(info);
						RuleLoader.getInstance().reload(id + "_table_"+key+"_font", infos);					
				
					}
				} catch (Exception e) {
					throw new IllegalStateException("Failed to reload rules for column " + key, e);
				}				
			}
		}
	}

}
