/*
 * A label that draws a logo image inside a padded box, or a raised 3D rectangle when no image is
 * held. The constructor calls reLoad, hides the border and adds a mouse listener that shows a
 * hyperlink cursor on hover. A click opens a website through HelpUtil.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class FreeMainUILogo extends JLabel {
	private Image image = null;

	private CompanyVO vo = null;
	
	private int logoWidth = 131;
	
	private int logoHeight = 32;
	
	private int gap = 4;

	public FreeMainUILogo() {
		super();
		reLoad();
		setBorder(null);
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent e) {
				ClientUtil.showHyperCursor(FreeMainUILogo.this);
			}

			@Override
			public void mouseClicked(MouseEvent e) {
				String website = "www.vendor.example";
				if (website == null || website.trim().isEmpty()) {
					website = ClientUtil.get2BizBoxWebsite();
				}
				website = website.toLowerCase().trim();
				if (!website.startsWith("http://")) {
					website = "http://" + website;
				}

				// Any failure while opening the page is shown through ClientUtil.showException and
				// is not passed on to the caller.
				try {
					HelpUtil.showHelpByUrl(AbstractMainUI.getInstance(), website);
				} catch (final Exception ex) {
					ClientUtil.showException(ex);
				}
			}

		});
	}
	
	public void reLoad() {
		
	}

	public Dimension getPreferredSize() {
		// Width is logoWidth plus a gap on each side, 131 + 2*4 = 139; the height of 1000 leaves
		// the real height to the layout.
		return new Dimension(logoWidth+gap*2, 1000);
	}

	public Dimension getMinimumSize() {
		return new Dimension(logoWidth+gap*2, 1000);
	}

	public void paint(Graphics g) {
		super.paint(g);
		
		if(image != null) {
			int h = logoHeight;
			// Clamps the drawn size to the label minus the gaps, e.g. a label 30 high draws the
			// logo 22 high instead of 32.
			if(h > getHeight()-2*gap) {
				h = getHeight()-2*gap;
			}
			
			int w = logoWidth;
			if(w > getWidth()-2*gap) {
				w = getWidth()-2*gap;
			}
			
			g.drawImage(image, gap, gap, w, h,null);
		} else {
			// Without an image, fills a raised 3D rectangle in the current graphics colour.
			g.fill3DRect(0, 0, getWidth()-1, getHeight()-1, true);
		}
	}
}
