package com.meldavan.platform.base;

import java.util.HashMap;
import java.util.Map;

/**
 * 以Map保存属性值的实体，属性名由子类的getAllProperties给出。
 */
public abstract class EOTEntityMap extends EOTEntity {

	private static final long serialVersionUID = 1L;

	private Map map;

	public EOTEntityMap() {
		this(new HashMap());
	}

	public EOTEntityMap(Map map) {
		super();
		this.map = map;
	}

	public Object getPropertyValue(String propertyName) {
		return map.get(propertyName);
	}

	@Override
	public abstract String[] getAllProperties();

	@Override
	public int compareTo(Object o) {
		return 0;
	}
}
