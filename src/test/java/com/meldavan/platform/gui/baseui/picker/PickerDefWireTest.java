package com.meldavan.platform.gui.baseui.picker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.base.EOTEntity;
import com.meldavan.platform.base.communication.Courier;
import com.meldavan.platform.common.uisetting.domain.EOTPickerDef;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ServerTestSupport;

/**
 * The picker designer's store: Picker.savePickerToDB uploads a picker's definition (system_savePickerToDB), and
 * PickerSetUpWidget's "提取选择器" lists the stored ones (a SimplePicker over selectEOTPickerDefByExample).
 */
public class PickerDefWireTest extends ServerTestSupport {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	/** Picker.savePickerToDB, as its background thread posts it. */
	private static Map<String, Object> upload(String pickerclass, String propertyname) {
		EOTPickerDef def = new EOTPickerDef();
		def.setPickername("test人员选择");
		def.setPickerclass(pickerclass);
		def.setPropertyname(propertyname);
		Courier courier = new Courier();
		courier.addList("entitys", new ArrayList<EOTEntity>(Arrays.asList(def)), EOTPickerDef.class);
		courier.addObject("commandId", "savePickerToDB");
		return post("system_savePickerToDB", courier).getParamMap();
	}

	/** MybatisPickerTable's query of the designer's SimplePicker. */
	private static List<?> storedDefs(String pickerclass) {
		Map<String, Object> pickParamMap = new HashMap<String, Object>();
		pickParamMap.put("queryid", "selectEOTPickerDefByExample");
		pickParamMap.put("namespace", "com.meldavan.platform.mybatis.SystemMapper");
		Courier courier = new Courier();
		courier.addList("querylist", new ArrayList<HighQuery>(Arrays.asList(HighQuery.createHighQuery("pickerclass", pickerclass))),
				HighQuery.class);
		courier.addObject("entityClass", EOTPickerDef.class);
		courier.addObject("pickParamMap", pickParamMap);
		return (List<?>) post("mybatisPicker_pickerQuery", courier).getParamMap().get("entitys");
	}

	@Test
	public void aPickerIsStoredOncePerPropertyAndListedByTheDesigner() {
		String pickerclass = "com.meldavan.test.EmployeePicker" + System.nanoTime();
		assertEquals("成功", upload(pickerclass, "inputmanid").get("message"));
		upload(pickerclass, "inputmanid");
		upload(pickerclass, "checkmanid");
		List<?> defs = storedDefs(pickerclass);
		assertEquals(2, defs.size());
		assertEquals("test人员选择", ((EOTPickerDef) defs.get(0)).getPickername());
	}
}
