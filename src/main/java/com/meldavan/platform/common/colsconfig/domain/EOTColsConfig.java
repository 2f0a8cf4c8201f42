/*
 * Holds the display and input settings for one attribute of a view. These cover layout spans and
 * specs, required flags for query and edit, date handling, combobox items, pick mappings, widths,
 * and font, color and background rules. Three type getters fall back to "1" when their value is
 * null or empty. editPick is created on first read, while queryPick stays null until it is set.
 * getAllProperties exposes only the description, name, font, color and format fields, not layout,
 * width or flags.
 */
package com.meldavan.platform.common.colsconfig.domain;

import com.meldavan.platform.base.EOTComboboxItem;
import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.EOTPickerMapping;

import java.util.ArrayList;
import java.util.List;

public class EOTColsConfig extends EOTEntity {

	private static final long serialVersionUID = 1L;
	/**
	 * 所属的ID
	 */
	private String viewId;
	/**
	 * 字段的名称
	 */
	private String attributeName; 
	/**
	 * 关键词说明
	 */
	private String keyWord;
	/**
	 * 列表选择框
	 */
	private List<EOTComboboxItem>  ddls = new ArrayList<EOTComboboxItem>();
	/**
	 * 录入框选择
	 */
	private EOTPickerMapping editPick ;
	/**
	 * 查询关键字段辅助显示的查询字段
	 */
	private EOTPickerMapping queryPick ;
	/**
	 * 前端录入样式
	 */
	private String componentType;
	/**
	 * queryRequired  //查询显示是否必填
	 */
	private boolean queryRequired;
	/**
	 * 录入是否必填
	 */
	private boolean editRequired;
	
	/**
	 * colSpan and rowSpan are kept as strings and are never parsed or checked in this class.
	 */
	private String colSpan;
	private String rowSpan;
	/**
	 * 布局的行
	 */
	private String rowSpec;
	/**
	 * 布局的列
	 */
	private String colSpec;
	/**
	 * 标记是否是时间类型，还是时间和日期类型
	 */
	private boolean dateWithTime;
	
	/**
	 * Stored apart from dateWithTime. Nothing here keeps the two flags consistent, so both can be
	 * true.
	 */
	private boolean isShowTimeOnly;
	/**
	 * 是否是汇总字段
	 */
	private boolean isSumField;
	/**
	 * 最大宽度
	 */
    private Integer maxWidth;
    /**
     * 界面显示宽度
     */
	private Integer width;
    /**
     * 字体类型
     */
    private String fonttype ;
    /**
     * 字体名称
     */
    private String fontname ;
    /**
     * 字体大小
     */
    private String fontsize ;
    /**
     * 字体样式(粗体、斜体等)
     */
    private String fontstyle ;
    /**
     * 字体使用规则
     */
    private String fontrules ;
    /**
     * 字体颜色类型
     */
    private String colortype ;
    /**
     * 字体颜色显示
     */
    private String color ;
    /**
     * 字体颜色使用规则
     */
    private String colorrules ;
    /**
     * 背景颜色类型
     */
    private String bgColortype ;
    /**
     * 背景颜色显示
     */
    private String bgColor;
    /**
     * 背景颜色使用规则
     */
    private String bgColorrules ;
    /**
     * 文本格式
     */
    private String format ;
    
    /**
     * Listed first in getAllProperties, but it has no default and may be null.
     */
    private String attributeDescribe;
    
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

	/**
	 * Returns the stored list itself, not a copy. It starts as an empty ArrayList, so it is
	 * non-null unless setDdls(null) was called.
	 */
	public List<EOTComboboxItem> getDdls() {
		return ddls;
	}

	public void setDdls(List<EOTComboboxItem> ddls) {
		this.ddls = ddls;
	}

	/**
	 * Creates an empty mapping on first read and keeps it. It therefore never returns null, and
	 * callers can fill the returned instance in place.
	 */
	public EOTPickerMapping getEditPick() {
		if(editPick==null){
			editPick = new EOTPickerMapping();
		}
		return editPick;
	}

	public void setEditPick(EOTPickerMapping editPick) {
		this.editPick = editPick;
	}

