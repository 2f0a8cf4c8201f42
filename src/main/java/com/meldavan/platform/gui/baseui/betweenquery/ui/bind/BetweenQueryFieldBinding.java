/*
 * Keeps a BetweenQuery form value in step with its BetweenQueryField. The constructor pushes the
 * current value into the field and then listens to it. Later field events, told apart by property
 * name, are written straight into that same BetweenQuery object, so the form sees the edits
 * through the shared reference. doBindControl then attaches an EOTBetweenQueryFieldAdapter that
 * commits the field's value to the value model.
 */
package com.meldavan.platform.gui.baseui.betweenquery.ui.bind;

import com.meldavan.platform.gui.baseui.betweenquery.domain.BetweenQuery;
import com.meldavan.platform.gui.baseui.betweenquery.ui.field.BetweenQueryField;
import com.meldavan.platform.gui.query.domain.HighQuery;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

import org.springframework.binding.form.FormModel;
import org.springframework.binding.value.ValueModel;
import org.springframework.binding.value.swing.ValueCommitPolicy;
import org.springframework.richclient.form.binding.support.AbstractBinding;

/**
 * 
 * @ClassName: BetweenQueryFieldBinding
 * @Description: 处理区域类
 */
public class BetweenQueryFieldBinding extends AbstractBinding implements
		PropertyChangeListener {

	private BetweenQueryField queryField;

	private String formPropertyPath;

	private ValueModel valueModel;

	private BetweenQuery betweenQuery;

	/**
	 * 
	 * @Title: BetweenQueryFieldBinding
	 * @Description: 类构造函数
	 */
	public BetweenQueryFieldBinding(BetweenQueryField queryField,
			FormModel formModel, String formPropertyPath,
			Class requiredSourceClass) {
		super(formModel, formPropertyPath, requiredSourceClass);
		this.queryField = queryField;

		this.formPropertyPath = formPropertyPath;
		valueModel = formModel.getValueModel(formPropertyPath);
		betweenQuery = (BetweenQuery) valueModel.getValue();
		if (betweenQuery == null) {
			betweenQuery = new BetweenQuery();
			valueModel.setValue(betweenQuery);
		}
		queryField.setValue(betweenQuery);
		if (betweenQuery != null) {
			// A null or empty properties string is filled with the bound path, so the query
			// carries that path when none was given.
			if (betweenQuery.getProperties() == null
					|| "".equals(betweenQuery.getProperties())) {
				betweenQuery.setProperties(formPropertyPath);
			}
		}
		this.queryField.addPropertyChangeListener(this);
	}

	/**
	 * 绑定控件
	 */
	@Override
	protected JComponent doBindControl() {
		ValueModel value = getValueModel();
		// Requires the form property to already hold a BetweenQuery; a null value would fail on
		// setType.
		BetweenQuery value2 = (BetweenQuery) value.getValue();
		value2 = (BetweenQuery) value.getValue();
		value2.setType("范围");
		this.queryField.setValue(value2);
		// The adapter is not stored; it stays active through the listeners it registers on the
		// field.
		new EOTBetweenQueryFieldAdapter(this.queryField, value, ValueCommitPolicy.FOCUS_LOST);
		return this.queryField;
	}

	@Override
	protected void readOnlyChanged() {
	}

	@Override
	protected void enabledChanged() {

	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if ("radioButton".equals(evt.getPropertyName())) {
			this.betweenQuery.setSelect((Boolean) evt.getNewValue());
		}
		if ("comboBox".equals(evt.getPropertyName())) {
			this.betweenQuery.setType((String) evt.getNewValue());
		}
		if ("firtextField".equals(evt.getPropertyName())) {
			this.betweenQuery.setValue1(evt.getNewValue());
			if (evt.getNewValue() != null && !"".equals(evt.getNewValue())) {
				// For Date ranges, picking a start value fills in the end as the last second of
				// that same day. For example, a start formatted as yyyy-MM-dd 10:15:00 keeps its
				// first ten characters, and 23:59:59 is appended to them.
				if (this.betweenQuery.getClassType() != null
						&& this.betweenQuery.getClassType() == Date.class) {
					SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
					String endDate = "";
					// A Date is formatted with the pattern; any other value is used through its
					// toString, which must begin with a ten-character date for the substring
					// below.
					if(evt.getNewValue() instanceof Date){
						endDate = dd.format (evt.getNewValue());
					}
					else if(evt.getNewValue() != null){
						endDate = evt.getNewValue().toString();
					}
					// 结束日期取当天最后一秒
					endDate = endDate.substring(0, 10) + " 23:59:59";
					try {
						this.betweenQuery.setValue2(dd.parse(endDate));
						this.queryField.getSectextField().setValue(dd.parse(endDate));
						// The end field's value keeps the full timestamp, while its text shows
						// only the date part.
						this.queryField.getSectextField().setText(endDate.substring(0, 10));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} else {
					// Non-date values are echoed back as text into the first field.
					this.queryField.getFirtextField().setText((evt
							.getNewValue().toString()));
				}
			}
		}
		if ("sectextField".equals(evt.getPropertyName())) {
			this.betweenQuery.setValue2(evt.getNewValue());
			if (evt.getNewValue() != null && !"".equals(evt.getNewValue())
					&& evt.getOldValue() != null) {

			}
		}
		// Only a HighQuery value replaces the whole form value; every other case just edits the
		// shared BetweenQuery.
		if (evt.getNewValue() instanceof HighQuery) {
			this.valueModel.setValue(evt.getNewValue());
		}
	}
}
