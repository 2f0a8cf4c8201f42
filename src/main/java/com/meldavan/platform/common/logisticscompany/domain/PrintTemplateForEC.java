package com.meldavan.platform.common.logisticscompany.domain;

import java.io.Serializable;

/**
 * 电商（菜鸟、拼多多）云打印模板：模板id、名称与模板地址
 */
public class PrintTemplateForEC implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private String url;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
