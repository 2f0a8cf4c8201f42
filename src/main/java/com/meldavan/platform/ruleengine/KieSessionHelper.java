/*
 * Builds a Drools session for a scene: RuleLoader supplies the KieContainer for the scene id, and
 * a new KieSession is made from that container's KieBase.
 */
package com.meldavan.platform.ruleengine;

import java.util.HashMap;

import org.drools.compiler.kie.builder.impl.KieContainerImpl;
import org.kie.api.KieBase;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;

public class KieSessionHelper {
	public static HashMap sessionMap = new HashMap();
	
	public static KieSession getKieSessionBySceneId(String sceneId){
		KieSession ks  =null;
		KieSession newKieSession = null;
		ks = null;
		if(ks != null){
			return ks;
		}else{
			//否则新建KieSession
			KieContainer kieContainerBySceneId = RuleLoader.getInstance().getKieContainerBySceneId(sceneId);
			//如果场景ID错误或者未找到该场景对应的规则文件，直接返回null
			if(kieContainerBySceneId == null){
				// A missing container gives null rather than an exception.
				return null;
			}
			KieBase kieBase = ((KieContainerImpl) kieContainerBySceneId).getKieBase();
			newKieSession = kieBase.newKieSession();
		}
		// ks is always null above, so every call returns a newly created session.
		return newKieSession;
	}

}
