/*
 * Glass pane that swallows mouse input and, when given a cancel callback, shows a looping progress
 * bar with a cancel button centered in it. start launches a background thread that every 50 ms
 * posts the next value from 1 to 100 to the event thread. stop or cancel sets a synchronized flag
 * that both the thread and each posted update check before acting. Cancel hides the pane before it
 * calls the callback.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class WaitingGlassPane extends JComponent {

	public final static int BAR_WIDTH = 200;
	public final static int BAR_HEIGHT = 10;

	private int progress = 0;

	private BB2UIButton btnCancel = new BB2UIButton(BB2Translator.getString("WaitingGlassPane.Cancel"), null);

	private boolean stop = false;

	private volatile Thread worker;

	private FreeProgressBar bar = new FreeProgressBar() {

		@Override
		protected void updateString() {
			this.setString("");
		}
	};

	public WaitingGlassPane() {
		this(null);
	}

	private synchronized boolean isStopped() {
		return stop;
	}

	private synchronized void setStopped(boolean stop) {
		this.stop = stop;
	}

	public WaitingGlassPane(final CancelCallBack callback) {

		// The empty listeners make this component the target of mouse events, so clicks do not
		// reach the components beneath it.
		this.addMouseListener(new MouseAdapter() {

		});
		this.addMouseMotionListener(new MouseMotionAdapter() {

		});

		this.addKeyListener(new KeyAdapter() {

		});

		// Without a callback neither the bar nor the button is added, so setProgress only changes
		// a component that is never shown.
		if (callback != null) {

			this.setLayout(null);

			add(btnCancel);
			add(bar);

			ClientUtil.setPreferredWidth(bar, BAR_WIDTH);
			btnCancel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					setStopped(true);
					setVisible(false);
					callback.cancel();
				}
			});

			this.addComponentListener(new ComponentAdapter() {

				@Override
				public void componentResized(ComponentEvent e) {

					// Components are placed by hand on each resize. At width 600, getBarX gives
					// 200, so the bar sits at x 204 and the button at 405.
					bar.setBounds(getBarX() + 4, getBarY() - 3, BAR_WIDTH, bar.getPreferredSize().height);
					int centerY = (int) bar.getBounds().getCenterY();
					btnCancel.setBounds(getBarX() + BAR_WIDTH + 5, centerY - btnCancel.getPreferredSize().height / 2,
							btnCancel.getPreferredSize().width, btnCancel.getPreferredSize().height);
				}

			});
		}
	}

	private int getBarX() {
		return (this.getWidth() - BAR_WIDTH) / 2;
	}

	private int getBarY() {
		return (this.getHeight() - BAR_HEIGHT) / 2;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;

		bar.setValue(progress);

		int x = this.getBarX();
		int y = this.getBarY();
		// Repaints only the bar rectangle instead of the whole pane.
		this.repaint(x, y, BAR_WIDTH, BAR_HEIGHT);
	}

	public void stop() {
		setStopped(true);
		this.setVisible(false);
	}

	public void start() {
		setStopped(false);
		this.setVisible(true);
		btnCancel.requestFocus();
		Thread thread = new Thread() {
			@Override
			public void run() {
				final Thread self = this;
				int i = 0;
				while (true) {
					// Counts from 1 to 100 and then wraps back to 1, so the bar cycles until the
					// pane is stopped.
					if (++i > 100) {
						i = 1;
					}
					final int value = i;
					if (isStopped() || worker != self) {
						return;
					}
					try {
						Thread.sleep(50);
					} catch (InterruptedException ex) {
					}
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							if (isStopped() || worker != self) {
								return;
							}
							WaitingGlassPane.this.setProgress(value);
						}
					});
				}
			}
		};

		worker = thread;
		thread.start();
	}

	public synchronized void doCancel() {
		btnCancel.doClick();
	}

}
