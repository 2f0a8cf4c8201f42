// Stand-in for BeautyEye's swing9patch (not served by Maven Central): Toast, a short message shown
// in a small rounded window that closes by itself. The point is the window's top-left corner on
// screen; null or a negative coordinate centres it. Nothing is shown when there is no screen
// (headless), and the message is then written to standard error.
package org.jb2011.swing9patch.toast;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Toast {

	public static void showTost(final int time, final String message, final Point p) {
		if (GraphicsEnvironment.isHeadless()) {
			System.err.println(message);
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final JWindow window = new JWindow();
				JPanel panel = new JPanel() {
					private static final long serialVersionUID = 1L;

					protected void paintComponent(Graphics g) {
						Graphics2D g2 = (Graphics2D) g.create();
						g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
						g2.setColor(getBackground());
						g2.fillRoundRect(0, 0, getWidth(), getHeight(), 16, 16);
						g2.dispose();
					}
				};
				panel.setOpaque(false);
				panel.setBackground(new Color(40, 40, 40));
				JLabel label = new JLabel(message);
				label.setForeground(Color.WHITE);
				label.setFont(label.getFont().deriveFont(Font.PLAIN, 14f));
				panel.setBorder(BorderFactory.createEmptyBorder(10, 18, 10, 18));
				panel.add(label);
				window.setContentPane(panel);
				if (window.getGraphicsConfiguration().getDevice().isWindowTranslucencySupported(
						GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
					window.setBackground(new Color(0, 0, 0, 0));
				} else {
					window.getRootPane().setBackground(panel.getBackground());
				}
				window.setAlwaysOnTop(true);
				window.setFocusableWindowState(false);
				window.pack();
				if (p == null || p.x < 0 || p.y < 0) {
					Dimension screen = window.getToolkit().getScreenSize();
					window.setLocation((screen.width - window.getWidth()) / 2, (screen.height - window.getHeight()) / 2);
				} else {
					window.setLocation(p);
				}
				window.setVisible(true);
				Timer timer = new Timer(Math.max(0, time), new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						window.dispose();
					}
				});
				timer.setRepeats(false);
				timer.start();
			}
		});
	}
}
