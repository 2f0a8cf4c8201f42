/*
 * Long codes that tell base log entries (1) from error entries (2).
 */
package com.meldavan.platform.trans.constrant;

public class LogType {
    public static final Long BASE = 1L;
    public static final Long ERROR = 2L;

}
