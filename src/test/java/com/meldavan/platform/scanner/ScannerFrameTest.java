package com.meldavan.platform.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComboBox;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** The scanning window under a display, as far as the TWAIN stand-in lets it: no scanner, so nothing to scan. */
public class ScannerFrameTest {

	@Test
	public void withoutScannerNothingCanBeScannedOrUploaded() throws Exception {
		ScannerFrame[] frame = new ScannerFrame[1];
		SwingUtilities.invokeAndWait(() -> frame[0] = new ScannerFrame(null));
		try {
			JComboBox<?> sources = find(frame[0], JComboBox.class);
			assertEquals("没有找到扫描仪", sources.getItemAt(0));
			for (java.awt.Component c : sources.getParent().getComponents()) {
				if (c instanceof JButton && !"退出".equals(((JButton) c).getText())) { // scan, upload
					assertFalse(((JButton) c).getText(), c.isEnabled());
				}
			}
		} finally {
			SwingUtilities.invokeAndWait(() -> frame[0].dispose());
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> T find(java.awt.Container container, Class<T> type) {
		for (java.awt.Component c : container.getComponents()) {
			if (type.isInstance(c)) {
				return (T) c;
			}
			if (c instanceof java.awt.Container) {
				T found = find((java.awt.Container) c, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
