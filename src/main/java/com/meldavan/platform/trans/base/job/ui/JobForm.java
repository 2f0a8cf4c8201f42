/*
 * Edit form for a Job that switches which schedule fields can be edited according to the chosen
 * scheduler type. It also rejects out-of-range hour, minute and day values before the inherited
 * check runs.
 */
package com.meldavan.platform.trans.base.job.ui;

import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.trans.base.job.domain.Job;
import com.meldavan.platform.trans.constrant.SchedulerType;

import java.math.BigDecimal;

public class JobForm extends EOTForm {
	private static final long serialVersionUID = 1L;

	public JobForm(Job job, String modelid) {
		super(job, modelid);
		setId(modelid);
	}

	@Override
	public void onValueChanged(String propertyName, Object value, Object oldValue) {
		// A null scheduler type leaves the current editable states untouched; the inherited
		// handler still runs for every change.
		if ("schedulerType".equals(propertyName) && value != null) {
			Long schedulerType = (Long) value;
			// Each branch sets all six schedule fields. For example, WEEKLY enables hour, minutes
			// and weekDay and disables the interval fields and dayOfMonth, while an unrecognized
			// type disables all six.
			if (schedulerType.equals(SchedulerType.NOSCHEDULING)) {
				canEditable("intervalSeconds", false);
				canEditable("intervalMinutes", false);
				canEditable("hour", false);
				canEditable("minutes", false);
				canEditable("weekDay", false);
				canEditable("dayOfMonth", false);

			} else if (schedulerType.equals(SchedulerType.INTERVAL)) {
				canEditable("intervalSeconds", true);
				canEditable("intervalMinutes", true);
				canEditable("hour", false);
				canEditable("minutes", false);
				canEditable("weekDay", false);
				canEditable("dayOfMonth", false);
			} else if (schedulerType.equals(SchedulerType.DAILY)) {
				canEditable("intervalSeconds", false);
				canEditable("intervalMinutes", false);
				canEditable("hour", true);
				canEditable("minutes", true);
				canEditable("weekDay", false);
				canEditable("dayOfMonth", false);
			} else if (schedulerType.equals(SchedulerType.WEEKLY)) {
				canEditable("intervalSeconds", false);
				canEditable("intervalMinutes", false);
				canEditable("hour", true);
				canEditable("minutes", true);
				canEditable("weekDay", true);
				canEditable("dayOfMonth", false);
			} else if (schedulerType.equals(SchedulerType.MONTHLY)) {
				canEditable("intervalSeconds", false);
				canEditable("intervalMinutes", false);
				canEditable("hour", true);
				canEditable("minutes", true);
				canEditable("weekDay", false);
				canEditable("dayOfMonth", true);
			} else {
				canEditable("intervalSeconds", false);
				canEditable("intervalMinutes", false);
				canEditable("hour", false);
				canEditable("minutes", false);
				canEditable("weekDay", false);
				canEditable("dayOfMonth", false);
			}
		}
		super.onValueChanged(propertyName, value, oldValue);
	}

	@Override
	public boolean onCheck() {

		// Each value is parsed from its toString form, so Long and numeric String inputs both
		// work; text that is not a number makes the BigDecimal constructor throw
		// NumberFormatException.
		Object hourObj = getPropertyValue("hour");
		if (hourObj != null) {
			BigDecimal hour = new BigDecimal(hourObj.toString());
			// Accepts 0 through 23. An hour of 24 gives compareTo(23) > 0, shows the message and
			// returns false, so later checks and super.onCheck are skipped.
			if ((hour.compareTo(BigDecimal.ZERO) < 0) || (hour.compareTo(new BigDecimal(23)) > 0)) {
				showMessage("提示", "【时/日】必须为（0~23）之间的整数！");
				return false;
			}
		}

		Object minutesObj = getPropertyValue("minutes");
		if (minutesObj != null) {
			BigDecimal minutes = new BigDecimal(minutesObj.toString());
			if ((minutes.compareTo(BigDecimal.ZERO) < 0) || (minutes.compareTo(new BigDecimal(59)) > 0)) {
				showMessage("提示", "【分/时】必须为（0~59）之间的整数！");
				return false;
			}
		}

		Object dayOfMonthObj = getPropertyValue("dayOfMonth");
		if (dayOfMonthObj != null) {
			BigDecimal dayOfMonth = new BigDecimal(dayOfMonthObj.toString());
			// Day of month is limited to 1 through 31; null fields are not checked at all.
			if ((dayOfMonth.compareTo(BigDecimal.ONE) < 0) || (dayOfMonth.compareTo(new BigDecimal(31)) > 0)) {
				showMessage("提示", "【日/月】必须为（1~31）之间的整数！");
				return false;
			}
		}

		return super.onCheck();
	}

}
