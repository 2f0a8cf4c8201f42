/*
 * Provides a formatted text field for a time of day with a drop-down picker popup. The field's
 * value drives everything: PickerListener hears each change of the "value" property and copies it
 * into the shared DatePanel calendar, year and month controls, time spinners and day cells. In the
 * other direction, the popup's confirm button and day cells build a Date from that calendar and
 * the spinners, then call setValue and commitEdit, hide the popup and notify the action listeners.
 * Values may be a Date, a Long of epoch milliseconds or a String, which is parsed with one shared
 * SimpleDateFormat whose pattern defaults to HH:mm:ss. The popup content is built once in
 * initialize and is only re-placed each time setPickerVisible(true) runs.
 */
package com.elvetro.components.ui;

import com.meldavan.platform.gui.baseui.EOTFormattedTextFieldListener;
import com.meldavan.platform.gui.baseui.EOTFormattedTimeTextField;
import com.meldavan.platform.gui.query.field.EOTQueryField;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.jdesktop.swingx.prompt.EOTBuddySupport;

/**
 * Description: 通用的时间选择控件
 *
 */

public class TimePickerPanel extends EOTFormattedTimeTextField implements EOTQueryField{

    /**
     * Held only for the EOTFormattedTextFieldListener getter and setter at the end of the class;
     * nothing else in this class reads it.
     */
    private EOTFormattedTextFieldListener formattedTextListener;

	/**
	 * Loaded by loadResourceBundle in initialize and again in setLocale; the tooltips and button
	 * texts set in buildLayout and setLocale are literal strings and are not taken from it.
	 */
	private ResourceBundle resourceBundle;

    /**
     * Alias of this field, assigned in initialize. It is used as the owner of each popup and as
     * one of the two roots searched when deciding whether a mouse press happened inside the
     * picker.
     */
    private JComponent datePicker; // this

    /**
     * One instance serves as the component, ancestor, focus, mouse and "value" property listener
     * of this field, so all of these events share the same hide and resync logic.
     */
    private PickerListener datePickerListener; // the listener object

    private Border border; // raised bevel border of the field

    /**
     * The button to pop up picker panel
     */
    private JButton pickerButton;

    /**
     * Must match whether the button is really attached: setPickerButtonShown compares against this
     * flag and returns early when it is unchanged.
     */
    private boolean pickerButtonShown = true;

    /**
     * Shared by parse, setPattern, setLocale, setPickerVisible, refreshDays and propertyChange for
     * turning String values into dates. initialize and setLocale replace it, and setPattern
     * changes its pattern in place.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Delegates to the superclass; the "value" property change that setValue fires reaches
     * PickerListener.propertyChange, which resyncs the popup calendar, spinners and day cells.
     */
    @Override
	public void setValue(Object value) {
		super.setValue(value);
	}

    
    @Override
	public void setText(String t) {
		super.setText(t);
	}


    /**
     * 将串(符合默认模式)转换成日期
     * @param dateStr 日期串
     * @return 返回日期
     */
    @Override
    public Date parse(String dateStr) {
        // Parsing uses the shared formatter, so the string must match the current pattern. With
        // the default HH:mm:ss, "08:30:15" becomes 08:30:15 on the epoch day in the default time
        // zone, because fields that the pattern lacks keep their epoch defaults.
        try {
			return  simpleDateFormat.parse(dateStr);
		} catch (ParseException e) {
			// A failed parse is only printed; the method then falls through and returns null, so
			// callers get null rather than an exception.
			e.printStackTrace();
		}
        return null;
    }




    /**
     * The format of the date to display in the date picker field , text label
     * only.
     *
     * @see java.text.DateFormat
     */
    private String pattern = "HH:mm:ss";

    /**
     * The panel that actually does the work
     */
    private DatePanel datePanel;

    /**
     * <code>Popup</code> to display <code>datePanel</code>
     *
     * @see javax.swing.Popup
     */
    private Popup popup;

    /**
     * Factory to create <code>Popup</code>s
     *
     * @see javax.swing.PopupFactory
     */
    private PopupFactory popupFactory;

    /**
     * Container for the <code>DatePanel</code> used in the <code>Popup</code>.
     */
    private JPopupMenu popupMenu;

    /**
     * If picker panel is popped up and visible to user
     */
    private boolean isPickerVisible = false;

    /**
     * Locale of current locale
     */
    private Locale locale = Locale.getDefault();


    /**
     * If time is shown.
     */
    private boolean isShowTime = true;

    /**
     * 未选中时的显示样式
     */
    private boolean[] unSelectItems = new boolean[31];

    /**
     * setDisableddays clears and refills these flags, mapping day numbers 1 to 31 to indexes 0 to
     * 30.
     */
    private boolean[] disableddays = new boolean[31];

    /**
     * Holds Calendar.DAY_OF_WEEK values, 1 for Sunday to 7 for Saturday. refreshDays disables
     * every in-month cell whose weekday is listed; null disables none.
     */
    private int[] disabledWeekdays;

    /**
     * Text color that DayCell uses for days flagged in unSelectItems when they are not selected;
     * setHightlightdays replaces it.
     */
    private Color color = Color.white;
    
    /**
     * Listeners of this date picker
     */
    private Vector actionListenerVector = new Vector();
    /**
     * 获取选择日期
     * @return  this picker
     */
    @Override
    public TimePickerPanel getSelectedDate() {
    	
        // The field itself is returned as the selection; the chosen time is read through its
        // value.
        return this;
    }


    /**
     * Borrows the formatter of the given field, so both parse and display the same way. initialize
     * must finish before setSelectDate runs, because setting the value fires the property
     * listener, and that listener writes into datePanel.
     */
    public TimePickerPanel(Date date, EOTFormattedTimeTextField dateField) {
    	super(dateField == null ? null : dateField.getFormatter());
        initialize();
        setSelectDate(date);
    }

    /**
     * Construct a DatePicker
     */
    public TimePickerPanel() {
        this(null, null);
    }

	/**
     * Initialize resource bundle.
     *
     * @param locale the locale for which to
     *            get the resource bundle.
     */
    private void loadResourceBundle(Locale locale) {
        // ResourceBundle.getBundle throws MissingResourceException when no bundle of this base
        // name can be found, which would abort construction.
        resourceBundle = ResourceBundle.getBundle("com.elvetro.components.resources.ELDateField", locale);
    }

