package com.meldavan.platform.common.uisetting.domain;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户个人的表格设置，按tableformid、人员与版本号保存
 */
@Entity
@Table(name = "eot_user_tableform_params")
public class EOTUserTableFormParams extends AbstractTableFormParams {
	private static final long serialVersionUID = 1L;
}
