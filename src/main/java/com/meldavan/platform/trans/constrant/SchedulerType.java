/*
 * Long codes for scheduling modes: 0 means no fixed schedule, and 1 to 4 mean interval, daily,
 * weekly and monthly.
 */
package com.meldavan.platform.trans.constrant;

public class SchedulerType {
    public static final Long NOSCHEDULING = 0l; // 不定期
    public static final Long INTERVAL = 1L; // 间隔
    public static final Long DAILY = 2L; // 每天
    public static final Long WEEKLY = 3L; // 每周
    public static final Long MONTHLY = 4L; // 每月

}
