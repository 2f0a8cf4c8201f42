package com.meldavan.platform.authorization.rolepickerparams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.rolepickerparams.domain.RolePickerParams;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** RolePickerParamsView (rolePickerParams): a role's restriction of a picker, through the wire. */
public class RolePickerParamsWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void pickerRestrictionSavedListedEditedAndDeleted() {
		RolePickerParams params = new RolePickerParams();
		params.setRoleid(ADMIN_ROLE);
		params.setPickerclass("com.meldavan.platform.pub.picker.EmployeeOfPlatPicker");
		params.setWheres("{alias}.usestatus = 1");
		RolePickerParams saved = saved(save("rolePickerParams", row(params, EOTConstant.DBSTATUS_NEW)));
		assertNotNull(saved.getSeqid());
		HighQuery bySeqid = HighQuery.createHighQuery("seqid", saved.getSeqid());
		assertEquals(1, query("rolePickerParams", bySeqid).size());

		saved.setWheres("{alias}.usestatus = 0");
		saved(save("rolePickerParams", row(saved, EOTConstant.DBSTATUS_MODIFIED)));
		assertEquals("{alias}.usestatus = 0",
				((RolePickerParams) query("rolePickerParams", bySeqid).get(0)).getWheres());

		saved(save("rolePickerParams", row(saved, EOTConstant.DBSTATUS_DELETE)));
		assertTrue(query("rolePickerParams", bySeqid).isEmpty());
	}
}
