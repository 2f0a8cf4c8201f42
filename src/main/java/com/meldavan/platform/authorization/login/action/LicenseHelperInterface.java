/*
 * Contract for license helpers: a serial-number check that may throw, plus a date check against an
 * expiry Date.
 */
package com.meldavan.platform.authorization.login.action;

import java.util.Date;

public interface LicenseHelperInterface {

    /**
     * 验证软件序列号的方法
     */
    public Object validate(String paramString) throws Exception;

    public void validateDate(String paramString, Date expiresDate);
}
