/*
 * A small, non-focusable browse button that shows only an icon and is square when it has no text.
 * It swaps an etched border as the mouse enters and leaves. Its onClick is empty.
 */
package com.meldavan.platform.gui.navigation.ui;

import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class BrowserButton extends BB2UIButton {
	
	private static final Border FocusedBorder = BorderFactory
			.createEtchedBorder(EtchedBorder.RAISED);
	private static final Border NoFocusBorder = BorderFactory
			.createEtchedBorder(EtchedBorder.LOWERED);
	
	ImageIcon backgroudIcon = (ImageIcon) EOTSourceHelper.getIcon("button_center.png");
	ImageIcon backgroudLeftIcon = (ImageIcon) EOTSourceHelper.getIcon("button_left.png");
	
	public BrowserButton() {
		this(IconStore.BROWSE_ICON);
	}
	
	public BrowserButton(Icon icon) {
		// The superclass constructor installs its default icon, margin and tooltip first; the ones
		// set below replace them.
		super();
		setFocusable(false);
		setText("");
		setIcon(icon);
		setMargin(new Insets(0, 0, 1, 0));
		setToolTipText(BB2Translator
				.getString("BrowserButton.Click_for_detail_information"));
		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				// The hover border is set only while the button is enabled, but leaving always
				// restores the normal border.
				if (BrowserButton.this.isEnabled())
					BrowserButton.this.setBorder(FocusedBorder);
			}

			public void mouseExited(MouseEvent e) {
				BrowserButton.this.setBorder(NoFocusBorder);
			}
		});
		this.setBorder(NoFocusBorder);
	}

	public Dimension getPreferredSize() {
		// The width is reused as the height, so a button 22 px wide becomes 22x22. This replaces
		// the one-letter height that the superclass returns for empty text.
		if(getText().isEmpty()) {
			int size = super.getPreferredSize().width; 
			return new Dimension(size, size);
		}
		else
			return super.getPreferredSize();
	}

	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
	}
	
	public void onClick(){
	}

}
