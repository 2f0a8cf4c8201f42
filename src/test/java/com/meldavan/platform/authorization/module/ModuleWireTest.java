package com.meldavan.platform.authorization.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.meldavan.platform.test.ScreenWire;
import com.meldavan.platform.authorization.module.domain.Group;
import com.meldavan.platform.authorization.module.domain.Module;
import com.meldavan.platform.base.EOTConstant;
import com.meldavan.platform.gui.query.domain.HighQuery;

/** ModuleView (module, with its group child form) and GroupView (group) through the wire. */
public class ModuleWireTest extends ScreenWire {

	@BeforeClass
	public static void login() {
		loginAsAdmin();
	}

	@Test
	public void seededModulesAndTheGroupsOfOneModule() {
		List<?> modules = query("module");
		assertTrue(modules.size() >= 10);
		Long moduleid = ((Module) modules.get(0)).getModuleid();
		List<?> groups = query("group", HighQuery.createHighQuery("moduleid", moduleid));
		assertTrue(groups.size() >= 1);
		for (Object group : groups) {
			assertEquals(moduleid, ((Group) group).getModuleid());
		}
	}

	@Test
	public void moduleWithNewGroupSavedEditedAndDeleted() {
		Module module = new Module();
		module.setModulename("test module");
		module.setSortno(99L);
		Group group = new Group();
		group.setGroupname("test group");
		Module saved = saved(save("module", row(module, EOTConstant.DBSTATUS_NEW,
				form("group", "moduleid", "moduleid", row(group, EOTConstant.DBSTATUS_NEW)))));
		assertNotNull(saved.getModuleid());
		List<?> groups = query("group", HighQuery.createHighQuery("moduleid", saved.getModuleid()));
		assertEquals(1, groups.size());
		assertEquals("test group", ((Group) groups.get(0)).getGroupname());

		saved.setModulename("test module edited");
		saved(save("module", row(saved, EOTConstant.DBSTATUS_MODIFIED)));
		Module edited = (Module) query("module", HighQuery.createHighQuery("moduleid", saved.getModuleid())).get(0);
		assertEquals("test module edited", edited.getModulename());

		saved(save("group", row((Group) groups.get(0), EOTConstant.DBSTATUS_DELETE)));
		saved(save("module", row(edited, EOTConstant.DBSTATUS_DELETE)));
		assertTrue(query("module", HighQuery.createHighQuery("moduleid", saved.getModuleid())).isEmpty());
		assertTrue(query("group", HighQuery.createHighQuery("moduleid", saved.getModuleid())).isEmpty());
	}

	/** New groups take their ids from eot_group_seq (from 1000 on), clear of the seeded groups. */
	@Test
	public void newGroupsAreSavedBesideTheSeededOnes() {
		for (String name : new String[] { "test group a", "test group b" }) {
			Group group = new Group();
			group.setGroupname(name);
			group.setModuleid(10L);
			saved(save("group", row(group, EOTConstant.DBSTATUS_NEW)));
		}
	}
}
