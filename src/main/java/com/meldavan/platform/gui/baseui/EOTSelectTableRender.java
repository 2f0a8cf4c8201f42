/*
 * Turns a raw table cell value into display text, then colours the cell by row, selection and
 * per-row colours from the owning EOTTableForm. Values are converted in a fixed order: dates to
 * text, then checkbox flags to 是/否, then dropdown keys to their labels. Each later step sees the
 * output of the earlier one. The shared tableForm gives both the real row count and the per-row
 * colours.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.base.EOTAttribute;
import com.meldavan.platform.base.EOTComboboxItem;

import java.awt.Color;
import java.awt.Component;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class EOTSelectTableRender extends DefaultTableCellRenderer {

    private String columnName; // 列表中的列名

    /**
     * Supplies the component type and the dropdown items; when null only date formatting and row
     * colours apply.
     */
    private EOTAttribute eotAttribute;

    /**
     * Gives the count of real data rows and the per-row colours; when null neither check is made.
     */
    private EOTTableForm tableForm;

    public EOTSelectTableRender(String columnName, EOTAttribute eotAttribute, EOTTableForm tableForm) {
        this.columnName = columnName;
        this.eotAttribute = eotAttribute;
        this.tableForm = tableForm;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Rows at or past the size of the final event list get a white background and their raw
        // value, with no conversion or row colours.
        if(tableForm!=null&&row>=tableForm.getFinalEventList().size() ){
            setBackground(Color.white);
            setForeground(null);
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }

        //转值
        if (value != null) {
            // Only exact Date or Timestamp classes match here, not other subclasses of Date.
            if (value.getClass().equals(Date.class) || value.getClass().equals(Timestamp.class)) {// 兼容日期格式
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//格式化设置
                String dateString = formatter.format(value);
                // A time of exactly midnight is taken to mean a date-only value, so only
                // year-month-day is shown.
                if(dateString.contains("00:00:00")){
                    formatter=new SimpleDateFormat("yyyy-MM-dd");
                    dateString=formatter.format(value);
                }
                value = dateString;
            }

            // Only a Long equal to 1 shows 是; an Integer 1, a string or any other value shows 否.
            if (eotAttribute != null && "checkbox".equals(eotAttribute.getComponentType())) {// 处理checkbox
                if (value != null && value.equals(1L))
                    value = "是";
                else
                    value = "否";
            }


            // The loop ends at the first item whose key text equals the value's text, so a key of
            // Integer 2 matches a value of Long 2 because both read "2". Since dates were already
            // turned into strings, a date value is compared in its formatted form.
            if (null != eotAttribute) {// 下拉框处理
                List<LocalComboBoxItemSim> ddls = eotAttribute.getDdls();
                if (null != ddls) {
                    Iterator iterator = ddls.iterator();
                    while (iterator.hasNext()) {
                        EOTComboboxItem filterDdl = (EOTComboboxItem) iterator.next();
                        if (filterDdl.getKey() == null && value == null) {
                            value = filterDdl.getValue();
                            break;
                        } else if (filterDdl.getKey() != null && filterDdl.getKey().toString().equals(value.toString())) {
                            value = filterDdl.getValue();
                            break;
                        }
                    }
                }
            }
        }

        /**
         * 偶数行奇数行变换颜色
         */
        if (row % 2 != 0) {
            // Odd rows (1, 3, 5…) get the tinted background and even rows get white.
            setBackground(new Color(236,233,216));
        } else {
            setBackground(Color.white);
        }
        if (isSelected) {
            setBackground(Color.BLUE);
        }


        /**
         * 行级 设置单元格背景色和字体颜色
         */
        Color selectBackground = tableForm != null ? tableForm.getSelectBackground(row) : null;
        Color selectForeground = tableForm != null ? tableForm.getSelectForeground(row) : null;
        // Per-row colours from the table form are applied last, so they replace both the stripe
        // colour and the blue selection colour set above.
        if (selectBackground != null) {
            setBackground(selectBackground);
        }
        if (selectForeground != null) {
            setForeground(selectForeground);
        } else {
            setForeground(null);
        }

        // DefaultTableCellRenderer keeps the background and foreground set above and applies them
        // in this call, which also sets the converted value as the label text.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
