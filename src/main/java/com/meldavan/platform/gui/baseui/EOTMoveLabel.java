/*
 * Scrolling text banner. A thread started in the constructor moves the text one pixel left about
 * every 16 ms and repaints, and paintComponent draws the text at the current offset.
 */
package com.meldavan.platform.gui.baseui;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class EOTMoveLabel extends JPanel implements Runnable {
	private String text = null;// 要显示的字体
	private Thread thread = null;// 定义线程
	private int x = 0;// 起始点
	private int w = 0;// 定义宽
	private int h = 0;// 定义高

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public EOTMoveLabel(String text) {
		this.text = text;

		this.setBackground(null);
		this.setFont(new Font("宋体", Font.BOLD, 30));
		this.setForeground(Color.BLACK);
		this.setIgnoreRepaint(false);
		this.setOpaque(false);

		thread = new Thread(this);
		thread.start();// 开始线程
	}

	@Override
	public void addNotify() {
		super.addNotify();
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void removeNotify() {
		super.removeNotify();
		if (thread != null) {
			thread.interrupt();
			thread = null;
		}
	}

	@Override
	public void update(Graphics g) {
		paint(g);
	}

	int paintCount = 0;// 刷新次数

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// 初始化宽和高
		if (paintCount == 0) {
			// Width and height are refreshed on every paint. Until the first paint w is 0, so run
			// keeps wrapping x back to 0.
			g.setColor(this.getBackground());
			g.fillRect(0, 0, w = this.getWidth(), h = this.getHeight());// 填充背景色
			paintCount++;
		}
		w = this.getWidth();
		h = this.getHeight();

		// 绘字符串
		g.setColor(Color.BLACK);
		g.setFont(this.getFont());
		g.drawString(text, x, h - 1);
	}

	@Override
	public void run() {
		while (!Thread.currentThread().isInterrupted()) {
			x--;

			// With a width of 200, x falls to -201, jumps to 200, and the text re-enters from the
			// right.
			if (x < -w) {
				x = w;
			}

			repaint();

			try {
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

}
