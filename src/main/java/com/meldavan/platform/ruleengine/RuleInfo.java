/*
 * Plain bean carrying one rule file: its id, the scene it belongs to, and its text content, each
 * with a getter and setter.
 */
package com.meldavan.platform.ruleengine;

public class RuleInfo {

	private String id; // 规则文件编号
	private String sceneId; // 场景编号
	private String content; // 规则文件内容

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSceneId() {
		return sceneId;
	}

	public void setSceneId(String sceneId) {
		this.sceneId = sceneId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
