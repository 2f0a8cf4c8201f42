/*
 * Shows part-related messages through CommonUI.showMessage, with texts taken from the
 * "EngineeringAccess" group of BB2Translator. checkPartNumberInput trims a part-number text field
 * and, when emptiness isn't allowed, shows the missing-part message and focuses that field.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;

import javax.swing.JTextField;

public final class EngineeringUtil {
	public static void showMissPartNumber(Component comp) {
		CommonUI.showMessage(comp, getString("EngineeringUtil.MissPartNumber"));
	}

	public static void showNullPartNumber(Component comp) {
		CommonUI.showMessage(comp, getString("EngineeringUtil.NullPart"));
	}

	public static void showPartNotExist(Component comp, PartPK pk) {
		CommonUI.showMessage(comp, getString("EngineeringUtil.PartNotExist",
				new String[] { pk.getPartNumber(), pk.getPartType() }));
	}

	public static void showPartDelete(Component comp, PartPK pk) {
		// Part number and type are joined into one comma-separated argument, unlike the
		// two-element array used by the other part messages.
		CommonUI.showMessage(comp, getString("EngineeringUtil.PartDelete",pk.getPartNumber()+","+pk.getPartType() ));
	}

	/**
	 * The message key here carries the PartHomePageChangePartType prefix rather than
	 * EngineeringUtil.
	 */
	public static void showPartHasBeenExist(Component comp, PartPK pk) {
		CommonUI.showMessage(comp, getString(
				"PartHomePageChangePartType.hasbeenexisted", new String[] {
						pk.getPartNumber(), pk.getPartType() }));
	}

	public static boolean checkPartNumberInput(JTextField text, boolean canEmpty) {
		// The trimmed text is written back, so the field holds it even when true is returned.
		text.setText(text.getText().trim());
		String partNumber = text.getText();
		// Whitespace-only input counts as empty because of the trim above.
		if (partNumber.equals("") && !canEmpty) {
			showMissPartNumber(text);
			text.requestFocus();
			return false;
		}
		return true;
	}

	public static String getString(String name) {
		return BB2Translator.getString("EngineeringAccess", name);
	}

	public static String getString(String name, String arg) {
		return BB2Translator.getString("EngineeringAccess", name, arg);
	}

	public static String getString(String name, Object[] args) {
		return BB2Translator.getString("EngineeringAccess", name, args);
	}
}
