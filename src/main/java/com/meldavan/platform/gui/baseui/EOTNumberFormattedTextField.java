/*
 * Text field for numeric input that only passes the supplied formatter to EOTFormattedTextField
 * and adds no behaviour of its own.
 */
package com.meldavan.platform.gui.baseui;

import javax.swing.JFormattedTextField;

/**
 * @ClassName: EOTNumberFormattedTextField
 * @Description: 数字格式的文本输入框
 */
@SuppressWarnings("serial")
public class EOTNumberFormattedTextField extends EOTFormattedTextField {
    /**
     * @Description: 构造函数
     * @param formatter 格式器
     */
    public EOTNumberFormattedTextField(JFormattedTextField.AbstractFormatter formatter) {
        super(formatter);
    }
}
