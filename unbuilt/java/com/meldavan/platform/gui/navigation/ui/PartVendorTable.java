/*
 * Holds localized labels for a quantity-price column and a nested QtyPriceUI, a client screen that
 * returns its held value object from retrieveVO. It also holds a table cell renderer that
 * right-aligns numbers and shows them formatted through ClientUtil.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class PartVendorTable {
	public final String QtyPrice = EngineeringUtil.getString("PartVendorTable.Column.QtyPrice");
	public final String AddQtyPrice = EngineeringUtil.getString("PartVendorTable.2AddQtyPrice");
	/**
	 * Property name shared as a constant by all instances, unlike the two per-instance label
	 * strings above it.
	 */
	public final static String Property = "qtyPrice";
	private boolean singleCheck;
	private String pendingText;
	private boolean printable;
	
	public PartVendorTable(boolean isEditable, boolean isPrint,boolean isCheckable, boolean isTool) {
	}
	
	public void installTableData(Object data)
	{
		if(data instanceof BB2Part){
			BB2Part part = (BB2Part)data;
			
		}
	}
	
	protected void setData(Object data)
	{
	}

	public void setSingleCheck(boolean value) {
		if(!singleCheck)
			return;
	}
	
	public static class QtyPriceUI extends ClientUI implements DetailUI
	{
		HyperElementTable table = new HyperElementTable();
		HyperElementTable vendorTable;
		ButtonPane windowButtonPane;
		String pn;
		String pa;
		String id;
		String partFrom;
		String currency;
		Object vo;
		final boolean isTool = false;
		boolean isUpdate;
		
		public Object getLookUpPK(String pno)
		{
			return null;
		}
		
		/**
		 * Ignores the key and returns the currently held value object, which may be null.
		 */
		public Object retrieveVO(Object pk)
				throws ServerActionException {
			return vo;
		}
		
		private void initTable()
		{	
		}
		
		/**
		 * Reloads the data to refresh the view.
		 */
		private void refreshView()
		{
			reloadData();
		}
		
		private void clearFields()
		{	
		}
		
		private void reloadData()
		{
			
		}
	}
	
	public static class NumberWithOneRenderer extends DefaultTableCellRenderer{
		public NumberWithOneRenderer(){
			setHorizontalAlignment(SwingConstants.RIGHT);
		}
	    public Component getTableCellRendererComponent(JTable table, Object value,
	            boolean isSelected, boolean hasFocus, int row, int column) {
	    	super.getTableCellRendererComponent(table, value, isSelected,hasFocus, row, column);
	    	// Only Number values are reformatted, with the same text used as the tooltip; other
	    	// values keep the default renderer's text and have their tooltip cleared.
	    	if(value instanceof Number){
	    		Number date = (Number)value;
	    		String text = ClientUtil.getNumberString(date,1);
	    		this.setText(text);
	    		setToolTipText(text);
	    	} else {
	    		setToolTipText(null);
	    	}
	    	return this;
	    }   
	}	
}
