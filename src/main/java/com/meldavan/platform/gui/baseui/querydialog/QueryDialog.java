/*
 * Builds a filter dialog with one row of checkboxes for each QueryProperty, a clickable summary
 * label for each property, a query button, and the table form's control below them. Checkbox item
 * events keep each property's list of ticked values and its label text in step. Clicking a label
 * clears that property's selection. The button turns every property that has ticked values into a
 * HighQuery and passes the list to the table form. The QueryProperty and QueryValue objects are
 * shared state: their own label and checkbox components go straight into the panels.
 */
package com.meldavan.platform.gui.baseui.querydialog;

import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.springframework.richclient.dialog.TitledApplicationDialog;

public class QueryDialog extends TitledApplicationDialog{
	
	/**
	 * Shared with the caller: the same list and its QueryProperty objects are read when the panels
	 * are built and again on each button click, so changes made to them before a click are seen by
	 * the query.
	 */
	private List<QueryProperty> queryProperties;
	private EOTTableForm tableForm;
	
	public QueryDialog(List<QueryProperty> queryPropertys,EOTTableForm tableForm){
		this.queryProperties = queryPropertys;
		this.tableForm = tableForm;
	}
	
	public EOTTableForm getTableForm() {
		return tableForm;
	}

	public void setTableForm(EOTTableForm tableForm) {
		this.tableForm = tableForm;
	}

	public List<QueryProperty> getQueryPropertys() {
		return queryProperties;
	}

	public void setQueryPropertys(List<QueryProperty> queryPropertys) {
		this.queryProperties = queryPropertys;
	}

	/**
	 * Leaves tableForm unset; createTitledDialogContentPane reads tableForm.getControl(), so
	 * setTableForm must be called before the dialog content is built.
	 */
	public QueryDialog(List<QueryProperty> queryPropertys){
		this.queryProperties = queryPropertys;
	}
	
	
	class LabelClickListener implements MouseListener {

		private QueryProperty property;
		
		
		public LabelClickListener(QueryProperty queryProperty) {
			property = queryProperty;
		}

		public QueryProperty getProperty() {
			return property;
		}

		public void setProperty(QueryProperty queryProperty) {
			property = queryProperty;
		}

		public void mouseReleased(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		/**
		 * Empties the selection list before unticking each checkbox. Each untick that changes
		 * state fires CheckBoxListener, whose remove then finds nothing and whose refreshLabel
		 * hides this label because the list is empty.
		 */
		public void mouseClicked(MouseEvent e) {
			property.getLabel().setVisible(false);
			property.getSelectValues().clear();
			for(int i = 0;i< property.getValue().size();i++){
				property.getValue().get(i).setSelect(false);
			}

		}
		
	}

	
	class CheckBoxListener implements ItemListener {
		
		private QueryProperty property;
		private QueryValue value;
		
		
		public CheckBoxListener(QueryProperty queryProperty,QueryValue value){
			this.property = queryProperty;
			this.value = value;
		}


		/**
		 * Mirrors the checkbox state into the property's selected list, so list order follows the
		 * order in which values were ticked; ticking B then A gives a label text of B,A.
		 */
		public void itemStateChanged(ItemEvent e) {
			JCheckBox  checkBox = (JCheckBox) e.getSource();
			if(checkBox.isSelected()){
				List<QueryValue> selectValues = property.getSelectValues();
				selectValues.add(value);
				property.refreshLabel();
			}else{
				List<QueryValue> selectValues = property.getSelectValues();
				selectValues.remove(value);
				property.refreshLabel();
			}
		}
		
	}
	

	protected JComponent createTitledDialogContentPane() {
		JPanel panel = new JPanel(new BorderLayout());
		JPanel topPanel = createQueryPanel();
		panel.add(topPanel,BorderLayout.NORTH);
		panel.add(tableForm.getControl(),BorderLayout.CENTER);
		return panel;
	}
	
	private JPanel createQueryPanel(){
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		JPanel topPanel = new JPanel(new BorderLayout());
		contentPane.add(topPanel,BorderLayout.NORTH);
		
		JPanel showPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
		JButton button = new JButton("\u67e5\u8be2");
		button.addActionListener(new ActionListener() {

			// Only properties with at least one ticked value produce a HighQuery, which carries
			// the property name and the ticked value strings; when nothing is ticked, doQuery
			// still receives an empty list.
			public void actionPerformed(ActionEvent e) {
				List list = new ArrayList();
				for(int i = 0;i< queryProperties.size();i++){
					QueryProperty queryProperty = queryProperties.get(i);
					if(queryProperty.getSelectValues().size()>0){
						HighQuery highQuery = new HighQuery();
						highQuery.setProperties(queryProperty.getPropertyName());
						highQuery.setSelect(true);
						highQuery.setValue1(queryProperty.getValues());
						list.add(highQuery);
					}
				}
				tableForm.doQuery(list);
			}
		});
		showPanel.add(button);
		for(int i = 0;i < queryProperties.size();i++){
			QueryProperty queryProperty = queryProperties.get(i);
			// getLabel refreshes the label's text and visibility from the current selection before
			// the label is added.
			JLabel jLabel = queryProperty.getLabel();
			jLabel.addMouseListener(new LabelClickListener(queryProperty));
			showPanel.add(jLabel);			
		}
		JPanel listPanel = new JPanel();
		BoxLayout  boxLayout = new BoxLayout(listPanel,javax.swing.BoxLayout.Y_AXIS);
		listPanel.setLayout(boxLayout);
		
		for(int i = 0;i < queryProperties.size();i++){
			JPanel checkPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 10));
			QueryProperty queryProperty = queryProperties.get(i);
			String propertyName = queryProperty.getPropertyName();
			checkPanel.add(new JLabel(propertyName));
			List<QueryValue> value = queryProperty.getValue();
			for(int j = 0;j< value.size();j++){
				QueryValue queryValue = value.get(j);
				// The checkbox belongs to the QueryValue, so this same component is the one
				// LabelClickListener later unticks.
				JCheckBox checkBox = queryValue.getCheckBox();
				checkBox.addItemListener(new CheckBoxListener(queryProperty,queryValue));
				checkPanel.add(checkBox);
			}
			listPanel.add(checkPanel);
		}
		topPanel.add(showPanel,BorderLayout.NORTH);
		topPanel.add(listPanel,BorderLayout.CENTER);
		return contentPane;
	}
	

	protected boolean onFinish() {
		return true;
	}
}
