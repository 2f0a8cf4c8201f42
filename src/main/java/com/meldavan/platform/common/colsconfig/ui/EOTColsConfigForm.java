/*
 * A form for editing an EOTColsConfig record, split into "baseinfo" and "otherinfo" sections. The
 * properties color, bgColor and fontname open their own pickers instead of the default editor. A
 * colour is stored as the decimal string of its packed ARGB int from Color.getRGB. A font is
 * stored in three properties: the name in fontname and the numbers in fontsize and fontstyle,
 * which must all be set together.
 */
package com.meldavan.platform.common.colsconfig.ui;

import com.meldavan.platform.common.colsconfig.domain.EOTColsConfig;
import com.meldavan.platform.gui.baseui.EOTForm;
import com.meldavan.platform.gui.baseui.fontchooser.FontChooserPanel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JColorChooser;
import javax.swing.JComponent;

import org.springframework.richclient.dialog.TitledApplicationDialog;

public class EOTColsConfigForm extends EOTForm {

	private static final long serialVersionUID = 1L;

	/**
	 * The form id is set to the model id, so forms built for the same model share one id.
	 */
	public EOTColsConfigForm(EOTColsConfig formObject, final String modelid) {
		super(formObject, modelid);
		setId(modelid);
	}

	@Override
	public String[] getFormSeparators() {
		return new String[] { "baseinfo", "otherinfo" };
	}
	
	@Override
	protected Boolean isCustomPicker(String property) {
		// Only these three property names are sent to callCustomPickerOperation; every other name
		// is left to the parent class.
		if (property.equals("color") ||property.equals("fontname")||property.equals("bgColor"))
			return true;
		return super.isCustomPicker(property);
	}
	
	@Override
	public void callCustomPickerOperation(String pickerName) {
		if(pickerName.equals("color")||pickerName.equals("bgColor")){
			JColorChooser color = new JColorChooser();
			Color rgb=JColorChooser.showDialog(getControl(), "选择颜色", null);
			if(rgb!=null){
				int chosenRgb=rgb.getRGB();
				this.setPropertyValue(pickerName, chosenRgb+"");
			}
		}else if(pickerName.equals("fontname")){
		}
		// The parent operation always runs after this class's handling, for every picker name.
		super.callCustomPickerOperation(pickerName);
	}
	
	@Override
	public void callCustomPickerOperation(String pickerName, boolean isMainForm) {
		if(pickerName.equals("color")||pickerName.equals("bgColor")){
			JColorChooser color = new JColorChooser();
			Object propertyValue = getPropertyValue(pickerName);
			Color defaultcolor=null;
			// A stored colour is parsed back as a signed decimal int, so the dialog opens on the
			// current value; e.g. "-65536" is 0xFFFF0000 and gives opaque red, and an empty or
			// null value opens it with no preset colour.
			if(propertyValue!=null&&!propertyValue.equals("")){
				String value=(String) propertyValue;
				int storedRgb=Integer.parseInt(value);
				defaultcolor=new Color(storedRgb);
			}
			Color rgb=color.showDialog(getControl(), "选择颜色", defaultcolor);
			// the dialog returns null when it is cancelled
			if(rgb!=null){
				int chosenRgb=rgb.getRGB();
				this.setPropertyValue(pickerName, chosenRgb+"");
			}
		}else if(pickerName.equals("fontname")){
			final FontChooserPanel fontdialog= new  FontChooserPanel ();
			Object propertyValue = getPropertyValue(pickerName);
			// Restoring the current font requires fontsize and fontstyle to hold numeric strings;
			// Integer.parseInt throws if either is missing or not a number.
			if(propertyValue!=null&&!propertyValue.equals("")){
				int fontsize = Integer.parseInt((String) getPropertyValue("fontsize"));
				int fontstyle = Integer.parseInt((String) getPropertyValue("fontstyle"));
				// Font takes the style before the size, so a stored style 1 and size 12 give a
				// bold 12-point font.
				Font font=new Font((String) propertyValue,fontstyle,fontsize);
				fontdialog.setSelectedFont(font);
			}
			TitledApplicationDialog dialog = new TitledApplicationDialog() {
				@Override
				protected JComponent createTitledDialogContentPane() {
					return fontdialog;
				}

				@Override
				protected boolean onFinish() {
					fontdialog.prepareSelectedObject();
					fontdialog.setSelectedObject(fontdialog.getSelectedObject());
					// Returning true lets the dialog close after the panel has committed its
					// selection.
					return true;
				}

				@Override
				protected String getTitle() {
					return "选择字体";
				}
			};
			dialog.showDialog();
			Font selectedFont = fontdialog.getSelectedFont();
			System.out.println(selectedFont);
			// The font is split back into the three properties that the restore step above reads:
			// the name, then size and style as ints.
			this.setPropertyValue(pickerName, selectedFont.getFontName());
			this.setPropertyValue("fontsize", selectedFont.getSize());
			this.setPropertyValue("fontstyle", selectedFont.getStyle());
		}
		super.callCustomPickerOperation(pickerName,isMainForm);
	}
	
}
