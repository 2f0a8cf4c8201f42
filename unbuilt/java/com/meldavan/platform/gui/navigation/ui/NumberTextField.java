/*
 * Right-aligned text field that converts between its text and BigDecimal through ClientUtil
 * formatting. The two getters report blank input differently: getTextNumberZero returns zero for
 * empty text or a lone minus sign, and getTextNumberNull returns null for empty text. On a parse
 * failure both move focus back to the field, select its text and throw BB2NumberFormatException
 * carrying this field.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.apache.commons.lang.NumberUtils;

public class NumberTextField extends JTextField {
    private String txt;

    public NumberTextField() {
        this(5, true);
    }

    public NumberTextField(int col) {
        this(col, true);
    }

    public NumberTextField(boolean isEdit) {
        this(5, isEdit);
    }

    public NumberTextField(int col, boolean isEdit) {
        super(col);
        this.setEditable(isEdit);
        this.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public BigDecimal getTextNumberZero() throws BB2NumberFormatException {
        this.txt = super.getText();
        // A lone "-" returns zero here rather than failing to parse.
        if (this.txt != null && !"".equalsIgnoreCase(this.txt) && !"-".equalsIgnoreCase(this.txt)) {
            this.txt = ClientUtil.getStringNumber(this.txt);

            BigDecimal number;
            try {
                number = NumberUtils.createBigDecimal(this.txt);
            } catch (NumberFormatException ex) {
                this.requestFocus();
                this.selectAll();
                // The text is checked after ClientUtil.getStringNumber, so if that call reduced it
                // to an empty string, the need-to-input message is used instead of the
                // invalid-format one.
                if (this.txt != null && !this.txt.equals("")) {
                    throw new BB2NumberFormatException(this, GeneralUtil.getString("NumberTextField.Invalidnumberformat") + " '" + this.txt + "'");
                }

                throw new BB2NumberFormatException(this, GeneralUtil.getString("NumberTextField.Needtoinputanumber"));
            }

            return number;
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * A lone "-" gets no special case here and reaches the parser, and the error messages are
     * fixed English strings rather than looked-up text.
     */
    public BigDecimal getTextNumberNull() throws BB2NumberFormatException {
        this.txt = super.getText();
        if (this.txt != null && !"".equalsIgnoreCase(this.txt)) {
            try {
                return new BigDecimal(ClientUtil.getStringNumber(this.txt));
            } catch (NumberFormatException ex) {
                this.requestFocus();
                this.selectAll();
                if (this.txt != null && !this.txt.equals("")) {
                    throw new BB2NumberFormatException(this, "Invalid number format: '" + this.txt + "'");
                } else {
                    throw new BB2NumberFormatException(this, "Need to input a number");
                }
            }
        } else {
            return null;
        }
    }

    public void setText(int i) {
        this.txt = ClientUtil.getNumberStringWithTwoDigits(i);
        super.setText(this.txt);
    }

    /**
     * Defaults to 4 digits, while setTextWithoutControl defaults to 2 and setText(int) uses the
     * two-digit formatter.
     */
    public void setText(BigDecimal n) {
        this.setText(n, 4);
    }

    public void setText(BigDecimal n, int digit) {
        this.txt = ClientUtil.getNumberString(n, digit);
        super.setText(this.txt);
    }

    public void setTextWithoutControl(BigDecimal n, int digit) {
        this.txt = ClientUtil.getNumberStringWithoutControl(n, digit);
        super.setText(this.txt);
    }

    public void setTextWithoutControl(BigDecimal n) {
        this.setTextWithoutControl(n, 2);
    }
}
