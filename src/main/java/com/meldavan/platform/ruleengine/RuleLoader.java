/*
 * Keeps the compiled Drools rules of the client by scene id (e.g. a table column's colour and font
 * rules, "<windowId>_table_<property>_bgcolor"): reload compiles the scene's rule files (RuleInfo
 * contents, DRL text) into a new KieContainer that replaces the scene's old one, remove drops a
 * scene, and getKieContainerBySceneId gives the scene's container (null when the scene has none),
 * from which KieSessionHelper makes sessions. Rules that do not compile are refused with the
 * compiler's messages and the scene keeps what it had.
 */
package com.meldavan.platform.ruleengine;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.kie.api.KieServices;
import org.kie.api.builder.KieBuilder;
import org.kie.api.builder.KieFileSystem;
import org.kie.api.builder.Message;
import org.kie.api.builder.ReleaseId;
import org.kie.api.runtime.KieContainer;

public class RuleLoader {

	private static RuleLoader instance;

	private final Map<String, KieContainer> containers = new ConcurrentHashMap<String, KieContainer>();

	/** each build gets its own version, so a reloaded scene never reuses an old module */
	private final AtomicLong version = new AtomicLong();

	public static synchronized RuleLoader getInstance() {
		if (instance == null) {
			instance = new RuleLoader();
		}
		return instance;
	}

	public KieContainer getKieContainerBySceneId(String sceneId) {
		return sceneId == null ? null : containers.get(sceneId);
	}

	/**
	 * Compiles the rule files and makes them the scene's rules.
	 */
	public void reload(String sceneId, List infos) {
		KieServices services = KieServices.Factory.get();
		ReleaseId releaseId = services.newReleaseId("com.meldavan.platform.rules", sceneId.replaceAll("[^A-Za-z0-9_.-]", "_"),
				"1.0." + version.incrementAndGet());
		KieFileSystem files = services.newKieFileSystem();
		files.generateAndWritePomXML(releaseId);
		for (int i = 0; i < infos.size(); i++) {
			RuleInfo info = (RuleInfo) infos.get(i);
			String name = (info.getId() == null ? sceneId + "_" + i : info.getId()).replaceAll("[^A-Za-z0-9_.-]", "_");
			files.write("src/main/resources/rules/" + name + ".drl", info.getContent());
		}
		KieBuilder builder = services.newKieBuilder(files).buildAll();
		if (builder.getResults().hasMessages(Message.Level.ERROR)) {
			throw new IllegalArgumentException("规则编译错误(" + sceneId + "): " + builder.getResults().getMessages());
		}
		KieContainer old = containers.put(sceneId, services.newKieContainer(releaseId));
		if (old != null) {
			old.dispose();
		}
	}

	public void remove(String sceneId) {
		KieContainer old = containers.remove(sceneId);
		if (old != null) {
			old.dispose();
		}
	}
}
