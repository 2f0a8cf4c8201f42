package com.meldavan.platform.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.meldavan.collect.plan.domain.CollectPlan;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.collect.field.domain.CollectFieldDoc;
import com.meldavan.platform.collect.field.domain.CollectFieldDtl;
import com.meldavan.platform.collect.user.domain.CollectUser;
import com.meldavan.platform.gui.baseui.EOTTableForm;
import com.meldavan.platform.gui.query.domain.HighQuery;
import com.meldavan.platform.test.ScreenSupport;

/** The data-collection screens opened from their menu rows and driven through their commands and dialogs. */
public class CollectScreensTest extends ScreenSupport {

	@Test
	public void fieldsOfADefinitionAreCreatedEditedAndDeleted() throws Exception {
		// the definition screen hides its new, modify and delete commands: definitions come as data (the seeded ones)
		EOTTableForm form = open("collectFieldDocView").getForm();
		EOTTableForm fieldsForm = form.getChildForm("collectFieldDtl");
		assertTrue(!form.getNewFormObjectCommand().isVisible());
		run(query(form));
		assertEquals(2, form.getFinalEventList().size());
		run(select(form, 0));
		run(command(fieldsForm.getNewFormObjectCommand()), fields("usename", "LOTNO", "displayname", "lot"));
		CollectFieldDtl field = (CollectFieldDtl) fieldsForm.getSelectData();
		assertEquals(((CollectFieldDoc) form.getSelectData()).getFunctionid(), field.getDocid());
		run(command(fieldsForm.getModifyCommand()), fields("displayname", "batch"));
		assertEquals("batch", ((CollectFieldDtl) query("collectFieldDtl", "fieldid", field.getFieldid()).get(0)).getDisplayname());
		run(command(commandOf(fieldsForm, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		assertTrue(query("collectFieldDtl", "fieldid", field.getFieldid()).isEmpty());
	}

	@Test
	public void collectUserIsCreatedEditedAndDeleted() throws Exception {
		EOTTableForm form = open("collectUserView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("username", "screenCollector"));
		CollectUser user = (CollectUser) form.getSelectData();
		assertNotNull(messages.toString(), user.getSeqid());
		run(command(form.getModifyCommand()), fields("customer", "screenCustomer"));
		assertEquals("screenCustomer", ((CollectUser) query("collectUser", "seqid", user.getSeqid()).get(0)).getCustomer());
		run(command(commandOf(form, "deleteCommand")));
		run(command(windowCommand("saveCommand")));
		assertTrue(query("collectUser", "seqid", user.getSeqid()).isEmpty());
	}

	@Test
	public void collectPlanIsCreated() throws Exception {
		EOTTableForm form = open("collectPlanView").getForm();
		run(command(form.getNewFormObjectCommand()), fields("planname", "screenPlan", "plansql", "select * from collect_sa_info"));
		CollectPlan plan = (CollectPlan) form.getSelectData();
		assertNotNull(messages.toString(), plan.getSeqid());
		run(query(form, HighQuery.createHighQuery("seqid", plan.getSeqid())));
		assertEquals("screenPlan", ((CollectPlan) form.getFinalEventList().get(0)).getPlanname());
	}
}
