/*
 * A Swing formatted field for date-time values. setValue turns a Long into a Date before storing
 * it. Typed or pasted text is normalised through the shared EOTDateFormatter.dateformat when it
 * parses. It is then written digit by digit over the existing characters at the caret. All input
 * is dropped while canEdit is false.
 */
package com.meldavan.platform.gui.baseui;

import java.text.Format;
import java.text.ParseException;
import java.util.Date;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;

public class EOTFormattedTimeTextField extends EOTFormattedDateTextField {
    private EOTFormattedTextFieldListener formattedTextListener;
    private String oldValueStr = "";
    private Object oldValue = null;
    private boolean canEdit = true;

    public EOTFormattedTimeTextField() {
        super(new EOTDateFormatter());
    }

    /**
     * Every constructor except the no-argument one clears the inherited uppercaseFlag.
     */
    public EOTFormattedTimeTextField(AbstractFormatterFactory abstractformattertextfield) {
        super(abstractformattertextfield);
        this.uppercaseFlag = false;
    }

    public EOTFormattedTimeTextField(Format format) {
        super(format);
        this.uppercaseFlag = false;
    }

    public EOTFormattedTimeTextField(Format format, String s) {
        super(format);
        this.uppercaseFlag = false;
    }

    public EOTFormattedTimeTextField(javax.swing.JFormattedTextField.AbstractFormatter abstractformatter) {
        super(abstractformatter);
        this.uppercaseFlag = false;
    }

    public void setText(String s) {
        super.setText(s);
    }

    public void setValue(Object obj) {

        // A Long is read as epoch milliseconds and wrapped in a Date. Any other object, null
        // included, goes to the superclass unchanged.
        if (obj instanceof Long) {
            super.setValue(new Date(
                    ((Long) obj).longValue()));
        } else {

            super.setValue(obj);

        }
    }

    public Object getValue() {
        return super.getValue();
    }

    public String getText() {
        return super.getText();
    }

    /**
     * Overwrites instead of inserting, so the document length stays the same. Characters that are
     * not ASCII digits never reach the document.
     */
    public void replaceSelection(String s) {

        if (!this.canEdit)
            return;

        // If the whole string parses as a date, it is replaced by the formatter's own output. On
        // ParseException the raw text is kept and filtered below.
        try {
            Date date = EOTDateFormatter.dateformat.parse(s);
            s = EOTDateFormatter.dateformat.format(date);

        } catch (ParseException parseexception) {
        }
        AbstractDocument document = (AbstractDocument) getDocument();
        Caret caret = getCaret();
        if (document != null) {
            char ac[] = s.toCharArray();
            for (int i = 0; i < ac.length; i++) {
                char c = ac[i];
                // pos is read again for each character because the previous step moved the caret.
                // This makes successive digits land in consecutive cells.
                int pos = Math.min(caret.getDot(), caret.getMark());
                if (c != '-' && c != ':' && c != ' ' && isDigit2(c)) {
                    StringBuffer stringbuffer = new StringBuffer();
                    stringbuffer.append(c);
                    int len = 1;
                    try {
                        // A length of 1 overwrites the character at pos. A BadLocationException,
                        // such as at the end of the text, is ignored, but the caret still
                        // advances.
                        document.replace(pos, len, stringbuffer.toString(),
                                null);
                    } catch (BadLocationException badlocationexception) {
                    }
                    // After a digit at one of these positions the caret moves two places and skips
                    // the cell that follows. For example, a digit written at 4 leaves the caret at
                    // 6.
                    if (pos == 1 || pos == 4 || pos == 7 || pos == 12 || pos == 15)
                        caret.setDot(pos + 2);
                    else
                        caret.setDot(pos + 1);
                }
            }
        }
    }

    /**
     * Accepts only '0' to '9', unlike Character.isDigit, which also accepts other Unicode digits.
     */
    static boolean isDigit2(char c) {
        return c >= '0' && c <= '9';
    }

}
