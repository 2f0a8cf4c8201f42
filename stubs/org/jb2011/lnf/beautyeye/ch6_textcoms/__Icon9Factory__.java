// Stand-in for BeautyEye (look and feel, not served by Maven Central): __Icon9Factory__ of the text
// components, which hands out the nine-patch backgrounds of text fields. BeautyEye loads them from
// images inside its jar; the stand-in draws the normal text field background itself (white, with a
// light grey rounded frame) as a ".9" image, once.
package org.jb2011.lnf.beautyeye.ch6_textcoms;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.jb2011.ninepatch4j.NinePatch;

public class __Icon9Factory__ {

	private static __Icon9Factory__ instance;

	private NinePatch textFieldBgNormal;

	public static synchronized __Icon9Factory__ getInstance() {
		if (instance == null) {
			instance = new __Icon9Factory__();
		}
		return instance;
	}

	public synchronized NinePatch getTextFieldBgNormal() {
		if (textFieldBgNormal == null) {
			int size = 20;
			int corner = 6;
			BufferedImage image = new BufferedImage(size + 2, size + 2, BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = image.createGraphics();
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.setColor(Color.WHITE);
			g.fillRoundRect(1, 1, size - 1, size - 1, corner, corner);
			g.setColor(new Color(0xC8, 0xCC, 0xD2));
			g.drawRoundRect(1, 1, size - 1, size - 1, corner, corner);
			g.dispose();
			// stretch marks: the middle of the top row and of the left column
			for (int i = 1 + corner; i < size + 1 - corner; i++) {
				image.setRGB(i, 0, 0xFF000000);
				image.setRGB(0, i, 0xFF000000);
			}
			textFieldBgNormal = NinePatch.load(image, true, false);
		}
		return textFieldBgNormal;
	}
}
