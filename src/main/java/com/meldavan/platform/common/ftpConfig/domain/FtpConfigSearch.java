package com.meldavan.platform.common.ftpConfig.domain;

import com.meldavan.platform.base.NoRuleEntity;

/**
 * FtpConfig entity used for searching.
 * 
 */
public class FtpConfigSearch extends FtpConfig implements NoRuleEntity {

}
