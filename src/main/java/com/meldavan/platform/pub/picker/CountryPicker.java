/*
 * Picker for choosing a Country together with its city and that city's province, reading the
 * nested fields through dotted property paths. It has a fixed Chinese title and selects
 * automatically.
 */
package com.meldavan.platform.pub.picker;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.common.country.domain.Country;
import com.meldavan.platform.gui.baseui.EOTTableFormBuilder;
import com.meldavan.platform.gui.baseui.picker.Picker;

public class CountryPicker extends Picker {


	private static final long serialVersionUID = 1L;


	@Override
	public EOTTableFormBuilder createBuilder(EOTTableFormBuilder builder){
		builder.add("countryid");
		builder.add("countryname");
		builder.add("countryopcode");
		
		// city.* and city.province.* fields reach two levels down from Country into the related
		// city and province.
		builder.add("city.cityid");
		builder.add("city.cityname");
		builder.add("city.cityopcode");
		
		builder.add("city.province.provinceid");
		builder.add("city.province.provincename");
		builder.add("city.province.provinceopcode");

		return builder;
	}
	@Override
	public EOTEntity createNewEOTEntity() {
		return new Country();
	}
	@Override
	public String[] showColumns() {
		// Columns are ordered by kind, all names first, then all ids, then all op codes, unlike
		// the builder, which groups them by level.
		return new String[]{"countryname","city.cityname","city.province.provincename","countryid","city.cityid","city.province.provinceid","countryopcode","city.cityopcode","city.province.provinceopcode"};
	}
	
	@Override
	public String title() {
		return "选择省市县";
	}

	@Override
	public Class entityClass() {
		return Country.class;
	}

	@Override
	public boolean autoSelect() {
		return true;
	}

}