	public EOTPickerMapping getQueryPick() {
		// Unlike getEditPick, there is no lazy default here, so this returns null until
		// setQueryPick is called.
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

	/**
	 * queryRequired and editRequired are primitive booleans, so an unset value reads as false.
	 * maxWidth and width are Integer and may be null.
	 */
	public boolean isQueryRequired() {
		return queryRequired;
	}

	public void setQueryRequired(boolean queryRequired) {
		this.queryRequired = queryRequired;
	}

	public boolean  isEditRequired() {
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

	/**
	 * The field is named isSumField, but under the is/set pair the bean property is sumField.
	 */
	public boolean  isSumField() {
		return isSumField;
	}

	public void setSumField(boolean isSumField) {
		this.isSumField = isSumField;
	}

	public boolean  isShowTimeOnly() {
		return isShowTimeOnly;
	}

	public void setShowTimeOnly(boolean isShowTimeOnly) {
		this.isShowTimeOnly = isShowTimeOnly;
	}

	/**
	 * May be null, and toString then prints "null" after the dash.
	 */
	public Integer getMaxWidth() {
		return maxWidth;
	}

	public void setMaxWidth(Integer maxWidth) {
		this.maxWidth = maxWidth;
	}

	public Integer getWidth() {
		return width;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}
	
	public String getFonttype(){
		// Falls back to "1" when the value is null or "". For example, unset gives "1" and "3"
		// gives "3". A blank such as " " is returned as stored.
		if(this.fonttype != null && !this.fonttype.equals(""))
			return this.fonttype;
		else
			return "1";
	}
	
	public void setFonttype(String fonttype){
        this.fonttype = fonttype;
	}
	
	public String getFontname(){
		return this.fontname;
	}
	
	public void setFontname(String fontname){
        this.fontname = fontname;
	}
	
	public String getFontsize(){
		return this.fontsize;
	}
	
	public void setFontsize(String fontsize){
        this.fontsize = fontsize;
	}
	
	public String getFontstyle(){
		return this.fontstyle;
	}
	
	public void setFontstyle(String fontstyle){
        this.fontstyle = fontstyle;
	}
	
	public String getFontrules(){
		return this.fontrules;
	}
	
	public void setFontrules(String fontrules){
        this.fontrules = fontrules;
	}
	
	public String getColortype(){
		// Uses the same fallback as getFonttype: null or "" gives "1", and any other value is
		// returned unchanged.
		if(this.colortype != null && !this.colortype.equals(""))
			return this.colortype;
		else
			return "1";
	}
	
	public void setColortype(String colortype){
        this.colortype = colortype;
	}
	
	public String getColor(){
		return this.color;
	}
	
	public void setColor(String color){
        this.color = color;
	}
	
	public String getColorrules(){
		return this.colorrules;
	}
	
	public void setColorrules(String colorrules){
        this.colorrules = colorrules;
	}
	
	public String getBgColortype(){
		// Uses the same fallback: an empty or missing background color type reads as "1".
		if(this.bgColortype != null && !this.bgColortype.equals(""))
			return this.bgColortype;
		else
			return "1";
	}
	
	public void setBgColortype(String bgColortype){
        this.bgColortype = bgColortype;
	}
	
	public String getBgColor(){
		return this.bgColor;
	}
	
	public void setBgColor(String bgColor){
        this.bgColor = bgColor;
	}
	
	public String getBgColorrules(){
		return this.bgColorrules;
	}
	
	public void setBgColorrules(String bgColorrules){
        this.bgColorrules = bgColorrules;
	}
	
	public String getFormat(){
		return this.format;
	}
	
	public void setFormat(String format){
        this.format = format;
	}
	
	public String getAttributeDescribe(){
		return this.attributeDescribe;
	}
	public void setAttributeDescribe(String attributeDescribe){
		this.attributeDescribe = attributeDescribe;
	}

	@Override
	public String toString() {
		// For example, attributeName "price" with maxWidth 120 gives "price-120". With width unset
		// it gives "price-null".
		return this.getAttributeName()+"-"+this.getMaxWidth();
	}

	@Override
	public int compareTo(Object o) {
		
		// Returns 0 for every argument, so instances have no ordering of their own.
		return 0;
	}

	@Override
	public String[] getAllProperties() {
		
		// Reading these through their getters returns the defaulted "1" for the three type fields.
		// viewId, spans, specs, widths and flags are left out.
		return new String[] { "attributeDescribe", "attributeName", "bgColortype", "bgColor", 
				              "bgColorrules", "colortype","color","colorrules", "fonttype", "fontname",
				              "fontsize", "fontstyle", "fontrules", "format"};
	}

}
