/*
 * MyBatis-backed picker for choosing a City, queried with the request selectCityByExample. The
 * table lays out city code, name and id, and the displayed columns add the city's province id,
 * name and code through nested property paths. The picker returns and selects automatically.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.city.domain.City;
import com.meldavan.platform.common.city.domain.CitySearch;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.mybatisPicker.MybatisPicker;

import java.util.Map;

public class CityPicker extends MybatisPicker {

	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder) {
		
		// Entry fields are added in this order: code, name, then id.
		builder.add("cityopcode");
		builder.add("cityname");
		builder.add("cityid");
		return builder;
	}

	private static final long serialVersionUID = 1L;

	@Override
	public EOTEntity createNewEOTEntity() {
		// The new entity is a CitySearch, while entityClass reports City; the two types differ.
		return new CitySearch();
	}


	@Override
	public String title() {
		return this.getMessage("cityPicker.title");
	}

	@Override
	public String queryRequestName() {
			return "selectCityByExample";
	}
	
	
	 @Override
	 public Map getMybatisOtherWheres(){
	 	// The superclass's extra where-conditions are returned unchanged, so this picker adds no
	 	// filter of its own.
	 	Map otherWheres=super.getMybatisOtherWheres();;
	 	return otherWheres;
	 	
	 }

	@Override
	public Long getVersion() {
		return 1L;
	}

	@Override
	public Class entityClass() {
		return City.class;
	}

	@Override
	public boolean autoReturn() {
		return true;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}
	
	@Override
	public String[] showColumns() {
		// Dotted entries such as province.provincename read nested properties of each City row.
		return new String[]{"cityopcode","cityname","cityid","province.provinceid","province.provincename","province.provinceopcode"};
	}



}
