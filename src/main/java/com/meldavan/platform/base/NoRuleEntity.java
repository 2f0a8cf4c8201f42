package com.meldavan.platform.base;

/**
 * 标记接口
 *
 */
public interface NoRuleEntity {

}
