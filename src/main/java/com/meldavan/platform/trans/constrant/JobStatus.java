/*
 * Long codes for job states, from 1 for START to 4 for FINISH.
 */
package com.meldavan.platform.trans.constrant;

public class JobStatus {
    public static final Long START = 1L;
    public static final Long STOPPED = 2L;
    public static final Long DUMMY = 3L;
    public static final Long FINISH = 4L;

}
