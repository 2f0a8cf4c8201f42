/*
 * Plain settings holder for one attribute of a view. It records the attribute's keyword and
 * component type, its drop-down items, and picker mappings for edit and query. It also holds
 * required flags, layout span and spec strings, date and time display flags, a sum flag, widths,
 * and font, color and background-color settings with their rules, plus a format string. Nothing
 * here acts on these values; other code reads them through the getters.
 */
package com.meldavan.platform.base;

import com.meldavan.platform.gui.baseui.LocalComboBoxItemSim;

import java.util.ArrayList;
import java.util.List;

public class EOTAttribute{

	private String viewId;
	private String attributeName;
	private String keyWord;	
	/**
	 * Starts as an empty list rather than null, so callers can add items without checking; setDdls
	 * can still replace it with null.
	 */
	private List<LocalComboBoxItemSim> ddls = new ArrayList<LocalComboBoxItemSim>();
	/**
	 * Created on first access by getEditPick, so that getter never returns null, unlike
	 * getQueryPick.
	 */
	private EOTPickerMapping editPick;
	/**
	 * Not created lazily; getQueryPick returns null until setQueryPick is called.
	 */
	private EOTPickerMapping queryPick;
	private String componentType;
	private boolean queryRequired;
	private boolean editRequired;
	/**
	 * Span and spec values are kept as strings, exactly as supplied; nothing here parses or checks
	 * them.
	 */
	private String colSpan;
	private String rowSpan;
	private String rowSpec;
	private String colSpec;
	private boolean dateWithTime;
	private boolean showTimeOnly;
	private boolean sumField;
	
	/**
	 * Boxed so that "not set" is null rather than 0.
	 */
	private Integer maxWidth;
	private Integer width;
	
	/**
	 * The font, color and background-color groups each pair a type and a value with a rules
	 * string; this class only stores them.
	 */
	private String fonttype;
	private String fontname;
	private String fontsize;
	private String fontstyle;
	private String fontrules;
	private String colortype;
	private String color;
	private String colorrules;
	private String bgColortype;
	private String bgColor;
	private String bgColorrules;
	private String format;
	
	public String getViewId() {
		return viewId;
	}
	public void setViewId(String viewId) {
		this.viewId = viewId;
	}
	public String getAttributeName() {
		return attributeName;
	}
	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public List<LocalComboBoxItemSim> getDdls() {
		return ddls;
	}
	public void setDdls(List<LocalComboBoxItemSim> ddls) {
		this.ddls = ddls;
	}
	/**
	 * Creates and stores an empty mapping on the first call, so every later call returns that same
	 * instance.
	 */
	public EOTPickerMapping getEditPick() {
		if (editPick == null) {
			editPick = new EOTPickerMapping();
		}
		return editPick;
	}
	public void setEditPick(EOTPickerMapping editPick) {
		this.editPick = editPick;
	}
	public EOTPickerMapping getQueryPick() {
		return queryPick;
	}
	public void setQueryPick(EOTPickerMapping queryPick) {
		this.queryPick = queryPick;
	}
	public String getComponentType() {
		return componentType;
	}
	public void setComponentType(String componentType) {
		this.componentType = componentType;
	}
	public boolean isQueryRequired() {
		return queryRequired;
	}
	public void setQueryRequired(boolean queryRequired) {
		this.queryRequired = queryRequired;
	}
	public boolean isEditRequired() {
		return editRequired;
	}
	public void setEditRequired(boolean editRequired) {
		this.editRequired = editRequired;
	}
	public String getColSpan() {
		return colSpan;
	}
	public void setColSpan(String colSpan) {
		this.colSpan = colSpan;
	}
	public String getRowSpan() {
		return rowSpan;
	}
	public void setRowSpan(String rowSpan) {
		this.rowSpan = rowSpan;
	}
	public String getRowSpec() {
		return rowSpec;
	}
	public void setRowSpec(String rowSpec) {
		this.rowSpec = rowSpec;
	}
	public String getColSpec() {
		return colSpec;
	}
	public void setColSpec(String colSpec) {
		this.colSpec = colSpec;
	}
	public boolean isDateWithTime() {
		return dateWithTime;
	}
	public void setDateWithTime(boolean dateWithTime) {
		this.dateWithTime = dateWithTime;
	}
	public boolean isSumField() {
		return sumField;
	}
	/**
	 * The parameter name carries an "is" prefix but sets the sumField flag.
	 */
	public void setSumField(boolean isSumField) {
		this.sumField = isSumField;
	}
	public boolean isShowTimeOnly() {
		return showTimeOnly;
	}
	/**
	 * Sets the showTimeOnly flag; it is stored separately from dateWithTime and neither setter
	 * changes the other.
	 */
	public void setShowTimeOnly(boolean isShowTimeOnly) {
		this.showTimeOnly = isShowTimeOnly;
	}
	public Integer getMaxWidth() {
		return maxWidth;
	}
	public void setMaxWidth(Integer maxWidth) {
		this.maxWidth = maxWidth;
	}
	/**
	 * Like getMaxWidth, returns null when the width was never set.
	 */
	public Integer getWidth() {
		return width;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}
	
	public String getFonttype() {
		return fonttype;
	}
	public void setFonttype(String fonttype) {
		this.fonttype = fonttype;
	}
	public String getFontname() {
		return fontname;
	}
	public void setFontname(String fontname) {
		this.fontname = fontname;
	}
	public String getFontsize() {
		return fontsize;
	}
	public void setFontsize(String fontsize) {
		this.fontsize = fontsize;
	}
	public String getFontstyle() {
		return fontstyle;
	}
	public void setFontstyle(String fontstyle) {
		this.fontstyle = fontstyle;
	}
	public String getFontrules() {
		return fontrules;
	}
	public void setFontrules(String fontrules) {
		this.fontrules = fontrules;
	}
	public String getColortype() {
		return colortype;
	}
	public void setColortype(String colortype) {
		this.colortype = colortype;
	}
	public String getColor() {
		return color;
	}
	public void setColor(String color) {
		this.color = color;
	}
	public String getColorrules() {
		return colorrules;
	}
	public void setColorrules(String colorrules) {
		this.colorrules = colorrules;
	}
	public String getBgColortype() {
		return bgColortype;
	}
	public void setBgColortype(String bgColortype) {
		this.bgColortype = bgColortype;
	}
	public String getBgColor() {
		return bgColor;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getBgColorrules() {
		return bgColorrules;
	}
	public void setBgColorrules(String bgColorrules) {
		this.bgColorrules = bgColorrules;
	}
	public String getFormat() {
		return format;
	}
	public void setFormat(String format) {
		this.format = format;
	}
	/**
	 * Joins the attribute name and the max width with a hyphen; for example, name "amount" with no
	 * max width gives "amount-null".
	 */
	public String toString(){
		return this.getAttributeName()+"-" + this.getMaxWidth();
	}
	
}
