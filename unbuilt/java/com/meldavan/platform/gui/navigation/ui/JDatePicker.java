/*
 * Holds one date in a combo box and edits it as yyyy-MM-dd text. Every selection goes through
 * setSelectedItem, which empties the model and adds the one value. DateEditor turns text into that
 * Date and back, using the company time zone. JDateDocument keeps a fixed ten-character text: a
 * typed digit overwrites in place, separators are skipped, deletions only move the caret, and
 * isLegalDate clamps an out-of-range month or day. CalendarPopup draws a month grid of DayLabels;
 * releasing one pushes its date back into the combo and closes the popup, and the none label
 * pushes null.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.sun.java.swing.plaf.motif.MotifComboBoxUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ComboBoxEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.ComboBoxUI;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class JDatePicker extends JComboBox  implements Serializable{

    /**
     * Shared by the tip label and DateEditor. DateEditor's constructor sets its time zone, so the
     * tip text built just below still uses the default zone.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private JLabel tipLabel = new JLabel(GeneralUtil.getString("JDatePicker.Forexample", format.format(new Date())));

    public JDatePicker() {
        this(BB2TimeFactory.getBB2Time());
    }
    public JDatePicker(Date selectedDate) {
        // Editable is set first so the default editor field accepts input. The date document is
        // fitted to that field before DateEditor replaces the editor.
        setEditable(true);
        JTextField textField= (JTextField) getEditor().getEditorComponent();
        textField.setDocument(new JDateDocument(textField));
        // Goes through the overridden setSelectedItem, so the model ends up holding just this
        // date.
        setSelectedDate(selectedDate);
        //格式化时间
        setEditor(new DateEditor(this));
    }
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
    }
    public void setEditable(boolean isEdit){
        super.setEditable(isEdit);
        // The editor's own text field is switched too, so a read-only picker also blocks typing.
        JTextField textField = (JTextField) getEditor().getEditorComponent();
        textField.setEditable(isEdit);
    }
    public Dimension getPreferredSize() {
        // Width is fixed at 100 pixels; only the height follows the look and feel.
        return new Dimension(100, super.getPreferredSize().height);
    }


    /**
     * Returns the single model item as a plain java.util.Date. SQL date, time and timestamp
     * subclasses are rewrapped with the same millisecond value. A null selection comes back null,
     * while an item that is not a Date makes the cast fail and yields the current BB2 time
     * instead.
     */
    public Date getSelectedDate() {
        try {
            Date date = (Date) getSelectedItem();
            if (date instanceof java.sql.Date ||
                    date instanceof Timestamp ||
                    date instanceof Time) {
                date = new Date(date.getTime());
            }
            return date;
        }
        catch (Exception ex) {
            return BB2TimeFactory.getBB2Time();
        }
    }

    public Date getDate(){
        return this.getSelectedDate();
    }

    public void setSelectedDate(Date date) {
        setSelectedItem(date);
    }

    /**
     * The model never holds a list: it is cleared and the one value is added. An empty default
     * model selects the first non-null item added, so that value becomes the selection.
     */
    public void setSelectedItem(Object aobj) {
        removeAllItems();
        addItem(aobj);
    }

    public void updateUI() {}

    public ComboBoxUI getUI() {
        if (ui == null) return super.getUI();
        else return null;
    }

    interface CalendarProvider {
        public Calendar getCalendar();
    }

    class WindowsCalendarComboBoxUI extends BasicComboBoxUI implements CalendarProvider {

        private Calendar calendar = null;
        protected ComboPopup createPopup() {
            return null;
        }
        public Calendar getCalendar() {
            return calendar;
        }
    }

    class MotifCalendarComboBoxUI extends MotifComboBoxUI {
        protected ComboPopup createPopup() {
            return null;
        }
    }

    class MetalCalendarComboBoxUI extends MetalComboBoxUI implements CalendarProvider {

        private Calendar calendar = null;
        protected ComboPopup createPopup() {
            return null;
        }
        public Calendar getCalendar() {
            return calendar;
        }
    }

    /**
     * Date text model that changes only by overwriting one digit or by replacing the whole text
     * with a legal ten-character date.
     */
    public static class JDateDocument extends PlainDocument{
        private JTextComponent textComponent;
        /**
         * Position where the last typed digit is written, moved past a separator when needed.
         */
        private int newOffset;

        public JDateDocument(JTextComponent tc){
            textComponent = tc;
            // Kept only if it is ten characters long and a legal date; any other length is ignored
            // by insertString, and the text then stays empty.
            String strCurrentDate = getCurrentDate();
            try {
                insertString(0, strCurrentDate, null);
            }
            catch(Exception ex) {ex.printStackTrace();}
        }

        /**
         * Accepts only two shapes of input: a single digit that overwrites the character at the
         * caret, or a whole ten-character date. Pastes of any other length are dropped silently.
         */
        public void insertString(int offset, String s, AttributeSet attributeSet) throws BadLocationException{
            if(s.length() == 1){
                try{
                    // A one-character string parses only if it is a digit; anything else beeps and
                    // is dropped.
                    Integer.parseInt(s);
                }catch(Exception ex){
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }

                newOffset = offset;

                // skip over the '-' separators
                if(offset == 4 || offset == 7){
                    newOffset++;
                    textComponent.setCaretPosition(newOffset);
                }
                // Offset 10 is the end of the text, so nothing is appended after the day.
                if(offset == 10)
                    return;

                String toTest = textComponent.getText();
                // Builds the text as it would read after the overwrite. For example, '1' at offset
                // 5 of 2024-05-15 gives 2024-15-15, which isLegalDate clamps to 2024-12-15 and
                // rejects, so the digit itself is not inserted.
                toTest = toTest.substring(0,newOffset) + s + toTest.substring(newOffset + 1,10);
                if(!isLegalDate(toTest)){
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                // Removing and then inserting through super keeps the length at ten; the
                // overridden remove would only move the caret.
                super.remove(newOffset, 1);
                super.insertString(newOffset, s, attributeSet);
            }
            else if(s.length() == 10){
                if(!isLegalDate(s)){
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }

                // Whole-date input replaces everything. This is also the path taken when
                // isLegalDate rewrites the field with setText.
                super.remove(0, getLength());
                super.insertString(0, s, attributeSet);
            }

        }

        /**
         * Never deletes text: backspace and delete keep all ten characters and only move the
         * caret, which lands before the separator at offset 4 or 7. setText also calls this before
         * inserting, which is why a full ten-character insert must replace the text itself.
         */
        public void remove(int offset, int length) throws BadLocationException {
            if(offset == 4 || offset == 7){
                textComponent.setCaretPosition(offset - 1);
            }
            else{
                textComponent.setCaretPosition(offset);
            }
            return;
        }


        /**
         * Checks a yyyy-MM-dd string. As a side effect, it rewrites the text field when the month
         * or day is out of range, clamping it to the nearest limit and moving the caret on by one.
         * A clamped value still returns false, so the caller drops the input that caused it while
         * the field already shows the corrected date.
         */
        public boolean isLegalDate(String strDate){
            int intY = 0, intM = 0, intD = 0;
            strDate = strDate.trim();
            if(strDate == null || strDate.trim().equals("") || strDate.trim().length() != 10)
                return false;
            // Any character above 255 fails the check before parsing.
            for(int i = 0; i < 10; i++)
                if(strDate.charAt(i) > 255)
                    return false;
            try{
                // Fields are read at fixed positions 0-3, 5-6 and 8-9; the separator characters
                // themselves are not examined.
                intY = Integer.parseInt(strDate.substring(0, 4));
                intM = Integer.parseInt(strDate.substring(5, 7));
                intD = Integer.parseInt(strDate.substring(8));
            }
            catch(Exception e){
                return false;
            }

            int iCaretPosition = textComponent.getCaretPosition();
            // The month is clamped before the day is looked at: 00 becomes 01 and 13 becomes 12.
            if(intM > 12){
                textComponent.setText(strDate.substring(0,5)+"12"+strDate.substring(7));
                textComponent.setCaretPosition(iCaretPosition+1);
                return false;
            } else if(intM < 1){
                textComponent.setText(strDate.substring(0,5)+"01"+strDate.substring(7));
                textComponent.setCaretPosition(iCaretPosition+1);
                return false;
            }
            switch(intM){
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    if(intD > 31 ){
                        textComponent.setText(strDate.substring(0,8)+"31");
                        textComponent.setCaretPosition(iCaretPosition+1);
                    }
                    if(intD < 1 ){
                        textComponent.setText(strDate.substring(0,8)+"01");
                        textComponent.setCaretPosition(iCaretPosition+1);
                    }

                    return intD<=31 && intD > 0;
                case 4:
                case 6:
                case 9:
                case 11:
                    if(intD > 30 ){
                        textComponent.setText(strDate.substring(0,8)+"30");
                        textComponent.setCaretPosition(iCaretPosition+1);
                    }
                    if(intD < 1 ){
                        textComponent.setText(strDate.substring(0,8)+"01");
                        textComponent.setCaretPosition(iCaretPosition+1);
                    }

                    return intD<=30 && intD > 0;
                case 2:
                    // Gregorian leap rule: 2000 and 2024 allow 29 days, while 1900 and 2023 allow
                    // only 28.
                    if((intY % 4 == 0 && intY % 100 != 0) || intY % 400 == 0){
                        if(intD > 29 ){
                            textComponent.setText(strDate.substring(0,8)+"29");
                            textComponent.setCaretPosition(iCaretPosition+1);
                        }
                        if(intD < 1 ){
                            textComponent.setText(strDate.substring(0,8)+"01");
                            textComponent.setCaretPosition(iCaretPosition+1);
                        }
                        return intD<=29 && intD > 0;
                    } else {
                        if(intD > 28 ){
                            textComponent.setText(strDate.substring(0,8)+"28");
                            textComponent.setCaretPosition(iCaretPosition+1);
                        }
                        if(intD < 1 ){
                            textComponent.setText(strDate.substring(0,8)+"01");
                            textComponent.setCaretPosition(iCaretPosition+1);
                        }
                        return intD<=28 && intD > 0;
                    }
            }
            return false;
        }
        public static String getCurrentDate(){
            return ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time());
        }
    }
    /**
     * Month-grid popup for the combo. It has a header with arrow labels and the month caption, a
     * weekday row, a six-week day grid, and a footer with today and none labels. calendar holds
     * both the month shown and the last date picked.
     */
    class CalendarPopup extends BasicComboPopup {

        protected Calendar calendar = null;
        protected JLabel monthLabel = null;
        protected JPanel days = null;
        protected Color selectedBackground = null;
        protected Color selectedForeground = null;
        protected Color background = null;
        protected Color foreground = null;
        ImageIcon todayIcon = ClientUtil.getImageIcon("today.png");

        public CalendarPopup(JComboBox combo) {
            super(combo);
            calendar = Calendar.getInstance();
            background = UIManager.getColor("ComboBox.background");
            foreground = UIManager.getColor("ComboBox.foreground");
            selectedBackground = FreeUtil.CONTENT_PANE_BACKGROUND;
            selectedForeground = UIManager.getColor("ComboBox.selectionForeground");
            buildLayout();
        }

        protected void buildLayout() {
            JPanel header = new JPanel();
            header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
            header.setBackground(new Color(0, 0, 128));
            header.setBackground(FreeUtil.CONTENT_PANE_BACKGROUND);
            header.setForeground(Color.white);
            header.setPreferredSize(new Dimension(1, 25));
            JLabel label = createArrowLabel(Calendar.YEAR, -1);
            label.setText("<<");
            header.add(Box.createHorizontalStrut(12));
            header.add(label);
            header.add(Box.createHorizontalStrut(12));
            label = createArrowLabel(Calendar.MONTH, -1);
            label.setText("< ");
            header.add(label);
            monthLabel = new JLabel("", JLabel.CENTER);
            monthLabel.setBackground(new Color(0, 0, 128));
            monthLabel.setForeground(Color.white);
            header.add(Box.createHorizontalGlue());
            header.add(monthLabel);
            header.add(Box.createHorizontalGlue());
            label = createArrowLabel(Calendar.MONTH, 1);
            label.setText(" >");
            header.add(label);
            label = createArrowLabel(Calendar.YEAR, 1);
            label.setText(">>");
            header.add(Box.createHorizontalStrut(12));
            header.add(label);
            header.add(Box.createHorizontalStrut(12));
            JPanel pWeeks = new JPanel(new GridLayout(0, 7));
            pWeeks.setBackground(background);
            pWeeks.setOpaque(true);
            DateFormatSymbols sy = new DateFormatSymbols(
                    ClientContext.getLocale());
            String[] strWeeks = sy.getShortWeekdays();
            // Indices 1 to 7 of getShortWeekdays run from Sunday to Saturday, the same order in
            // which refreshDays fills each row.
            for (int i = 1; i <= 7; i++) {
                label = new JLabel();
                label.setHorizontalAlignment(JLabel.CENTER);
                label.setForeground(foreground);
                String weekName = strWeeks[i];
                // in Chinese only the last character of the weekday name is shown
                if (ClientContext.getLocale().equals(ClientConst.CHINESE_LOCALE) && weekName != null && weekName.length() > 0) {
                    weekName = weekName.substring(weekName.length() - 1);
                }
                label.setText(weekName);
                pWeeks.add(label);
            }
            days = new JPanel(new GridLayout(0, 7));
            days.setBorder(new TopBottomLineBorder(Color.black));
            days.setBackground(background);
            days.setOpaque(true);
            JPanel pCenter = new JPanel(new BorderLayout());
            pCenter.setBackground(background);
            pCenter.setOpaque(true);
            pCenter.add(pWeeks, BorderLayout.NORTH);
            pCenter.add(days, BorderLayout.CENTER);
            // The footer label carries today's date, so releasing it selects the current time.
            JLabel lbToday = new DayLabel(BB2TimeFactory.getBB2Time(), GeneralUtil.getString("JDatePick.Today") +
                    ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));
            lbToday.setIcon(todayIcon);

            lbToday.setHorizontalAlignment(JLabel.LEFT);

            JPanel pSouth = new JPanel(new BorderLayout());
            pSouth.setBackground(background);
            pSouth.setForeground(foreground);
            pSouth.add(lbToday, BorderLayout.CENTER);

            // A null date marks the none label; releasing it clears the selection.
            final JLabel btnNull = new DayLabel(null, GeneralUtil.getString(
                    "JDatePick.None"));

            pSouth.add(btnNull, "East");
            setForeground(foreground);
            setBackground(background);
            setBorder(BorderFactory.createLineBorder(Color.black));
            setLayout(new BorderLayout());
            // Drops the components BasicComboPopup added before the calendar parts are laid out.
            removeAll();
            add(BorderLayout.NORTH, header);
            add(BorderLayout.CENTER, pCenter);
            add(BorderLayout.SOUTH, pSouth);
            refreshDays();
        }

        protected JLabel createArrowLabel(final int field, final int amount) {
            JLabel label = new JLabel();
            Border selectedBorder = new LineBorder(Color.black);
            // Empty border with the line border's 1-pixel insets, so the label keeps the size it
            // would have with a line border.
            Border unselectedBorder = new EmptyBorder(selectedBorder
                    .getBorderInsets(new JLabel()));
            label.setBorder(unselectedBorder);
            label.setBackground(new Color(0, 0, 128));
            label.setForeground(Color.white);
            label.setRequestFocusEnabled(false);
            return label;
        }

        /**
         * Rebuilds the caption and the 42 day cells for the month in calendar, then packs the
         * popup to fit.
         */
        protected void refreshDays() {

            SimpleDateFormat monthFormat = new SimpleDateFormat("MMM, yyyy",
                    ClientContext.getLocale());
            if (ClientContext.getLocale().equals(ClientConst.CHINESE_LOCALE)) {
                // Chinese captions use a pattern of year number, year word, month number and month
                // word from the translator instead of "MMM, yyyy".
                String key = "yyyy" + BB2Translator.getString("General.Year") +
                        "M" + BB2Translator.getString("General.Month");
                monthFormat = new SimpleDateFormat(key,
                        ClientContext.getLocale());
            }
            monthFormat.setTimeZone(ClientUtil.getCompanyTimeZone());
            monthLabel.setText(monthFormat.format(calendar.getTime()));
            days.removeAll();
            Calendar setupCalendar = (Calendar) calendar.clone();
            setupCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // Steps back DAY_OF_WEEK days from the 1st. Since the loop adds a day before each
            // cell, the grid starts on the Sunday on or before the 1st. For example, if the 1st is
            // a Wednesday (4), the grid starts three days earlier, putting the 1st in the fourth
            // cell.
            int first = setupCalendar.get(Calendar.DAY_OF_WEEK);
            setupCalendar.add(Calendar.DAY_OF_MONTH, -first);
            int flag = 0;
            // 6 weeks grid; only days of the current month stay enabled
            for (int i = 0; i < 42; i++) {
                setupCalendar.add(Calendar.DATE, 1);
                SimpleDateFormat dayFormat = new SimpleDateFormat("d");
                dayFormat.setTimeZone(ClientUtil.getCompanyTimeZone());
                String txt = dayFormat.format(setupCalendar.getTime());
                JLabel label = new DayLabel(setupCalendar.getTime(), txt);
                days.add(label);
                // flag counts the cells whose text is 1: it is 0 before the month, 1 inside it and
                // 2 once the next month begins, so only cells with flag 1 stay enabled.
                if (txt.equals("1")) {
                    flag++;
                }
                if (flag != 1) {
                    label.setEnabled(false);
                }
            }
            days.repaint();
            pack();
        }

        /**
         * Clickable day cell; a null date marks the none label.
         */
        class DayLabel extends JLabel implements MouseListener {
            Date date;
            Image img;
            boolean isToday=false;
            public DayLabel(Date date, String text) {
                setHorizontalAlignment(JLabel.CENTER);
                setForeground(foreground);
                setPreferredSize(new Dimension(40, 20));
                setToolTipText(ClientUtil.getDateLocalString(date));
                addMouseListener(this);
                this.date = date;
                setText(text);
                Date d = BB2TimeFactory.getBB2Time();
                // Only short texts, that is day numbers, can get the today icon, so the footer
                // label with today's date does not. Dates are compared by their local string, not
                // by time.
                isToday =(text.length()<3 && ClientUtil.getDateLocalString(date).equals(ClientUtil.getDateLocalString(d)))?true:false;
                // An exact millisecond match with calendar marks the picked day with a border.
                if (calendar.getTime().equals(date)) {
                    setBorder(new LineBorder(selectedBackground, 1));
                }
            }

            public void mousePressed(MouseEvent event) {
            }

            public void mouseClicked(MouseEvent event) {
            }

            /**
             * Selection happens on release whether or not the label is enabled; enabled only gates
             * the hover colour reset. A date goes into calendar, then into the editor text, then
             * to the combo's setSelectedItem, which rebuilds the one-item model, before the popup
             * closes.
             */
            public void mouseReleased(MouseEvent event) {
                if (isEnabled()) {
                    setOpaque(false);
                    setBackground(background);
                    setForeground(foreground);
                }
                if (date == null) {
                    JDatePicker.this.setSelectedDate(null);;
                } else {
                    calendar.setTime(date);
                    if (comboBox.isEditable()
                            && comboBox.getEditor() != null) {
                        comboBox
                                .configureEditor(comboBox.getEditor(),
                                ClientUtil.getDateLocalString(calendar.getTime()));
                    }
                    comboBox.setSelectedItem(calendar
                            .getTime());
                }
                comboBox.setPopupVisible(false);
            }

            public void mouseEntered(MouseEvent event) {
                if (isEnabled()) {
                    setOpaque(true);
                    setBackground(selectedBackground);
                    setForeground(selectedForeground);
                }
            }

            public void mouseExited(MouseEvent event) {
                if (isEnabled()) {
                    setOpaque(false);
                    setBackground(background);
                    setForeground(foreground);
                }
            }

            public void paintComponent(Graphics g){
                super.paintComponent(g);
                if ( isToday && todayIcon != null && isEnabled()){
                    // Centres the icon; for example, a 16x16 icon in a 40x20 cell is drawn at
                    // 12,2.
                    int x =(this.getWidth() - todayIcon.getIconWidth())/2;
                    int y = (this.getHeight() - todayIcon.getIconHeight())/2;
                    todayIcon.paintIcon(this,g,x,y);
                }
            }
        }


        /**
         * Draws one line along the top and one along the bottom of the component. Insets are
         * AbstractBorder's zero defaults, so the lines lie over the edge cells.
         */
        class TopBottomLineBorder extends AbstractBorder {

            private Color lineColor = null;
            public TopBottomLineBorder(Color color) {
                lineColor = color;
            }
            public void paintBorder(Component component, Graphics g, int x,
                    int y, int width, int height) {
                g.setColor(lineColor);
                // Uses the component's own size rather than the x, y, width and height passed in.
                g.drawLine(0, 0, component.getWidth(), 0);
                g.drawLine(0, component.getHeight() - 1, component.getWidth(),
                        component.getHeight() - 1);
            }
        }
    }

    /**
     * Text editor that shows and parses dates with the picker's yyyy-MM-dd format.
     */
    class DateEditor extends JTextField implements ComboBoxEditor {

        private JDatePicker picker = null;
        DateEditor(JDatePicker picker) {
            super();
            // Setting the zone on the shared format here affects every later format and parse by
            // this picker.
            format.setTimeZone(ClientUtil.getCompanyTimeZone());
            this.picker = picker;
            this.setToolTipText(tipLabel.getText());
            tipLabel.setBackground(Color.yellow);
            tipLabel.setOpaque(true);
            tipLabel.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
            WindowUtil.setupComponentUI(this);
        }

        public Component getEditorComponent() {
            return this;
        }
        /**
         * Null clears the text. A Date is formatted and written straight into the model, which
         * leaves the item list as it is, unlike the picker's setSelectedItem. Any other object
         * shows its toString.
         */
        public void setItem(Object object) {
            if (object == null) {
                setText("");
            } else {
                if (object instanceof Date) {
                    Date date = (Date) object;
                    setText(format.format(object));
                    picker.getModel().setSelectedItem(date);
                } else {
                    setText(object.toString());
                }
            }
        }

        /**
         * Empty text clears the selection and yields null. Otherwise the text is parsed;
         * SimpleDateFormat is lenient by default, so 2024-02-30 parses as 2024-03-01.
         */
        public Object getItem() {
            try {
                if (this.getText().equals("")){
                    picker.setSelectedDate(null);
                        return null;
                }else {
                    Date date = format.parse(getText());
                    if (picker.getUI() instanceof CalendarProvider) {
                        ((CalendarProvider) picker.getUI()).getCalendar().setTime(date);
                    }
                return date;
                }
            } catch (ParseException ex) {
                // On a parse failure, the field is reset from the current selection, a warning is
                // shown and that earlier date is returned, so unparsable text never becomes the
                // value.
                if (picker.getSelectedDate() != null) {
                    setText(format.format(picker.getSelectedDate()));
                }
                picker.setSelectedDate(picker.getSelectedDate());
                CommonUI.showWarning(this, GeneralUtil.getString("JDatePicker.FormatException"));
                return picker.getSelectedDate();
            }
        }

    }
}
