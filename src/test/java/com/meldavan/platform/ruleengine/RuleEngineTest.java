package com.meldavan.platform.ruleengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.kie.api.runtime.KieSession;

/**
 * The rule-engine session of a scene: the column format dialog (ColumnFormatSettingListener) compiles a column's
 * rules into its scene with RuleLoader, and KieSessionHelper makes sessions of that scene.
 */
public class RuleEngineTest {

	@Test
	public void sessionOfASceneRunsItsRulesUntilTheSceneIsRemoved() {
		RuleInfo info = new RuleInfo();
		info.setId("7_table_price_bgcolor");
		info.setSceneId("7_table_price_bgcolor");
		info.setContent("package rules\nglobal java.util.List colors\nrule \"expensive\"\nwhen\n  $p : Double(doubleValue > 100)\nthen\n  colors.add(\"red\");\nend\n");
		RuleLoader.getInstance().reload("7_table_price_bgcolor", new ArrayList<RuleInfo>(Arrays.asList(info)));

		KieSession session = KieSessionHelper.getKieSessionBySceneId("7_table_price_bgcolor");
		List<String> colors = new ArrayList<String>();
		session.setGlobal("colors", colors);
		session.insert(Double.valueOf(150));
		session.insert(Double.valueOf(50));
		session.fireAllRules();
		session.dispose();
		assertEquals(Arrays.asList("red"), colors);

		RuleLoader.getInstance().remove("7_table_price_bgcolor");
		assertNull(KieSessionHelper.getKieSessionBySceneId("7_table_price_bgcolor"));
	}
}
