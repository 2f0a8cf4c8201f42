/*
 * Integer codes, 0 to 3, for the axis of GradientLabel's gradient.
 */
package com.elvetro.components.ui;

public interface GradientDirection {
    static final int VERTICAL=0;
    static final int HORIZONTAL=1;
    static final int DIAGONAL_DOWN=2;
    static final int DIAGONAL_UP=3;
}
