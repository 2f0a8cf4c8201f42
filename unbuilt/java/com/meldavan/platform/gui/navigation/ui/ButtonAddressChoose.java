/*
 * A browse button preset with the pick icon. It stores address-choice settings: whether it is for
 * a manufacturer, a single address type or a list of types, whether several may be chosen, and the
 * text components to fill. Its onClick is empty, as in BrowserButton.
 */
package com.meldavan.platform.gui.navigation.ui;

import javax.swing.text.JTextComponent;

public class ButtonAddressChoose extends BrowserButton {
	private boolean isMfr = false;

	private boolean canSelectedMultiple = false;
	
	public void setCanSelectedMultiple(boolean canSelectedMultiple) {
		this.canSelectedMultiple = canSelectedMultiple;
	}

	private JTextComponent comp;

	private JTextComponent txtName;

	/**
	 * Defaults to the customer type. The array constructor leaves it at this default and sets
	 * types; the other constructors leave types null.
	 */
	private String type = Constant.CVAddressType.CUSTOMER;
	
	private String[] types = null;

	public ButtonAddressChoose(boolean isMfr) {
		this(isMfr, Constant.CVAddressType.CUSTOMER);
	}

	public ButtonAddressChoose(boolean isMfr, String type) {
		super();
		this.isMfr = isMfr;
		this.type = type;
		this.setIcon(IconStore.PICK_PN_ICON);
		this.setToolTipText(BB2Translator
				.getString("BrowserButton.Click_for_detail_information"));
	}
	
	public ButtonAddressChoose(boolean isMfr, String[] types) {
		super();
		this.isMfr = isMfr;
		this.types = types;
		this.setIcon(IconStore.PICK_PN_ICON);
		this.setToolTipText(BB2Translator
				.getString("BrowserButton.Click_for_detail_information"));
	}

	public ButtonAddressChoose() {
		this(false);
	}
	
	public void onClick() {
	}

	public void setTxtComponent(JTextComponent comp) {
		this.comp = comp;
	}

	public void setNameComponent(JTextComponent txtName) {
		this.txtName = txtName;
	}

}
