// Stand-in for Spring Rich Client rules (not served by Maven Central): rules by bean type (and optional context id), with the constraint factory methods for subclasses.
package org.springframework.rules.support;

import java.util.HashMap;
import java.util.Map;

import org.springframework.rules.Rules;
import org.springframework.rules.RulesSource;
import org.springframework.rules.constraint.ConstraintsAccessor;

public class DefaultRulesSource extends ConstraintsAccessor implements RulesSource {

	private static final String DEFAULT_CONTEXT = "default";

	/** context id -> (bean type -> rules) */
	private final Map<String, Map<Class, Rules>> rulesByContext = new HashMap<String, Map<Class, Rules>>();

	public DefaultRulesSource() {
	}

	public void addRules(Rules rules) {
		addRules(DEFAULT_CONTEXT, rules);
	}

	public void addRules(String contextId, Rules rules) {
		Map<Class, Rules> byType = rulesByContext.get(contextId);
		if (byType == null) {
			byType = new HashMap<Class, Rules>();
			rulesByContext.put(contextId, byType);
		}
		byType.put(rules.getDomainObjectType(), rules);
	}

	public Rules getRules(Class beanType) {
		return getRules(beanType, DEFAULT_CONTEXT);
	}

	/** Rules for the type (or its nearest superclass with rules) in the context, else without context. */
	public Rules getRules(Class beanType, String contextId) {
		Rules rules = null;
		if (contextId != null) {
			rules = find(rulesByContext.get(contextId), beanType);
		}
		if (rules == null) {
			rules = find(rulesByContext.get(DEFAULT_CONTEXT), beanType);
		}
		return rules;
	}

	private Rules find(Map<Class, Rules> byType, Class beanType) {
		if (byType == null) {
			return null;
		}
		for (Class c = beanType; c != null; c = c.getSuperclass()) {
			Rules rules = byType.get(c);
			if (rules != null) {
				return rules;
			}
		}
		return null;
	}
}
