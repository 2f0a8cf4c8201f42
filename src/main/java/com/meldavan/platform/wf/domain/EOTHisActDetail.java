package com.meldavan.platform.wf.domain;

import com.meldavan.platform.base.EOTEntity;

/**
 * 工作流历史明细（流程变量）的名称、值与变量类型，由Activiti的HistoricDetail取值生成
 */
public class EOTHisActDetail extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private String name;

	private String value;

	private String variableTypeName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVariableTypeName() {
		return variableTypeName;
	}

	public void setVariableTypeName(String variableTypeName) {
		this.variableTypeName = variableTypeName;
	}

	public int compareTo(Object o) {
		return 0;
	}
}
