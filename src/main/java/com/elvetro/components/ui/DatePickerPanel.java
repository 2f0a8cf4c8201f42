/*
 * Date field with a drop-down calendar, the date counterpart of TimePickerPanel: a formatted text
 * field (it borrows the formatter of the field given to the constructor, e.g. an EOTDateFormatter
 * or EOTDateWithTimeFormatter) with a picker button at its right end. The button (or a double
 * click in the field) opens a calendar of the month of the field's value (today when it has none):
 * month and year can be stepped, a day cell takes that day (with the time from the time spinners
 * when the time is shown) as the field's value and closes the calendar; "确定" takes the chosen day,
 * "清空" clears the value. Strings are read with one SimpleDateFormat whose pattern is set by
 * setPattern ("yyyy-MM-dd" by default).
 */
package com.elvetro.components.ui;

import com.meldavan.platform.gui.baseui.EOTFormattedDateTextField;
import com.meldavan.platform.gui.query.field.EOTQueryField;
import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.prompt.EOTBuddySupport;

public class DatePickerPanel extends EOTFormattedDateTextField implements EOTQueryField {

	private static final long serialVersionUID = 1L;

	private String pattern = "yyyy-MM-dd";

	private Locale locale = Locale.getDefault();

	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);

	private boolean showTime = false;

	private JButton pickerButton;

	private JPopupMenu popup;

	private CalendarPanel calendarPanel;

	/**
	 * Borrows the formatter of the given field, so both show and read the text the same way.
	 */
	public DatePickerPanel(Date date, EOTFormattedDateTextField dateField) {
		super(dateField.getFormatter());
		initialize();
		setSelectDate(date);
	}

	private void initialize() {
		pickerButton = new JButton(EOTSourceHelper.getIcon("/com/elvetro/components/resources/images/date.png"));
		pickerButton.setFocusable(false);
		pickerButton.setMargin(new Insets(0, 0, 0, 0));
		pickerButton.setBorderPainted(false);
		pickerButton.setContentAreaFilled(false);
		pickerButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setPickerVisible(popup == null || !popup.isVisible());
			}
		});
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && isEnabled() && isEditable()) {
					setPickerVisible(true);
				}
			}
		});
		setLayout(new BorderLayout());
		EOTBuddySupport.addRight(pickerButton, this);
	}

	/**
	 * 获取选择日期
	 * 
	 * @return this picker
	 */
	@Override
	public DatePickerPanel getSelectedDate() {
		return this;
	}

	@Override
	public void setSelectDate(Date date) {
		setValue(date);
	}

	/**
	 * 将串(符合当前模式)转换成日期; null when the text does not match.
	 */
	@Override
	public Date parse(String dateStr) {
		try {
			return simpleDateFormat.parse(dateStr);
		} catch (ParseException e) {
			return null;
		}
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
		simpleDateFormat.applyPattern(pattern);
	}

	/**
	 * Shows or hides the time spinners of the calendar.
	 */
	public void isShowTime(boolean showTime) {
		this.showTime = showTime;
		if (calendarPanel != null) {
			calendarPanel.timePanel.setVisible(showTime);
		}
	}

	@Override
	public void setLocale(Locale locale) {
		super.setLocale(locale);
		this.locale = locale;
		simpleDateFormat = new SimpleDateFormat(pattern, locale);
		calendarPanel = null;
		popup = null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (pickerButton != null) {
			pickerButton.setEnabled(enabled);
		}
	}

	/**
	 * The field's value as a date (a Long is taken as milliseconds, a String is parsed), or null.
	 */
	private Date getDateValue() {
		Object value = getValue();
		if (value instanceof Date) {
			return (Date) value;
		}
		if (value instanceof Long) {
			return new Date(((Long) value).longValue());
		}
		if (value instanceof String && ((String) value).length() > 0) {
			return parse((String) value);
		}
		return null;
	}

	private void setPickerVisible(boolean visible) {
		if (!visible) {
			if (popup != null) {
				popup.setVisible(false);
			}
			return;
		}
		if (!isEnabled() || !isEditable()) {
			return;
		}
		if (popup == null) {
			calendarPanel = new CalendarPanel();
			popup = new JPopupMenu();
			popup.setLayout(new BorderLayout());
			popup.add(calendarPanel, BorderLayout.CENTER);
		}
		calendarPanel.timePanel.setVisible(showTime);
		calendarPanel.load(getDateValue());
		popup.pack();
		popup.show(this, 0, getHeight());
	}

	/**
	 * Takes the date as the field's value and closes the calendar.
	 */
	private void choose(Date date) {
		setValue(date);
		setPickerVisible(false);
		requestFocus();
	}

	/**
	 * The calendar of the popup: month navigation, the day cells of one month (six weeks), the
	 * time spinners and the buttons.
	 */
	private class CalendarPanel extends JPanel {

		private static final long serialVersionUID = 1L;

		/** the month shown, and the chosen day within it */
		private final Calendar calendar = Calendar.getInstance(locale);

		private final JLabel monthLabel = new JLabel("", SwingConstants.CENTER);

		private final JButton[] dayButtons = new JButton[42];

		private final JSpinner hourSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 23, 1));

		private final JSpinner minuteSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

		private final JSpinner secondSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 59, 1));

		private final JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 2, 2));

		CalendarPanel() {
			super(new BorderLayout(2, 2));
			setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

			JPanel header = new JPanel(new BorderLayout());
			header.add(navigationButton("<<", Calendar.YEAR, -1, "上一年"), BorderLayout.WEST);
			JPanel monthPane = new JPanel(new BorderLayout());
			monthPane.add(navigationButton("<", Calendar.MONTH, -1, "上一月"), BorderLayout.WEST);
			monthPane.add(monthLabel, BorderLayout.CENTER);
			monthPane.add(navigationButton(">", Calendar.MONTH, 1, "下一月"), BorderLayout.EAST);
			header.add(monthPane, BorderLayout.CENTER);
			header.add(navigationButton(">>", Calendar.YEAR, 1, "下一年"), BorderLayout.EAST);
			add(header, BorderLayout.NORTH);

			JPanel days = new JPanel(new GridLayout(7, 7, 1, 1));
			String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
			int firstDay = calendar.getFirstDayOfWeek();
			for (int i = 0; i < 7; i++) {
				int weekday = (firstDay - 1 + i) % 7 + 1;
				JLabel label = new JLabel(weekdays[weekday], SwingConstants.CENTER);
				days.add(label);
			}
			for (int i = 0; i < dayButtons.length; i++) {
				final JButton button = new JButton();
				button.setMargin(new Insets(1, 1, 1, 1));
				button.setFocusable(false);
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						Calendar day = (Calendar) button.getClientProperty("day");
						choose(withTime(day));
					}
				});
				dayButtons[i] = button;
				days.add(button);
			}
			add(days, BorderLayout.CENTER);

			JPanel south = new JPanel(new BorderLayout());
			timePanel.add(new JLabel("时间"));
			timePanel.add(hourSpinner);
			timePanel.add(new JLabel(":"));
			timePanel.add(minuteSpinner);
			timePanel.add(new JLabel(":"));
			timePanel.add(secondSpinner);
			south.add(timePanel, BorderLayout.NORTH);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
			JButton confirmButton = new JButton("确定");
			confirmButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					choose(withTime(calendar));
				}
			});
			JButton clearButton = new JButton("清空");
			clearButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					choose(null);
				}
			});
			buttons.add(confirmButton);
			buttons.add(clearButton);
			south.add(buttons, BorderLayout.SOUTH);
			add(south, BorderLayout.SOUTH);
		}

		private JButton navigationButton(String text, final int field, final int amount, String tip) {
			JButton button = new JButton(text);
			button.setMargin(new Insets(0, 2, 0, 2));
			button.setFocusable(false);
			button.setToolTipText(tip);
			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					calendar.add(field, amount);
					refresh();
				}
			});
			return button;
		}

		/**
		 * Shows the month of the date (today when null), the date's day chosen.
		 */
		void load(Date date) {
			calendar.setTime(date == null ? new Date() : date);
			hourSpinner.setValue(Integer.valueOf(date == null ? 0 : calendar.get(Calendar.HOUR_OF_DAY)));
			minuteSpinner.setValue(Integer.valueOf(date == null ? 0 : calendar.get(Calendar.MINUTE)));
			secondSpinner.setValue(Integer.valueOf(date == null ? 0 : calendar.get(Calendar.SECOND)));
			refresh();
		}

		/**
		 * The chosen day with the spinners' time (midnight when the time is not shown).
		 */
		private Date withTime(Calendar day) {
			Calendar result = (Calendar) day.clone();
			result.set(Calendar.HOUR_OF_DAY, showTime ? ((Integer) hourSpinner.getValue()).intValue() : 0);
			result.set(Calendar.MINUTE, showTime ? ((Integer) minuteSpinner.getValue()).intValue() : 0);
			result.set(Calendar.SECOND, showTime ? ((Integer) secondSpinner.getValue()).intValue() : 0);
			result.set(Calendar.MILLISECOND, 0);
			return result.getTime();
		}

		private void refresh() {
			monthLabel.setText(new SimpleDateFormat("yyyy-MM", locale).format(calendar.getTime()));
			Calendar day = (Calendar) calendar.clone();
			day.set(Calendar.DAY_OF_MONTH, 1);
			int offset = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
			day.add(Calendar.DAY_OF_MONTH, -offset);
			Calendar today = Calendar.getInstance(locale);
			for (int i = 0; i < dayButtons.length; i++) {
				JButton button = dayButtons[i];
				boolean inMonth = day.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
				button.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
				button.putClientProperty("day", day.clone());
				button.setForeground(inMonth ? Color.BLACK : Color.GRAY);
				boolean chosen = sameDay(day, calendar);
				boolean isToday = sameDay(day, today);
				button.setBorder(chosen ? BorderFactory.createLineBorder(Color.BLUE, 2)
						: isToday ? BorderFactory.createLineBorder(Color.RED) : BorderFactory.createEmptyBorder(2, 2, 2, 2));
				day.add(Calendar.DAY_OF_MONTH, 1);
			}
		}

		private boolean sameDay(Calendar a, Calendar b) {
			return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
		}
	}
}
