// Stand-in for Spring Rich Client rules (not served by Maven Central): gives the validation rules of a bean type (null if none).
package org.springframework.rules;

public interface RulesSource {

	Rules getRules(Class beanType);

	/** Rules of a bean type in a context (a form id); falls back to the rules without context. */
	Rules getRules(Class beanType, String contextId);
}
