/*
 * Shows another EOTGlazedTableModel's rows with one extra totals row added at the bottom.
 * setTableModel stores the inner model and runs calcSum, which adds up the BigDecimal, Long or
 * Double values of each column listed in sumcolnames and writes them into sumEntity. getValueAt
 * then reads the totals row from sumEntity. Set sumcolnames before setTableModel, or call
 * fireDatachanged afterwards, because calcSum does nothing while the list is null or empty.
 */
package org.springframework.richclient.table.support;

import ca.odell.glazedlists.EventList;

import com.meldavan.platform.base.EOTEntity;

import java.math.BigDecimal;
import java.util.Vector;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class EotSumTableModel extends EOTGlazedTableModel { 
	
	private EOTGlazedTableModel tableModel;
	
	public EotSumTableModel(Class beanClass, EventList rows,
			String[] columnPropertyNames) {
		super(beanClass, rows, columnPropertyNames);
	}

	public EotSumTableModel(EventList rows, String[] columnPropertyNames,
			String modelId) {
		super(rows, columnPropertyNames, modelId);
	}

	public EotSumTableModel(EventList rows, String[] columnPropertyNames) {
		super(rows, columnPropertyNames);
	}

	public EotSumTableModel(String[] columnPropertyNames) {
		super(columnPropertyNames);
	}
 
	

	/**
	 * 行数
	 */
	public int getRowCount() {
		// With 3 inner rows this reports 4, the last being the totals row; an empty or absent
		// inner model gives 0, so no totals row shows.
		if(getTableModel() != null && getTableModel().getRowCount()!= 0){
			return getTableModel().getRowCount()+ 1;
		}else{
			 return 0;
		}
		
	}
	
	/**
	 * 列数
	 */
	public int getColumnCount() { 
		// Delegates without a null check, so the inner model must be set first.
		return getTableModel().getColumnCount();
	}

	public EOTGlazedTableModel getTableModel() {
		return tableModel;
	}

	public void setTableModel(EOTGlazedTableModel tableModel) {
		this.tableModel = tableModel;
		calcSum();
	}
	/**
	 * 合计列空间
	 */
	private Vector<String> sumcolnames = null;
	

	public Vector<String> getSumcolnames() {
		return sumcolnames;
	}

	public void setSumcolnames(Vector<String> sumcolnames) {
		this.sumcolnames = sumcolnames;
	}

	public EOTEntity getSumEntity() {
		return sumEntity;
	}

	public void setSumEntity(EOTEntity sumEntity) {
		this.sumEntity = sumEntity;
	}

	private EOTEntity sumEntity  = null;
	
	/**
	 * 列值
	 */
	public Object getValueAt(int row, int column){
		if(tableModel == null){
			return "";
		}
		// Rows below the inner count are data rows; the only other reachable row is the totals
		// row.
		if(row < getTableModel().getRowCount()){
			return getTableModel().getValueAt(row, column);
		}else{
			String colName = tableModel.getColumnName(column);
			// The column title is mapped back through the label map to the name used in
			// sumcolnames; unlisted columns show blank in the totals row.
			colName = (String) this.getColLabelNameMap().get(colName);
			if(sumcolnames == null || sumcolnames != null && !sumcolnames.contains(colName)){
				return null;
			}else{
				if(this.getSumEntity() != null){
					return getColumnValue(getSumEntity(), column);
				}else{
					return null ;
				}
			}
			 
		}
		
		
		
		 
		 
	}
	
	 
	// Edits on the totals row or at negative indexes are dropped; only inner rows are written.
	public void setValueAt(Object editedValue, int row, int column) {
		if(row < 0  || column < 0){
			return ;
		}else if(row >=0 && row < getTableModel().getRowCount()){
			
			getTableModel().setValueAt(editedValue, row, column);
		}
	}
	
	/**
	 * 表中数据改變
	 * @param row
	 */
	public void fireRowDatachanged(int row){ 
			calcSum();
	}
	/**
	 * 表格数据重置
	 */
	public void fireDatachanged(){ 
		 
			calcSum();
			 
	}
	
	
	
	/**
	 * 计算合计
	 */
	private void calcSum(){
		if(sumcolnames == null || (sumcolnames != null && sumcolnames.size() == 0)){
			return ;
		}else{
			calcSumByparam();
		}
	}
	
	 
	
	/**
	 * 按所属label值计算合计
	 */
	private void calcSumByparam(){
		// Tracks names already summed, so a duplicate entry in sumcolnames is computed only once.
		Vector<String> sumCols = new Vector<String>();
		for(int i=0;i<sumcolnames.size();i++){
			String colname = sumcolnames.get(i); 
			if(!sumCols.contains(colname)){
				sumCols.add(colname);
				Object sum = null ;
				getTableModel().getColLabelNameMap();
				//取得列标签名
				String colTitle = getTableModel().getColTitle(colname);
				// The title is looked up in this model's own columns; a column it can't find is
				// skipped and keeps its old total.
				int findColumn = findColumn(colTitle);
				if( findColumn != -1 ){
					for(int j=0; j< getTableModel().getRowCount();j++){
						Object valueAt = getTableModel().getValueAt(j, findColumn);
						// Only BigDecimal, Long and Double cells count; other values and nulls are
						// skipped, and if none match the sum stays null.
						if(valueAt instanceof BigDecimal ){
							if(sum == null){
								sum = (BigDecimal)valueAt;
							}else{
								sum = ((BigDecimal)sum).add((BigDecimal)valueAt);
							} 
						}else if(valueAt instanceof Long){
							if(sum == null){
								sum = Long.valueOf((Long)valueAt);
							}else{
								sum = Long.valueOf((Long)sum + (Long)valueAt);
							} 
						}else if(valueAt instanceof Double){
							if(sum == null){
								sum = Double.valueOf((Double)valueAt);
							}else{
								sum = Double.valueOf((Double)sum + (Double)valueAt);
							} 
						} 
					}
					try {
						// On failure the trace is printed and sumEntity keeps its previous value.
						sumEntity = (EOTEntity)setColumnValue(this.getSumEntity(), sum, findColumn);
					} catch (Exception e) { 
						e.printStackTrace();
					}
				}
			}
			 
		} 
	}
}
