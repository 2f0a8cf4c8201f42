/*
 * Toolbar button that, on click, lets an optional OperationBeforePrint hook veto printing, then
 * finds the enclosing client UI, or else the window, and goes on only when that is a
 * PrintableDetailUI. The hook takes effect only once it is set through setOperationBeforPrint.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Insets;
import java.util.Collection;

public class PrintButton extends BB2UIButton {

	private OperationBeforePrint operationBeforPrint;
	public String buttonType;

	public PrintButton() {
		super();
		setToolTipText("打印");
		setIcon(IconStore.PRINT_ICON);
		setIcon(FreeIconStore.PRINT_ICON);
		setMnemonic('P');
		Insets oldInsets = this.getMargin();
		// Insets take top, left, bottom, right, so the left margin becomes the old top and the
		// right becomes the old bottom; a margin of 2, 14, 2, 14 turns into 2, 2, 2, 2.
		this.setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom, oldInsets.bottom));
	}

    public PrintButton(String buttonType) {
        super();
        setToolTipText(buttonType);
        this.buttonType = buttonType;
        setIcon(IconStore.PRINT_ICON);
        setIcon(FreeIconStore.PRINT_ICON);
        Insets oldInsets = this.getMargin();
        this.setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom, oldInsets.bottom));
    }

    @Override
	public void onClick() {
		// With no hook, printing goes ahead; a hook returning false ends the click here.
		if (operationBeforPrint != null && !operationBeforPrint.canPrint()) {
			return;
		}
		
		Component parent = ClientUtil.getClientUIForComponent(this);
		if (parent == null) {
			parent = ClientUtil.getWindowForComponent(this);
		}
		if (parent != null && parent instanceof PrintableDetailUI) {
			PrintableDetailUI detailUI = (PrintableDetailUI) parent;
			parent.getClass().getName();
			
			detailUI.getTemplatePrintData();
			Collection templates = null;
			
			PrintSettingPane settingPane = detailUI.getConcretSettingPane();
			if (settingPane == null && parent instanceof ClientUI) {
			}
			Object o = null;
		}
	}

	public void setOperationBeforPrint(OperationBeforePrint operationBeforPrint) {
		this.operationBeforPrint = operationBeforPrint;
	}

	public interface OperationBeforePrint {
		public boolean canPrint();
	}
}
