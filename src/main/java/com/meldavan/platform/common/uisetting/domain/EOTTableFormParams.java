package com.meldavan.platform.common.uisetting.domain;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 全局表格设置（开发版直接保存的表格列设置），按tableformid与版本号保存
 */
@Entity
@Table(name = "eot_tableform_params")
public class EOTTableFormParams extends AbstractTableFormParams {
	private static final long serialVersionUID = 1L;
}
