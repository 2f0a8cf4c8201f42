/*
 * Long codes for transform state, 1 normal and 2 stopped; TransformTableForm.beforeNew puts 1 into
 * status.
 */
package com.meldavan.platform.trans.constrant;

public class TransformStatus {
    public static final Long NORMAL = 1L;
    public static final Long STOPPED = 2L;

}