    /**
     * Perform component and resource initialization.
     */
    private void initialize() {
    	
        // Order matters here: the formatter exists before any listener that parses text is
        // registered, and datePanel is created before the constructor sets the first value.
        loadResourceBundle(locale);
        
        // While the superclass constructor runs, this field is still null, which is why
        // addActionListener and removeActionListener check for null. The vector is created afresh
        // here, so the field starts with no action listeners.
        actionListenerVector = new Vector();
        
        datePicker = this;
        
        datePickerListener = new PickerListener();
        datePicker.addComponentListener(datePickerListener);
        datePicker.addAncestorListener(datePickerListener);
        // The field initializer already sets HH:mm:ss, so this fallback only matters if that
        // default is removed.
        if (pattern == null) {
            pattern = "HH:mm:ss";
        }
        // Built with the locale held in the locale field, which is the default locale until
        // setLocale replaces both.
        simpleDateFormat = new SimpleDateFormat(pattern, locale);
        addFocusListener(datePickerListener);
        // Inline key handling. While the popup is hidden, every key returns without any action,
        // navigation keys included. While the popup is shown, only Escape does anything: it closes
        // the popup. Typing therefore never opens the picker through this listener.
        addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {
				
			}

			@Override
			public void keyReleased(KeyEvent e) {
				
			}

			@Override
			public void keyPressed(KeyEvent e) {
				if (!isPickerVisible) {
                    if (e.getKeyCode() == KeyEvent.VK_LEFT ||
                            e.getKeyCode() == KeyEvent.VK_RIGHT ||
                            e.getKeyCode() == KeyEvent.VK_UP ||
                            e.getKeyCode() == KeyEvent.VK_DOWN ||
                            e.getKeyCode() == KeyEvent.VK_HOME ||
                            e.getKeyCode() == KeyEvent.VK_END ||
                            e.getKeyCode() == KeyEvent.VK_SHIFT ||
                            e.getKeyCode() == KeyEvent.VK_ENTER ||
                            e.getKeyCode() == KeyEvent.VK_ESCAPE ||
                            e.isAltDown() || e.isControlDown()) {
                        return;
                    }
                } else {
                    // The event is not consumed, so keys other than Escape still reach the field's
                    // normal text editing.
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        setPickerVisible(false);
                    } else {
                        return;
                    }
                }
				
			}});
        
        // Only the "value" property is observed, so text typed by the user reaches the popup only
        // after the formatter commits it into the value.
        addPropertyChangeListener("value", datePickerListener);

        // Lets a double click on the field toggle the popup through PickerListener.mouseClicked.
        addMouseListener(datePickerListener);
        
        setBorder(null);
        
        // The button is made unfocusable, so pressing it leaves focus in the field. focusLost also
        // lists the button as an allowed target, so the popup survives the click.
        pickerButton = new HoverButton();
        
        pickerButton.setFocusable(false);
        
        // The button toggles rather than opens, so a second press closes an open popup.
        pickerButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				togglePickerVisible(e);
				
			}});
        pickerButton.setIcon(new ImageIcon(super.getClass().getResource("/com/elvetro/components/resources/images/date" +
                ".png")));
        
        pickerButton.setBorderPainted(true);
        pickerButton.setIconTextGap(0);
        pickerButton.setMargin(new Insets(0, 0, 0, 0));

        // The raised bevel replaces the null border set above and is kept in the border field.
        border = BorderFactory.createRaisedBevelBorder();
        setBorder(border);

        // Built once and reused for every opening. Its constructor reads isShowTime and locale, so
        // those fields must already hold their values at this point.
        datePanel = new DatePanel();
        datePanel.setFocusable(false);
        // Each opening asks this shared factory for a new Popup. popupMenu serves only as the
        // popup's initial content and is rearranged in setPickerVisible.
        popupFactory = PopupFactory.getSharedInstance();
        popupMenu = new JPopupMenu();


        // BorderLayout lets setPickerButtonShown add the picker button at EAST.
        setLayout(new BorderLayout());
        
        EOTBuddySupport.addRight(pickerButton,this);
    }

    @Override
    public void updateUI() {
        // The superclass constructor can call updateUI before initialize has created datePanel,
        // hence the null check. Afterwards, the popup tree follows look-and-feel changes even
        // while it is not on screen.
        super.updateUI();
        if (datePanel == null) {
            return;
        }
        SwingUtilities.updateComponentTreeUI(datePanel);
        // bottomPanel is updated separately because isShowTime(false) can detach it from
        // datePanel, which takes it out of the tree updated above.
        SwingUtilities.updateComponentTreeUI(datePanel.bottomPanel);



    }


    @Override
    public void addActionListener(ActionListener listener) {
        // Null is ignored and duplicates are kept, so a listener added twice is notified twice and
        // needs two removals; Vector.remove drops only the first match.
        if (listener != null && actionListenerVector != null) {
            actionListenerVector.add(listener);
        }
    }

    @Override
    public void removeActionListener(ActionListener listener) {
        if (listener != null && actionListenerVector != null) {
            actionListenerVector.remove(listener);
        }
    }

    private void fireNewDateEvent() {
        // The command string is always "New Date". Listeners are notified from the last to the
        // first, so later-added ones hear first. Walking backwards also means that a listener
        // which removes itself during the call does not cause the next one to be skipped.
        ActionEvent actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "New Date");
        for (int i = actionListenerVector.size() - 1; i >= 0; i--) {
            ((ActionListener) actionListenerVector.get(i)).actionPerformed(actionEvent);
        }
    }

    /**
     * pop up or pop down the picker panel to choose date.
     *
     * @param e the action event from button
     */
    private void togglePickerVisible(ActionEvent e) {
        // The event is not used; only the current visibility flag decides between opening and
        // closing.
        setPickerVisible(!isPickerVisible);
    }

    /**
     * Return the value of top panel
     *
     * @return the value of top panel
     */
    public GradientPanelModel getTopPanelValue() {
        // These accessors forward to the GradientIconPanel models inside datePanel, so they work
        // only after initialize has built it.
        return datePanel.topPanel.getModel();
    }

    /**
     * Set value of top panel
     *
     * @param model the new value
     */
    public void setTopPanelValue(GradientPanelModel model) {
        datePanel.topPanel.setModel(model);
    }

    /**
     * Return the value of button panel
     *
     * @return the value of button panel
     */
    public GradientPanelModel getButtonPanelValue() {
        return datePanel.buttonPanel.getModel();
    }

    /**
     * Set value of button panel
     *
     * @param model the new value
     */
    public void setButtonPanelValue(GradientPanelModel model) {
        datePanel.buttonPanel.setModel(model);
    }

    /**
     * Return the value of bottom panel
     *
     * @return the value of bottom panel
     */
    public GradientPanelModel getBottomPanelValue() {
        return datePanel.bottomPanel.getModel();
    }

    /**
     * Set value of bottom panel
     *
     * @param model the new value
     */
    public void setBottomPanelValue(GradientPanelModel model) {
        datePanel.bottomPanel.setModel(model);
    }

    /**
     * Set whether this component enabled or not.
     *
     * @param enabled true=this component enabled, otherwise false.
     */
    @Override
    public void setEnabled(boolean enabled) {
        // The old state is captured first so that the property change carries the previous value.
        // When the state does change, the picker button follows it. The final self-call then finds
        // the state already equal and returns at the early check, after firing its own property
        // change.
        boolean wasEnabled = isEnabled();
        super.setEnabled(enabled);
        firePropertyChange("enabled", wasEnabled, enabled);
        if (enabled == wasEnabled) {
            return;
        }
        pickerButton.setEnabled(enabled);
        setEnabled(enabled);
    }

    /**
     * Flags day numbers 1 to 31 to be painted in highlightColor. All flags are cleared first, then day
     * d sets index d-1, so {1, 15} sets indexes 0 and 14. Null clears all flags. A number outside
     * 1 to 31 throws ArrayIndexOutOfBoundsException after the earlier entries were already set.
     * Cells show the change at the next refreshDays.
     */
    public void setHightlightdays(int[] days, Color highlightColor) {
        color = highlightColor;
        for (int i = 0; i < unSelectItems.length; i++)
            unSelectItems[i] = false;
        for (int i = 0; days != null && i < days.length; i++)
            unSelectItems[days[i] - 1] = true;
    }

    /**
     * Uses the same mapping as setHightlightdays: flags are cleared, then day d sets index d-1,
     * and a number outside 1 to 31 throws after the earlier flags were already set.
     */
    public void setDisableddays(int[] days) {
        for (int i = 0; i < disableddays.length; i++)
            disableddays[i] = false;
        for (int i = 0; days != null && i < days.length; i++)
            disableddays[days[i] - 1] = true;
    }

    public void setDisabledWeekdays(int[] weekdays) {
        // The array is stored, not copied, so later changes made by the caller take effect at the
        // next refreshDays.
        disabledWeekdays = weekdays;
    }


    /**
     * Gets whether to show time
     *
     * @return true (if enabled), otherwise false
     */
    public boolean isShowTime() {
        return isShowTime;
    }

    /**
     * Set visibility of <code>timeSpinner</code>
     *
     * @param show true if showing time, otherwise false.
     */
    public void isShowTime(boolean show) {
        // Moves bottomPanel to the SOUTH of centerPanel, or removes it, and sets the popup's
        // preferred height: 257 with the time row and 217 without, a 40-pixel difference.
        // setPickerVisible copies this preferred size to popupMenu at the next opening.
        isShowTime = show;
        if (show) {
            datePanel.centerPanel.add(datePanel.bottomPanel, BorderLayout.SOUTH);
            datePanel.setPreferredSize(new Dimension(240, 257));
        } else {
            datePanel.centerPanel.remove(datePanel.bottomPanel);
            datePanel.setPreferredSize(new Dimension(240, 217));
        }
        datePanel.revalidate();
    }


    /**
     * Return the pattern of this picker.
     *
     * @return The current pattern of this picker
     */
    public String getPattern() {
        return pattern;
    }


    /**
     * Set the pattern of this picker.
     *
     * @param newPattern the new pattern of this picker
     */
    public void setPattern(String newPattern) {
        // The new string is stored before it is applied. If applyPattern rejects it, both
        // exceptions are swallowed; getPattern then reports the new string while the formatter
        // keeps the old one. Clearing and restoring the value makes the "value" listener run again
        // under the new pattern.
        pattern = newPattern;
        try {
            // Expects the value to be a Date or null; any other type raises ClassCastException,
            // which neither catch handles.
            Date currentValue = (Date) getValue();
            simpleDateFormat.applyPattern(newPattern);
            setValue(null);
            setValue(currentValue);
        } catch (NullPointerException e) {
        } catch (IllegalArgumentException e) {
        }
    }


    /**
     * @see javax.swing.JComponent#setLocale(java.util.Locale)
     */
    @Override
    public void setLocale(Locale newLocale) {
        super.setLocale(newLocale);
        locale = newLocale;

        // The value is read before the formatter is replaced, so a String value is parsed with the
        // old locale's formatter. If it does not parse, it stays a String and is set again as it
        // is.
        Object value = getValue();
        if (value instanceof String) {
		try {
			value = simpleDateFormat.parse((String) value);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        }
        // Rebuilt with the new locale and the same pattern. The value is then set again so that
        // its text is rendered with the new formatter.
        simpleDateFormat = new SimpleDateFormat(pattern, locale);

        setValue(value);

        // The bundle is reloaded, but the navigation tooltips and button texts are reset to the
        // same fixed Chinese labels that buildLayout uses, so they do not change with the locale.
        loadResourceBundle(locale);
        datePanel.lastMonth.setToolTipText("上一月");
        datePanel.nextMonth.setToolTipText("下一月");
        datePanel.currentDayButton.setText("确定");
        datePanel.clearButton.setText("清空");

        datePanel.resetTime.setToolTipText("重置");
        datePanel.curTime.setToolTipText("当前时间");

        // Header cells are refilled starting from the locale's first day of the week. DAY_OF_WEEK
        // values past 7 roll into the next week in a lenient calendar, so with Monday first (2),
        // index 6 gives 8, which is a Sunday.
        Calendar calendar = Calendar.getInstance(locale);

        int firstDay = calendar.getFirstDayOfWeek();
        SimpleDateFormat weekFormat = new SimpleDateFormat("EEE", locale);
        for (int indext = 0; indext < 7; indext++) {
            calendar.set(Calendar.DAY_OF_WEEK, firstDay + indext);
            datePanel.week[indext]
                    .setText(weekFormat.format(calendar.getTime()));
        }

        // Setting day 1 before stepping through the months keeps the lenient calendar from rolling
        // over. On the 31st, setting February would otherwise land in March and repeat a month
        // name.
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.MONTH, 1);
        Date shownTime = datePanel.calender.getTime();
        datePanel.month.removeAllItems();
        weekFormat = new SimpleDateFormat("MMMM", locale);
        for (int indext = 0; indext < 12; indext++) {
            calendar.set(Calendar.MONTH, indext);
            datePanel.month.addItem(weekFormat.format(calendar.getTime()));
        }
        // The selection is restored from calender's month because the rebuilt combo starts with
        // its first item selected.
        datePanel.calender.setTime(shownTime);
        datePanel.month.setSelectedIndex(datePanel.calender.get(Calendar.MONTH));
    }


    /**
     * Set the selection date
     *
     * @param date new select date
     */
    @Override
    public void setSelectDate(Date date) {
        // Routes through setValue, so the popup resyncs through the "value" listener. Null is
        // accepted, and the popup then loads the current time.
        setValue(date);
    }

   


    /**
     * Return the raw value of this component.
     *
     * @return the value of this component
     */
    public Object getRawValue() {
    	
        return getValue();
    }

    /**
     * Return the textfield of this component.
     *
     * @return the textfield of this component
     */
    public JFormattedTextField getTextField() {
        return this;
    }

    /**
     * Get whether this button is shown.
     *
     * @return true (if button showed), false otherwise.
     */
    public boolean isPickerButtonShown() {
        return pickerButtonShown;
    }

    /**
     * Set visibility of the button which will pop up the panel to select date.
     *
     * @param shown true if want the picker panel's button shown
     * otherwise false.
     */
    public void setPickerButtonShown(boolean shown) {
        // The early return keeps the button from being added twice. Showing adds it at EAST of
        // this field's BorderLayout, hiding removes it, and revalidate relays out in either case.
        if (pickerButtonShown == shown) {
            return;
        }
        pickerButtonShown = shown;
        if (shown) {
            add(pickerButton, BorderLayout.EAST);
        } else {
            remove(pickerButton);
        }
        revalidate();
    }

    /**
     * Get if the picker panel is popped up and visible to user.
     *
     * @return true if the picker panel is popped up and visible to user,
     * otherwise false.
     */
    public boolean isPickerVisible() {
        return isPickerVisible;
    }

    /**
     * setSelectDate of calendar in <code>datePanel</code> and make it visible
     * or not
     *
     * @param visible If it is true, the <code>datePanel</code> will show
     * date value; else hide date panel.
     */
    public void setPickerVisible(boolean visible) {
        // The guard keeps the listeners that call this with false, such as focusLost and
        // componentMoved, from touching a popup that is already hidden.
        if (isPickerVisible == visible) {
            return;
        }

        isPickerVisible = visible;
        if (isPickerVisible) {
            requestFocus();
            Date selectDate = null;
            // The popup is loaded from the value. A Long is taken as epoch milliseconds and a Date
            // is used directly. A String is parsed with the shared formatter; when it is longer
            // than 10 characters, only the part from index 11 on is parsed. Any other type, or a
            // failed parse, leaves the calendar as it was.
            Object value = getValue();
            if (value instanceof Long) {
                selectDate = new Date(((Long) value).longValue());
            } else if (value instanceof Date) {
                selectDate = (Date) value;
            } else if (value instanceof String) {
                try {
                    // Prints the raw String value and then the current pattern to standard output
                    // each time the popup opens with a String value.
                    System.out.println(value);
                    String currentPattern = simpleDateFormat.toPattern();
                    if(((String) value).length()>10)
                    value = ((String) value).substring(11);
                    System.out.println(currentPattern);
                    selectDate = simpleDateFormat.parse((String) value);
                } catch (ParseException e) {
			e.printStackTrace();
                }
            }

            // The calendar, year spinner and month combo follow the value. With isShowTime off,
            // the time spinners are zeroed instead of copied, which matches the midnight time that
            // the confirm paths write back.
            if (selectDate != null) {
                datePanel.calender.setTime(selectDate);
                datePanel.year.setValue(new Integer(datePanel.calender
                        .get(Calendar.YEAR)));
                datePanel.month
                        .setSelectedIndex(datePanel.calender.get(Calendar.MONTH));
                
                if (isShowTime) {
                    datePanel.hourSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.HOUR_OF_DAY)));
                    datePanel.minuteSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.MINUTE)));
                    datePanel.secondSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.SECOND)));                }
                else{
                	 datePanel.hourSpinner.setValue(new Integer(0));
                     datePanel.minuteSpinner.setValue(new Integer(0));
                     datePanel.secondSpinner.setValue(new Integer(0));
                }
            }
            // A forced refresh redraws the day cells even when calender matches the last rendered
            // time, because the selected value can change without calender's time changing.
            datePanel.refreshDays(true);

            /*
             * Compute the popup menu's location
             */
            Point location = PopupPlacement.computePopupLocation(datePicker, datePanel);

            /*
             * Pop up the menu of calendar
             */

            popupMenu.setSize(datePanel.getSize());
            // popupMenu borrows datePanel's size only so that getPopup sizes its window to fit the
            // panel. It is then shrunk to zero so it takes no space once datePanel is placed
            // beside it.
            popupMenu.setPreferredSize(datePanel.getPreferredSize());
            popup = popupFactory.getPopup(datePicker, popupMenu, location.x, location.y);
            popupMenu.setSize(new Dimension(0, 0));
            popupMenu.setPreferredSize(new Dimension(0, 0));
            // When the factory hosts popupMenu in a JPanel, popupMenu is moved to NORTH of that
            // panel and datePanel is put in CENTER, so datePanel becomes the visible content.
            // Adding datePanel there also takes it out of any earlier popup's panel.
            if (popupMenu.getParent() instanceof JPanel) {
                JPanel parentPanel = (JPanel) popupMenu.getParent();
                parentPanel.remove(popupMenu);
                if (parentPanel.getLayout() instanceof BorderLayout) {
                    parentPanel.add(popupMenu, BorderLayout.NORTH);
                    parentPanel.add(datePanel, BorderLayout.CENTER);
                } else if (parentPanel.getLayout() instanceof JRootPane) {
                    parentPanel.add(popupMenu);
                    parentPanel.add(datePanel);
                }
            }
            datePanel.setPopupShown(true);
            popup.show();

            isPickerVisible = true;
            requestFocus();
        } else {
            // Only a showing panel is closed, so hide is never called on a popup that was not
            // shown. The month drop-down is closed first so its own popup does not outlive the
            // picker.
            if (datePanel.isShowing()) {
                datePanel.month.hidePopup();
                datePanel.setPopupShown(false);
                popup.hide();
            }
            // The flag is cleared even when the panel was not showing, so the flag and the real
            // visibility agree afterwards.
            isPickerVisible = false;
            requestFocus();
        }
    }


    /**
     * Holds the popup content and the working calendar, calender, that every navigation control
     * edits. refreshDays renders calender's month into 42 day cells, and the confirm paths write
     * calender back into the field's value. As an AWTEventListener it closes the popup on mouse
     * presses outside it.
     */
    class DatePanel extends JPanel implements AWTEventListener, MouseListener {

        /**
         * top panel of this picker
         */
        private GradientIconPanel topPanel;

        /**
         * center panel of this picker
         */
        private JPanel centerPanel;

        /**
         * panel containing the day panel of this picker
         */
        private JPanel dayPanel;

        /**
         * bottom panel hosting the clock and the time spinners of the picker
         */
        private GradientIconPanel bottomPanel;

        /**
         * button panel to host the OK button of this picker
         */
        private GradientIconPanel buttonPanel;

        /**
         * button to confirm the selection
         */
        private JButton currentDayButton;
        /**
         * Clears the field's value and closes the popup; its text is set in buildLayout.
         */
        private JButton clearButton;


        /**
         * button to show next month's calendar
         */
        private JButton nextMonth;

        /**
         * button to show last month's calendar
         */
        private JButton lastMonth;

        /**
         * combo box to list months
         */
        private JComboBox month;

        /**
         * spinner to hold the year.
         */
        private JSpinner year;

        /**
         * array with as many components as there are
         * days of the week, containing labels with the corresponding name
         */
        private JTextField[] week = new JTextField[7];

        /**
         * array of DayCell representing the days in the panel
         */
        private DayCell[] days = new DayCell[42];

        /**
         * Analog clock drawn from the three time spinners, which push their values into it
         * whenever they change.
         */
        private ClockFace timePanel;

        /**
         * The SpinnerNumberModels bound hours to 0-23 and minutes and seconds to 0-59, so values
         * copied in from a Calendar always fit.
         */
        private JSpinner hourSpinner;

        private JSpinner minuteSpinner;
        private JSpinner secondSpinner;

        /**
         * Zeroes the clock and the spinners without touching the field's value.
         */
        private JButton resetTime;

        /**
         * Loads the current time into the clock and the spinners without committing it to the
         * field.
         */
        private JButton curTime;

        /**
         * Working calendar shared by the month combo, year spinner, navigation buttons, day cells
         * and confirm button. It is created with the field's locale, but the confirm and
         * current-time buttons replace it with a Calendar.getInstance() in the default locale.
         */
        private Calendar calender = Calendar.getInstance(locale);
        /**
         * a calendar instance that reflects the days rendered in the panel
         */
        private Calendar renderedCalendar;

        /**
         * a calendar object storing the current date
         */
        private Calendar todayCalendar = Calendar.getInstance(locale);

        public DatePanel() {
            buildLayout();
        }

        /**
         * Initialize this panel
         */
        private void buildLayout() {
            addMouseListener(this);

            setLayout(new BorderLayout());

            // Both branches set 240 by 100; isShowTime later changes the height to 257 or 217.
            if (isShowTime) {
                setPreferredSize(new Dimension(240, 100));
            } else {
                setPreferredSize(new Dimension(240, 100));
            }
            setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED,
                    Color.white, Color.gray,
                    Color.darkGray, Color.gray));
            centerPanel = new JPanel(new BorderLayout());
            bottomPanel = new GradientIconPanel(new Color(194, 220, 193), new Color(255, 255, 255), 2, 2);
            dayPanel = new JPanel();
            // Seven rows of seven: one header row of weekday names, followed by 42 day cells,
            // which make six weeks.
            dayPanel.setLayout(new GridLayout(7, 7));

            // button panel
            buttonPanel = new GradientIconPanel(new Color(255, 255, 255), new Color(164, 163, 190), 2, 2);

            // month and year navigation components
            lastMonth = new JButton();
            month = new JComboBox();
            year = new JSpinner();

            // Gives the year editor a plain "#" pattern so that a four-digit year is shown without
            // a grouping separator. The editor is unfocusable, so the year changes only through
            // the spinner arrows.
            JFormattedTextField yearEditor = ((JSpinner.DefaultEditor) year.getEditor()).getTextField();
            NumberFormatter fmt = new NumberFormatter(new DecimalFormat("#"));
            DefaultFormatterFactory factory = new DefaultFormatterFactory(fmt);
            yearEditor.setFormatterFactory(factory);

            yearEditor.setFocusable(false);
            nextMonth = new JButton();
            currentDayButton = new JButton();
            clearButton = new JButton();

            timePanel = new ClockFace();

            // The spinners start at calender's time of construction, within valid hour, minute and
            // second ranges.
            hourSpinner = new JSpinner(new SpinnerNumberModel(calender
                    .get(Calendar.HOUR_OF_DAY), 0, 23, 1));
            minuteSpinner = new JSpinner(new SpinnerNumberModel(calender.get(Calendar.MINUTE),
                    0, 59, 1));
            secondSpinner = new JSpinner(new SpinnerNumberModel(calender.get(Calendar.SECOND),
                    0, 59, 1));

            resetTime = new BorderAwareButton(1);
            curTime = new BorderAwareButton(1);

            // Only the confirm button can take focus; PickerListener.focusLost lists it, datePanel
            // and the picker button as targets that do not close the popup.
            lastMonth.setFocusable(false);
            month.setFocusable(false);
            year.setFocusable(false);
            nextMonth.setFocusable(false);
            currentDayButton.setFocusable(true);
            clearButton.setFocusable(false);

            hourSpinner.setFocusable(false);
            ((JSpinner.DefaultEditor) hourSpinner.getEditor()).getTextField().setFocusable(false);
            minuteSpinner.setFocusable(false);
            ((JSpinner.DefaultEditor) minuteSpinner.getEditor()).getTextField().setFocusable(false);
            secondSpinner.setFocusable(false);
            ((JSpinner.DefaultEditor) secondSpinner.getEditor()).getTextField().setFocusable(false);
            resetTime.setFocusable(false);
            curTime.setFocusable(false);

            lastMonth.setOpaque(false);
            nextMonth.setOpaque(false);
            currentDayButton.setOpaque(false);
            clearButton.setOpaque(false);

            // Builds the month names the same way setLocale does: day 1 is set first so that
            // stepping through months in a lenient calendar never rolls into the next month.
            Calendar monthCalendar = Calendar.getInstance(locale);
            monthCalendar.set(Calendar.DATE, 1);
            monthCalendar.set(Calendar.MONTH, 1);
            SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM", locale);
            for (int indext = 0; indext < 12; indext++) {
                monthCalendar.set(Calendar.MONTH, indext);
                month.addItem(monthFormat.format(monthCalendar.getTime()));
            }
            month.setSelectedIndex(calender.get(Calendar.MONTH));
            // Twelve rows, so the drop-down lists every month without scrolling.
            month.setMaximumRowCount(12);
            month.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                    // Only calender's month is changed here; its year and day of month stay as
                    // they were.
                    calender.set(Calendar.MONTH, month.getSelectedIndex());
                    refreshDays(false);
               
				
			}});        
            
            lastMonth.setIcon(new ImageIcon(super.getClass().getResource
                    ("/com/elvetro/components/resources/images/previous" +
                            ".png")));
            lastMonth.setToolTipText("上一月");
            lastMonth.setMargin(new Insets(2, 2, 2, 2));
            lastMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                    
                        
                    // Steps back one month, wrapping from January (index 0) to December (11)
                    // without changing calender's year.
                    int selectedIndex = month.getSelectedIndex();
                    if (selectedIndex == 0) {
                        selectedIndex = 11;
                    } else {
                        selectedIndex--;
                    }
                    month.setSelectedIndex(selectedIndex);
                    calender.set(Calendar.MONTH, selectedIndex);
                    refreshDays(false);
                
				
			}});        
            
            nextMonth.setIcon(new ImageIcon(super.getClass().getResource
                    ("/com/elvetro/components/resources/images/next.png")));
            nextMonth.setToolTipText("下一月");
            nextMonth.setMargin(new Insets(2, 2, 2, 2));
            nextMonth.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                    
                        
                    // Steps forward one month, wrapping from index 11 to 0 while the year stays as
                    // it is.
                    int selectedIndex = month.getSelectedIndex();
                    if (selectedIndex == 11) {
                        selectedIndex = 0;
                    } else {
                        selectedIndex++;
                    }
                    month.setSelectedIndex(selectedIndex);
                    calender.set(Calendar.MONTH, selectedIndex);
                    refreshDays(false);
               
			}});   

            year.setValue(new Integer(calender.get(Calendar.YEAR)));
            
            year.addChangeListener(new ChangeListener() {
 	       			   public void stateChanged(javax.swing.event.ChangeEvent e) {
 	       				         // The spinner's value is copied into calender through its string
 	       				         // form. refreshDays(false) then redraws only if calender's time
 	       				         // differs from the last rendering.
 	       				         Object value = year.getValue();
 	       				         calender.set(Calendar.YEAR,
 	                    Integer.parseInt(value.toString()));
 	                refreshDays(false);
 	       			   }
 	       	   });             

            // components of the button panel
            currentDayButton.setText("确定");
            currentDayButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                
                        
                    // calender is replaced by the current moment, so the confirm button commits
                    // today's date with the spinner time. For example, spinners at 8, 30 and 0
                    // give today at 08:30:00, and with isShowTime off the time is midnight. Any
                    // month or year chosen in the popup is dropped by this reset.
                    calender = Calendar.getInstance();
                    if (isShowTime) {
                        datePanel.calender.set(Calendar.HOUR_OF_DAY, new Integer(hourSpinner.getValue().toString()).intValue());
                        datePanel.calender.set(Calendar.MINUTE, new Integer(minuteSpinner.getValue().toString()).intValue());
                        datePanel.calender.set(Calendar.SECOND, new Integer(secondSpinner.getValue().toString()).intValue());
                    } else {
                        datePanel.calender.set(Calendar.HOUR_OF_DAY, 0);
                        datePanel.calender.set(Calendar.MINUTE, 0);
                        datePanel.calender.set(Calendar.SECOND, 0);
                    }

                    // Order: setValue, then commitEdit, then hide, then notify. The value is
                    // stored before listeners run, so they read the new time. A ParseException
                    // from commitEdit is only printed.
                    setValue(datePanel.calender.getTime());
  
                    try {
						commitEdit();
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
                    setPickerVisible(false);
                    fireNewDateEvent();
                       
				
			}});        
            
          

            clearButton.setText("清空");
            clearButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                    
                        
                    // A null value makes propertyChange load the current time into the popup, and
                    // listeners are still sent "New Date".
                    setValue(null);

                    setPickerVisible(false);
                    fireNewDateEvent();
               
				
			}});               

            // The clock starts from calender's construction time, matching the spinners' initial
            // values.
            timePanel.setHour(calender.get(Calendar.HOUR_OF_DAY));
            timePanel.setMinute(calender.get(Calendar.MINUTE));
            timePanel.setSecond(calender.get(Calendar.SECOND));

            hourSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
                    
                        
                    // Each spinner pushes its value into the clock as it changes. Every path that
                    // sets a spinner, including propertyChange and the reset and current-time
                    // buttons, therefore also moves the clock hands.
                    Object value = hourSpinner.getValue();
                    timePanel.setHour(Integer.parseInt(value.toString()));
               
				
			}});     
                

            minuteSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
                
                        
                    Object value = minuteSpinner.getValue();
                    timePanel.setMinute(Integer.parseInt(value.toString()));
                }
				
			});       
            secondSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(javax.swing.event.ChangeEvent e) {
                
                        
                    Object value = secondSpinner.getValue();

                    timePanel.setSecond(Integer.parseInt(value.toString()));

                }
				
			});       
            

            resetTime.setIcon(new ImageIcon(super.getClass().getResource
                    ("/com/elvetro/components/resources/images/timeReset" +
                            ".png")));
            resetTime.setToolTipText("重置");
            resetTime.setMargin(new Insets(2, 5, 2, 5));
            resetTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                    
                        
                    timePanel.setHour(0);
                    timePanel.setMinute(0);
                    timePanel.setSecond(0);
                    hourSpinner.setValue(new Integer(0));
                    minuteSpinner.setValue(new Integer(0));
                    secondSpinner.setValue(new Integer(0));
                
				
			}});        
            
            

            curTime.setIcon(new ImageIcon(super.getClass().getResource
                    ("/com/elvetro/components/resources/images/timeNow.png")));

            curTime.setToolTipText("设置当前时间");
            curTime.setMargin(new Insets(2, 5, 2, 5));
            curTime.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                 
                        
                    // calender is replaced by the current moment. Inside this panel,
                    // datePanel.calender and calender name the same field, so the clock and the
                    // spinners receive the same hour, minute and second.
                    calender = Calendar.getInstance();
                    timePanel.setHour(calender.get(Calendar.HOUR_OF_DAY));
                    timePanel.setMinute(calender.get(Calendar.MINUTE));
                    timePanel.setSecond(calender.get(Calendar.SECOND));
                    hourSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.HOUR_OF_DAY)));
                    minuteSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.MINUTE)));
                    secondSpinner.setValue(new Integer(datePanel.calender
                            .get(Calendar.SECOND)));
                    

					
				
			}});        
            

            (bottomPanel).setLayout(new GridBagLayout());

            (bottomPanel).add(timePanel, new GridBagConstraints
                    (0, 0, 2, 2, 0, 0, GridBagConstraints.CENTER,
                            GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0,
                            0));
            (bottomPanel).add(hourSpinner, new GridBagConstraints(2, 0, 1
                    , 2, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE,
                    new Insets(2, 2, 2, 2), 0, 0));
            (bottomPanel).add(minuteSpinner, new GridBagConstraints(3, 0, 1
                    , 2, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE,
                    new Insets(2, 2, 2, 2), 0, 0));
            (bottomPanel).add(secondSpinner, new GridBagConstraints(4, 0, 1
                    , 2, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE,
                    new Insets(2, 2, 2, 2), 0, 0));
            (bottomPanel).add(curTime, new GridBagConstraints(5, 0, 1,
                    1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
            (bottomPanel).add(resetTime, new GridBagConstraints(5, 1,
                    1, 1, 0, 0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

            // Confirm and clear sit side by side in the button panel, which is placed at SOUTH of
            // datePanel.
            buttonPanel.add(currentDayButton);
            buttonPanel.add(clearButton);
            
            // bottomPanel starts at NORTH of centerPanel; isShowTime(true) later moves it to
            // SOUTH.
            centerPanel.add(bottomPanel, BorderLayout.NORTH);


            add(centerPanel, BorderLayout.NORTH);

            add(buttonPanel, BorderLayout.SOUTH);
         
            // The cells must exist before refreshDays fills them.
            createDayCells();
            refreshDays(false);

        }

        /**
         * refresh the displayed Calendar
         *
         * @param force If it is true, always refresh the calendar;
         else refresh only when the displayed calendar changed.
         */
        private void refreshDays(boolean force) {
            // skip if the rendered calendar already shows the current one
            if (!force && renderedCalendar != null &&
                    renderedCalendar.getTime().equals(calender.getTime())) {
                return;
            }

            /**
             * temporary calendar instance used for various operations
             */
            Calendar dayCalendar = Calendar.getInstance(locale);

            /**
             * the cell index of the first day of this month
             */
            int firstPos;

            // dayCalendar is moved to the first of calender's month to find out which weekday the
            // month starts on.
            dayCalendar.set(calender.get(Calendar.YEAR),
                    calender.get(Calendar.MONTH), 1);

            // firstPos is the column of day 1 relative to the locale's first day of the week. With
            // Monday first (2) and a month starting on Wednesday (4), 4 - 2 gives cell 2. A month
            // starting on Sunday (1) gives -1, which is mapped to 6. With Sunday first the
            // difference is never negative.
            firstPos = (dayCalendar.get(Calendar.DAY_OF_WEEK) -
                    dayCalendar.getFirstDayOfWeek() == -1 ? 6 : dayCalendar
                    .get(Calendar.DAY_OF_WEEK) - dayCalendar.getFirstDayOfWeek());
            /**
             * number of days in this month
             */
            int maxDay = calender.getActualMaximum(Calendar.DAY_OF_MONTH);

            calender.get(Calendar.DAY_OF_MONTH);
            // dayNum advances only on in-month cells, so it runs from 1 to the month's length.
            // With firstPos 6 and 31 days, cells 6 to 36 are numbered and the rest stay blank.
            int dayNum = 1;

            Color highlightColor = Color.cyan;

            boolean isCurrentTime = false;

            boolean isSameDay = false;

            boolean isSelected = false;

            int tally = 0;
            boolean isWeekEnd = false;

            Calendar todayMidnight = Calendar.getInstance(locale);
            todayMidnight.set(todayCalendar.get(Calendar.YEAR),
                    todayCalendar.get(Calendar.MONTH),
                    todayCalendar.get(Calendar.DATE),
                    0, 0, 0);

            Calendar displayedMidnight = Calendar.getInstance(locale);
            displayedMidnight.set(calender.get(Calendar.YEAR),
                    calender.get(Calendar.MONTH),
                    calender.get(Calendar.DATE),
                    0, 0, 0);
            for (int i = 0; i < days.length; i++) {
                isCurrentTime = false;

                isSameDay = false;

                isSelected = false;

                tally = 0;
                isWeekEnd = false;

                dayCalendar.set(calender.get(Calendar.YEAR), calender.get(Calendar.MONTH),
                        dayNum, 0, 0, 0);

                if (dayCalendar.getTime().equals(todayMidnight.getTime())) {
                    isCurrentTime = true;
                }

                // Only the day of month is compared, so the cell whose number equals today's day
                // is flagged in every displayed month. todayCalendar is set when the panel is
                // built and is not refreshed here.
                if (todayCalendar.get(Calendar.DATE) == dayNum) {
                    isSameDay = true;
                }

                // The field's value is read again for each of the 42 cells and converted the same
                // way as in propertyChange: a Long as milliseconds, a Date as it is, and a String
                // parsed from index 11 on when it is longer than 10 characters.
                Object value = getValue();
                Date selectDate = null;

                if (value != null && value.toString().length() > 0) {
                    if (value instanceof Long) {
                        selectDate = new Date(((Long) value).longValue());
                    } else if (value instanceof Date) {
                        selectDate = (Date) value;
                    } else if (value instanceof String) {
                        // Support String type
                        try {
                            System.out.println(value);
                            String currentPattern = simpleDateFormat.toPattern();
                            if(((String) value).length()>10)
                            value = ((String) value).substring(11);
                            System.out.println(currentPattern);
                            System.out.println(value);
                            selectDate = simpleDateFormat.parse((String) value);
                        } catch (ParseException e) {
					e.printStackTrace();
                        }
                    }
                } else {
                    selectDate = null;
                }
                // A cell is selected only when the value's year and month equal calender's and its
                // day equals this cell's number.
                if (selectDate != null) {
                    Calendar selectCalendar = Calendar.getInstance(locale);
                    selectCalendar.setTime(selectDate);
                    if ((selectCalendar.get(Calendar.YEAR) == calender.get(Calendar.YEAR)) &&
                            (selectCalendar.get(Calendar.MONTH) == calender.get
                                    (Calendar.MONTH)) &&
                            (selectCalendar.get(Calendar.DATE) ==
                            dayNum)) {
                        isSelected = true;
                    }

                }

                // Saturday and Sunday count as the weekend whatever the locale's first day of the
                // week is.
                if ((dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) ||
                        (dayCalendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY))
                    isWeekEnd = true;

                // Only cells inside the month get a number and are enabled; disabledWeekdays can
                // then switch them off. unSelectItems[dayNum - 1] stays in range because dayNum
                // runs from 1 to the month's length, which is at most 31.
                if (i >= firstPos && i < firstPos + maxDay) {
                    days[i].setDayState(dayNum + "", isCurrentTime, isSameDay,
                            isSelected, unSelectItems[dayNum - 1],
                            isWeekEnd, null);
                    days[i].setEnabled(true);
                    for (int j = 0; disabledWeekdays != null && j < disabledWeekdays.length; j++) {
                        if (dayCalendar.get(Calendar.DAY_OF_WEEK) == disabledWeekdays[j]) {
                            days[i].setEnabled(false);
                            break;
                        }
                    }
                    dayNum++;
                } else {
                    // Blank cells are disabled, which keeps DayCell.mouseReleased from ever
                    // parsing an empty day number.
                    days[i].setDayState("", false, false, false, false, false, null);

                    days[i].setEnabled(false);
                }

            }

            // Save current rendered calendar
            if (renderedCalendar == null) {
                // renderedCalendar records calender's time so that the next unforced call can skip
                // when nothing has changed.
                renderedCalendar = Calendar.getInstance(locale);
            }
            renderedCalendar.setTime(calender.getTime());
        }

        /**
         * create the DayCells for this Panel
         */
        private void createDayCells() {

            // Headers use abbreviated day names starting from the locale's first day of the week.
            // A lenient calendar rolls DAY_OF_WEEK values past 7 into the next week, so with
            // Monday first (2), index 6 gives 8, which is a Sunday.
            Calendar calendar = Calendar.getInstance(locale);
            int firstDay = calendar.getFirstDayOfWeek();
            SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", locale);
            for (int indext = 0; indext < 7; indext++) {

                calendar.set(Calendar.DAY_OF_WEEK, firstDay + indext);
                week[indext] = new JTextField(dayNameFormat.format(calendar.getTime()));

                week[indext].setFocusable(false);
                week[indext].setEditable(false);
                week[indext].setOpaque(false);
                week[indext].setBorder(null);
                week[indext].setHorizontalAlignment(JTextField.CENTER);
                week[indext].setName("Header" + indext);

                dayPanel.add(week[indext]);
            }

            // 42 cells are enough for a 31-day month that starts in the last column: 6 + 31 = 37
            // cells.
            for (int indext = 0; indext < 42; indext++) {
                days[indext] = new DayCell();
                days[indext].setFocusable(false);
                days[indext].setBackground(Color.cyan);
                days[indext].setOpaque(true);
                dayPanel.add(days[indext]);

            }

        }

        /**
         * no action when mouse listener register this panel.
         *
         * @param e no used
         */
        @Override
        public void mouseClicked(MouseEvent e) {
        }

        /**
         * no action when mouse listener register this panel.
         *
         * @param e no used
         */
        @Override
        public void mouseEntered(MouseEvent e) {
        }

        /**
         * no action when mouse listener register this panel.
         *
         * @param e no used
         */
        @Override
        public void mouseExited(MouseEvent e) {
        }

        /**
         * no action when mouse listener register this panel.
         *
         * @param e no used
         */
        @Override
        public void mousePressed(MouseEvent e) {
        }

        /**
         * no action when mouse listener register this panel.
         *
         * @param e no used
         */
        @Override
        public void mouseReleased(MouseEvent e) {
        }

        @Override
		public void eventDispatched(AWTEvent e) {

            // Events from the month combo's drop-down are ignored. They are found by "ComboPopup"
            // in the toString of the source or of a scroll pane's parent, because that list is not
            // inside datePanel's tree and a click there would otherwise close the picker.
            Object source = e.getSource();
            if ((source.toString().indexOf("ComboPopup") != -1)) {
                return;
            } else if ((source instanceof JScrollPane) && ((JScrollPane) source).getParent().toString().indexOf("ComboPopup") != -1) {
                return;
            }

            /*
             * Switch on the event ID
             */
            switch (e.getID()) {
                case MouseEvent.MOUSE_PRESSED:
                    // Only a mouse press or wheel event whose source lies outside both this field
                    // and datePanel closes the popup; all other event types pass through
                    // untouched.
                    if (!containsComponent(datePicker, source) && !containsComponent(datePanel, source)) {
                        /*
                         * Mouse was pressed outside of the date picker, hide
                         * the picker.
                         */
                        setPickerVisible(false);
                    } else {
                        return;
                    }

                    break;

                case MouseEvent.MOUSE_WHEEL:
                    if (!containsComponent(datePicker, source) && !containsComponent(datePanel, source)) {
                        /*
                         * Mouse was scrolled outside of the date picker, hide
                         * the picker.
                         */
                        setPickerVisible(false);
                    } else {
                        return;
                    }

                    break;
                default:
            }

        }

        /**
         * @param container The container to check for the component.
         * @param component    The component to check for
         * @return <code>true</code> if <code>container</code> contains
         * <code>component</code>, <code>false</false> otherwise.
         */
        private boolean containsComponent(Container container, Object component) {
            // Depth-first search: the result is true when the object is the container itself or
            // any of its descendants.
            if (container == component) {
                return true;
            }
            for (int i = 0; i < container.getComponentCount(); i++) {
                if (container.getComponent(i) == component) {
                    return true;
                }
                if (container.getComponent(i) instanceof Container) {
                    if (containsComponent((Container) container.getComponent(i),
                            component)) {
                        return true;
                    }
                }
            }
            return false;
        }

        public void setPopupShown(boolean shown) {

        }

        /**
         * Inner class extending <code>JComponent</code> used by
         * <code>DatePanel</code> to represent individual days.
         */
        private class DayCell extends JComponent implements MouseListener {

            /**
             * if this day is the current time
             */
            boolean isCurrentTime = false;
            /**
             * if this day is current day
             */
            boolean isCurrentDay = false;
            /**
             * if this day is selected
             */
            boolean isSelected = false;
            /**
             * if this day unselectable
             */
            boolean unSelectAble = false;
            /**
             * if thit day is a weekend
             */
            boolean isWeekEnd = false;
            /**
             * the tip word should be showed
             */
            boolean hasToolTip = false;
            /**
             * whether it is hovered
             */
            boolean hovered = false;
            /**
             * whether it is pressed
             */
            boolean pressed = false;
            /**
             * the number of this day
             */
            String dayNum = "";

            /**
             * Constructs a <code>DayCell</code> representing
             * the specified day number.
             * <p/>
             *
             * @param dayNum the day number
             */
            public DayCell(String dayNum) {
                this.dayNum = dayNum;
                init();
            }

            /**
             * Constructs a <code>DayCell</code>
             * <p/>
             */
            public DayCell() {
                init();
            }

            /**
             * Sets the number of the day represented and repaints this
             * <code>DayCell</code>.
             *
             * @param dayNum the new day number
             */
            public void setDayNumber(String dayNum) {
                this.dayNum = dayNum;
                repaint();
            }

            /**
             * Gets the day number represented
             *
             * @return int the day number
             */
            public int getDayNumber() {
                // Throws NumberFormatException for a blank cell, whose dayNum is the empty string.
                return new Integer(dayNum).intValue();
            }

            /**
             * Sets the <code>DayCell</code> with new day settings and repaints.
             *
             * @param dayNum        the day number
             * @param isCurrentTime if the day is current day which is
             *                      decided by year, month, day, hour, minute.
             * @param isCurrentDay  if the day is current day which is decided
             *                      by day.
             * @param isSelected    whether the day is selected
             * @param unSelectAble  whether the day is highlighted as unselectable
             * @param isWeekEnd     whether the day is weekend
             * @param toolTip   the tool tip to show
             */
            public void setDayState(String dayNum, boolean isCurrentTime,
                                    boolean isCurrentDay, boolean isSelected, boolean unSelectAble,
                                    boolean isWeekEnd, String toolTip) {
                // Replaces every state flag at once and clears hover and pressed, so a refreshed
                // cell never keeps the look left by an earlier mouse gesture. A null tooltip
                // removes the tip and its marker dot.
                this.dayNum = dayNum;
                this.isCurrentTime = isCurrentTime;
                this.isCurrentDay = isCurrentDay;
                this.isSelected = isSelected;
                this.unSelectAble = unSelectAble;
                this.isWeekEnd = isWeekEnd;
                this.hasToolTip = (toolTip != null);
                setToolTipText(toolTip);
                hovered = false;
                pressed = false;
                repaint();
            }

            /**
             * Sets the <code>DayCell</code> if the day is current day including
             * time.
             *
             * @param isCurrentTime the new state
             */
            public void setCurrentTime(boolean isCurrentTime) {
                this.isCurrentTime = isCurrentTime;
                repaint();
            }

            /**
             * Set the <code>DayCell</code> if the day is selected.
             *
             * @param isSelected the new state
             */
            public void setSelected(boolean isSelected) {
                this.isSelected = isSelected;
                repaint();
            }

            /**
             * Set the <code>DayCell</code> if the day is current day.
             *
             * @param isCurrentDay the new state
             */
            public void setCurrentDay(boolean isCurrentDay) {
                this.isCurrentDay = isCurrentDay;
                repaint();
            }

            /**
             * Set the <code>DayCell</code> if the day is available.
             *
             * @param unSelectAble the available state
             */
            public void setUnSelectable(boolean unSelectAble) {
                this.unSelectAble = unSelectAble;
                repaint();
            }

            /**
             * Set the <code>DayCell</code> with weekend show
             *
             * @param isWeekEnd if the day is weekend.
             */
            public void setWeekEnd(boolean isWeekEnd) {
                this.isWeekEnd = isWeekEnd;
                repaint();
            }

            /**
             * Initialize the <code>DayCell</code>. Size and <code>MouseListener</code>.
             */
            private void init() {
                // Only an initial size; dayPanel's GridLayout assigns the real bounds.
                setSize(30, 30);
                addMouseListener(this);
            }

            /**
             * Paints <code>this</code>.
             * <p/>
             *
             * @param graphics the <code>Graphics</code> context in which to paint
             */
            @Override
            public void paintComponent(Graphics graphics) {
                // Painting is done in layers, each over the last: white base; tinted fill, pale
                // green on weekends; the selected frame and check mark; the current-time marker;
                // the tooltip dot; the day number; the ring for highlighted days; today's outline;
                // and finally the hover bevel.
                super.paintComponent(graphics);
                Graphics2D g2d = (Graphics2D) graphics;
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

                /*
                 * Fill the background.
                 */
                g2d.setColor(Color.white);
                g2d.fillRect(0, 0, getWidth(), getHeight());

                g2d.setColor(new Color(250, 250, 255));
                if (isWeekEnd)
                    g2d.setColor(new Color(220, 255, 220));
                // The fill stops one pixel short on the right and bottom, leaving a white line
                // between neighbouring cells.
                g2d.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
                if (isSelected) {
                    g2d.setColor(Color.black);
                    g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
                    g2d.setColor(new Color(255, 255, 210));
                    g2d.fillRect(2, 2, getWidth() - 4, getHeight() - 4);
                    g2d.setColor(Color.red);

                    // The check mark is two parallel strokes anchored 7 pixels above the bottom:
                    // down 4 and right 2, then up 6 and right 3. On a 30-pixel cell it starts at
                    // (2, 23).
                    int x1 = 2;
                    int y1 = getHeight() - 7;
                    g2d.drawLine(x1, y1, x1 + 2, y1 + 4);
                    g2d.drawLine(x1 + 2, y1 + 4, x1 + 5, y1 - 2);
                    g2d.drawLine(x1 + 1, y1, x1 + 3, y1 + 4);
                    g2d.drawLine(x1 + 3, y1 + 4, x1 + 6, y1 - 2);
                    g2d.setColor(new Color(255, 255, 200));
                }

                if (isCurrentTime) {
                    // The marker's 8-pixel square starts half the cell height in from the right
                    // edge, at (15, 15) on a 30 by 30 cell. Two diagonals and a cross are drawn,
                    // then a 7-pixel disc in the previous color, then a 5-pixel red disc on top.
                    int x = getWidth() - getHeight() / 2;
                    int y = getHeight() / 2;
                    int offset = 8;
                    Color oldColor = g2d.getColor();
                    g2d.setColor(new Color(255, 100, 100));
                    g2d.drawLine(x + 1, y + 1, x + offset - 1, y + offset - 1);
                    g2d.drawLine(x + offset - 1, y + 1, x + 1, y + offset - 1);
                    g2d.drawLine(x + offset / 2, y,
                            x + offset / 2, y + offset);
                    g2d.drawLine(x, y + offset / 2,
                            x + offset, y + offset / 2);
                    g2d.setColor(oldColor);
                    g2d.fillOval(x + 1, y + 1, 7, 7);
                    g2d.setColor(new Color(255, 100, 100));
                    g2d.fillOval(x + 2, y + 2, 5, 5);

                }
                if (hasToolTip) {
                    Color oldColor = g2d.getColor();
                    // The tooltip dot is an 8 by 4 oval centred horizontally, 7 pixels above the
                    // bottom edge.
                    int x = (getWidth() / 2) - 4;
                    int y = getHeight() - 7;
                    g2d.setColor(new Color(180, 180, 255));
                    g2d.fillOval(x, y, 8, 4);
                    g2d.setColor(oldColor);
                }
                // Text color priority: blue bold when selected; otherwise the highlight color for
                // flagged days or black, with light gray overriding both on a disabled cell.
                if (isSelected) {
                    g2d.setColor(Color.blue);
                    g2d.setFont(new Font("Dialog", Font.BOLD, 11));
                } else {
                    g2d.setFont(new Font("Dialog", Font.PLAIN, 11));
                    if (unSelectAble)
                        g2d.setColor(color);
                    else
                        g2d.setColor(Color.black);

                    if (!isEnabled())
                        g2d.setColor(Color.lightGray);
                }
                FontMetrics fm = g2d.getFontMetrics();
                // A pressed cell shifts its text one pixel right and down so it looks sunk. A
                // disabled cell draws the number twice, a lighter copy and a darker one shifted
                // one pixel up and left, which gives an engraved look.
                if (pressed && !dayNum.equals("")) {
                    g2d.drawString(dayNum, (getWidth() - fm.stringWidth
                            (dayNum)) / 2 + 1, fm.getAscent() + 3);
                } else {
                    if (isEnabled()) {
                        g2d.drawString(dayNum, (getWidth() - fm.stringWidth
                                (dayNum)) / 2, fm.getAscent() + 2);
                    } else {
                        g2d.setColor(Color.lightGray.brighter());
                        g2d.drawString(dayNum, (getWidth() -
                                fm.stringWidth(dayNum)) / 2, fm.getAscent() + 2);

                        g2d.setColor(Color.lightGray.darker());
                        g2d.drawString(dayNum, (getWidth() -
                                fm.stringWidth(dayNum)) / 2 - 1, fm.getAscent
                                () + 2 - 1);


                    }

                }
                // The ring's width is the width of "00" plus 6 pixels, so one-digit and two-digit
                // days get the same ring. Pressing moves the ring one pixel down and right, like
                // the text.
                if (unSelectAble) {
                    g2d.setColor(Color.lightGray);
                    if (pressed)
                        g2d.drawOval((getWidth() - g2d.getFontMetrics().stringWidth("00")) / 2 - 4 + 1, 3, g2d.getFontMetrics().stringWidth("00") + 6, g2d.getFontMetrics().getHeight());
                    else
                        g2d.drawOval((getWidth() - g2d.getFontMetrics().stringWidth("00")) / 2 - 4, 2, g2d.getFontMetrics().stringWidth("00") + 6, g2d.getFontMetrics().getHeight());
                }
                // Today's outline is skipped on the selected cell because that cell already has a
                // black frame.
                if (isCurrentDay && !isSelected) {
                    g2d.setColor(Color.lightGray);
                    g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
                }

                // Blank cells show no hover. Pressed draws a sunken bevel, gray outside with light
                // gray top and left lines; hover alone draws a raised one, with light gray along
                // the bottom and right edges.
                if (hovered && !dayNum.equals("")) {
                    if (pressed) {
                        g2d.setColor(Color.gray);
                        g2d.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
                        g2d.setColor(Color.lightGray);
                        g2d.drawLine(1, 1, getWidth() - 2, 1);
                        g2d.drawLine(1, 1, 1, getHeight() - 2);
                    } else {
                        g2d.setColor(Color.gray);
                        g2d.drawRect(0, 0, getWidth() - 2, getHeight() - 2);
                        g2d.setColor(Color.lightGray);
                        g2d.drawLine(0, getHeight() - 1, getWidth() - 1,
                                getHeight() - 1);
                        g2d.drawLine(getWidth() - 1, 0,
                                getWidth() - 1, getHeight() - 1);
                    }
                }
            }

            /**
             * Does nothing.
             * <p/>
             *
             * @param mouseevent (not used)
             */
            @Override
            public void mouseClicked(MouseEvent mouseevent) {
            }

            /**
             * @param mouseevent (not used)
             */
            @Override
            public void mouseEntered(MouseEvent mouseevent) {
                // Disabled cells ignore hover and press, so blank cells and cells of disabled
                // weekdays never light up.
                if (!this.isEnabled())
                    return;
                hovered = true;
                repaint();
            }

            /**
             * @param mouseevent (not used)
             */
            @Override
            public void mouseExited(MouseEvent mouseevent) {
                if (!this.isEnabled())
                    return;
                hovered = false;
                pressed = false;
                repaint();
            }

            /**
             * @param mouseevent (not used)
             */
            @Override
            public void mousePressed(MouseEvent mouseevent) {
                if (!this.isEnabled())
                    return;
                pressed = true;
                repaint();
            }

            /**
             * Sets the day of the panel's <code>Calendar</code> to this day
             * (with the spinner time if time is shown), stores it as the value,
             * hides the picker and notifies the listeners.
             *
             * @param mouseevent (not used)
             */
            @Override
            public void mouseReleased(MouseEvent mouseevent) {
                if (!this.isEnabled())
                    return;

                // dayNum always holds a number here: only enabled cells get this far, and only
                // in-month cells are enabled. The day is written into calender, which keeps the
                // month and year shown in the popup. The time comes from the spinners, or is
                // midnight when isShowTime is off. Value, commit, hide and notify then run in that
                // order, as with the confirm button.
                datePanel.calender.set(Calendar.DATE, new Integer(dayNum).intValue());
                if (isShowTime) {
                    datePanel.calender.set(Calendar.HOUR_OF_DAY, new Integer(hourSpinner.getValue().toString()).intValue());
                    datePanel.calender.set(Calendar.MINUTE, new Integer(minuteSpinner.getValue().toString()).intValue());
                    datePanel.calender.set(Calendar.SECOND, new Integer(secondSpinner.getValue().toString()).intValue());
                } else {
                    datePanel.calender.set(Calendar.HOUR_OF_DAY, 0);
                    datePanel.calender.set(Calendar.MINUTE, 0);
                    datePanel.calender.set(Calendar.SECOND, 0);
                }
                setValue(datePanel.calender.getTime());
   
                try {
					commitEdit();
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
                setPickerVisible(false);
                fireNewDateEvent();
            }

        }

        /**
         * Analog clock face; the hands are drawn from hour, minute and second, which the spinners
         * set.
         */
        private class ClockFace extends JComponent {
            private int hour = 0;
            private int minute = 0;
            private int second = 0;

            private int centerX;
            private int centerY;

            public ClockFace() {

                initGeometry();
            }

            /**
             * The centre is computed once from the 40 by 40 size set here. It stays at (20, 20)
             * even if a layout later gives the clock other bounds.
             */
            private void initGeometry() {


                setSize(40, 40);
                setPreferredSize(new Dimension(40, 40));
                centerX = getWidth() / 2;
                centerY = getHeight() / 2;
            }

            public void setHour(int value) {
                hour = value;
                repaint();
            }

            public void setMinute(int value) {
                minute = value;
                repaint();
            }

            public void setSecond(int value) {
                second = value;
                repaint();
            }

            /**
             * Paints <code>this</code>.
             *
             * @param graphics <code>Graphics</code> context in which to paint.
             */
            @Override
            public void paintComponent(Graphics graphics) {
                super.paintComponent(graphics);
                Graphics2D g2d = (Graphics2D) graphics;
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                /*
                 * Fill the outside of the border
                 */

                g2d.setColor(new Color(200, 200, 255));
                g2d.fillOval(0, 0, getWidth(), getHeight());
                g2d.setColor(new Color(240, 240, 255));
                g2d.fillOval(1, 1, getWidth() - 2, getHeight() - 2);

                // Draws concentric ovals, each 2 pixels further in and 4 pixels smaller than the
                // last. The color darkens by 5 per step down to a floor of 100: step 0 is (240,
                // 240, 255) and step 28 reaches (100, 100, 115).
                for (int i = 0; i <= getWidth() - 2; i++) {
                    g2d.setColor(new Color((240 - i * 5) < 100 ? 100 : (240 - i * 5), (240 - i * 5) < 100 ? 100 : (240 - i * 5), (255 - i * 5) < 100 ? 100 : (255 - i * 5)));
                    if (i > getWidth() - 27)
                        g2d.setColor(Color.red);

                    g2d.fillOval(2 + i, 2 + i, getWidth() - 4 - i * 4, getHeight() - 4 - i * 4);
                }

                int seconds = second;
                int minutes = minute;
                int hours = hour;

                // Second and minute hands turn 6 degrees per unit: Math.PI * v / 30 radians, minus
                // a quarter turn so that zero points straight up. At second 15 the angle is 0 and
                // the 17-pixel hand ends at (37, 20). The minute hand uses the same formula with a
                // length of 15.
                int x1 = (int) (Math.cos((Math.PI * seconds / 30) - 1.570796326794897) * 17 + centerX);
                int y1 = (int) (Math.sin((Math.PI * seconds / 30) - 1.570796326794897) * 17 + centerY);

                int x2 = (int) (Math.cos((Math.PI * minutes / 30) - 1.570796326794897) * 15 + centerX);
                int y2 = (int) (Math.sin((Math.PI * minutes / 30) - 1.570796326794897) * 15 + centerY);

                // The hour hand turns 30 degrees per hour plus half a degree per minute, with
                // integer division on the minutes. At 3:00 the angle is 90 degrees, which after
                // the quarter turn back points right, so the 12-pixel hand ends at (32, 20).
                // Minute 59 adds 29 degrees.
                int x3 = (int) (Math.cos((Math.PI * (hours * 30 + minutes / 2) / 180) - 1.570796326794897) * 12 + centerX);
                int y3 = (int) (Math.sin((Math.PI * (hours * 30 + minutes / 2) / 180) - 1.570796326794897) * 12 + centerY);
                g2d.setColor(Color.red);
                g2d.drawLine(centerX, centerY, x1, y1);

                g2d.setColor(Color.blue);
                // The minute and hour hands are drawn as two or three lines from neighbouring
                // start pixels, so they look thicker than the one-line second hand.
                g2d.drawLine(centerX, centerY - 1, x2, y2);

                g2d.drawLine(centerX - 1, centerY, x2, y2);

                g2d.setColor(Color.black);
                g2d.drawLine(centerX, centerY - 1, x3, y3);

                g2d.drawLine(centerX - 1, centerY, x3, y3);

                g2d.drawLine(centerX + 1, centerY, x3, y3);

            }
        }

        /**
         * Key handling that, unlike the inline listener in initialize, opens the popup on any key
         * other than the arrows, Home, End, Shift, Enter, Escape or an Alt or Ctrl chord, and
         * closes it again on Escape.
         */
        private class KeyHandler implements KeyListener {
            @Override
            public void keyTyped(KeyEvent e) {
            }

            @Override
            public void keyPressed(KeyEvent e) {
                if (!isPickerVisible) {
                    if (e.getKeyCode() == KeyEvent.VK_LEFT ||
                            e.getKeyCode() == KeyEvent.VK_RIGHT ||
                            e.getKeyCode() == KeyEvent.VK_UP ||
                            e.getKeyCode() == KeyEvent.VK_DOWN ||
                            e.getKeyCode() == KeyEvent.VK_HOME ||
                            e.getKeyCode() == KeyEvent.VK_END ||
                            e.getKeyCode() == KeyEvent.VK_SHIFT ||
                            e.getKeyCode() == KeyEvent.VK_ENTER ||
                            e.getKeyCode() == KeyEvent.VK_ESCAPE ||
                            e.isAltDown() || e.isControlDown()) {
                        return;
                    }

                    setPickerVisible(true);
                    TimePickerPanel.this.requestFocus();
                } else {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        setPickerVisible(false);
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void keyReleased(KeyEvent e) {
            }
        }

    }

    /**
     * Internally used listener that hides the picker panel when the field is
     * moved, resized or loses focus, toggles it on double click and keeps the
     * picker panel in sync with the value of the field.
     */
    class PickerListener
            implements ComponentListener,
            FocusListener,
            MouseListener,
            PropertyChangeListener,
            AncestorListener {
        @Override
        public void componentHidden(ComponentEvent e) {
        }

        /**
         * Hide picker panel when date picker moved.
         *
         * @param e event fire by date picker
         */
        @Override
        public void componentMoved(ComponentEvent e) {
            // The popup sits at coordinates computed when it opened, so any move or resize of the
            // field closes it instead of leaving it detached.
            setPickerVisible(false);
        }

        /**
         * Hide picker panel when date picker resized
         *
         * @param e event fire by date picker
         */
        @Override
        public void componentResized(ComponentEvent e) {
            setPickerVisible(false);
        }

        @Override
        public void componentShown(ComponentEvent e) {
        }

        @Override
        public void ancestorAdded(AncestorEvent e) {
        }

        @Override
        public void ancestorRemoved(AncestorEvent e) {
        }

        /**
         * Hide picker panel when date picker moved
         *
         * @param e event fire by date picker
         */
        @Override
        public void ancestorMoved(AncestorEvent e) {
            // Moving any ancestor, such as scrolling or moving the window, closes the popup for
            // the same reason.
            setPickerVisible(false);
        }

        @Override
        public void focusGained(FocusEvent e) {
        }

        /**
         * Hide picker panel date picker lose focus because focus is on other component.
         */
        @Override
        public void focusLost(FocusEvent e) {
            /*
             * Focus is lost, use the oppositecomponent of focus event to check
             * is it should lose focus lose popup date picker
             */
            if ((e.getOppositeComponent() == datePanel) ||
                    (e.getOppositeComponent() == pickerButton) ||
                    (e.getOppositeComponent() == datePanel.currentDayButton)		
                    ) {
                // Focus moving to the popup panel, the picker button or the confirm button keeps
                // the popup open.
                return;
            }
            // Any other opposite component closes it, including null, which is what Swing reports
            // when focus leaves the application.
            setPickerVisible(false);
        }


        /**
         * Hides / shows the picker panel on double click
         *
         * @param e mouse event thrown by date picker
         */
        @Override
        public void mouseClicked(MouseEvent e) {
            // Two or more clicks on an enabled field toggle the popup; single clicks are left to
            // the text field.
            if (isEnabled() && e.getClickCount() > 1) {
                setPickerVisible(!isPickerVisible);
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {
        }

        @Override
        public void mouseExited(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }

        /**
         * Prepare date spinner, month, year, and day panel for
         * displayed date or setSelectDate current date to calendar if no
         * date is set in this date picker
         *
         * @param event property change event from date picker
         */
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Runs on every change of the "value" property. An empty value loads the current time,
            // so the popup opens on now. A String value is parsed after being cut to the part from
            // index 11 on when it is longer than 10 characters, and a failed parse loads the
            // current time.
            Object value = getValue();
            if (value == null || value.toString().length() <= 0) {
                datePanel.calender.setTime(new Date());
            } else {
            	// Support String type
                if (value instanceof String) {
                    try {
                        System.out.println(value);	
                        String currentPattern = simpleDateFormat.toPattern();
                        if(((String) value).length()>10)
                        value = ((String) value).substring(11);
                        System.out.println(currentPattern);
                        value = simpleDateFormat.parse((String) value);
                    } catch (ParseException e) {
					e.printStackTrace();
                        value = new Date();
                    }
                }
                Date time = null;
                // A Long is taken as epoch milliseconds; anything else is cast to Date, so other
                // value types raise ClassCastException.
                if (value instanceof Long){
                    time = new Date(((Long) value).longValue());
                }else {
                    time = (Date) value;
                }
                datePanel.calender.setTime(time);
            }

            // The year spinner, month combo and time spinners are updated from calender; their own
            // listeners write the year and month back into calender and move the clock hands.
            datePanel.year.setValue(new Integer(datePanel.calender.get(Calendar.YEAR)));
            datePanel.month.setSelectedIndex(datePanel.calender
                    .get(Calendar.MONTH));

            datePanel.hourSpinner.setValue(new Integer(datePanel.calender.get(Calendar.HOUR_OF_DAY)));
            datePanel.minuteSpinner.setValue(new Integer(datePanel.calender.get(Calendar.MINUTE)));
            datePanel.secondSpinner.setValue(new Integer(datePanel.calender.get(Calendar.SECOND)));


            // An unforced refresh redraws the day cells only when calender's time differs from the
            // last rendering.
            datePanel.refreshDays(false);
        }
    }

	/**
	 * Empty override: the column count passed in by callers is ignored.
	 */
	@Override
	public void setColumns(int cols) {
		
	}

	/**
	 * Empty override: the comma setting has no effect on this field.
	 */
	@Override
	public void setAllowcomma(boolean allowComma) {
		
	}

	/**
	 * Empty override: the border keeps the raised bevel set in initialize.
	 */
	@Override
	public void setFieldBorder(Border newBorder) {
		
	}

	@Override
	public EOTFormattedTextFieldListener getFormattedTextListener() {
		
		return this.formattedTextListener;
	}

	@Override
	public void setFormattedTextListener(
			EOTFormattedTextFieldListener formattedTextListener) {
		this.formattedTextListener = formattedTextListener;
		
	}
}
