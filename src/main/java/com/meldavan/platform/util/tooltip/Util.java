/*
 * Shows a window and moves it diagonally across the screen, bouncing off the edges. The
 * constructor records content and screen sizes, shows the frame and makes Escape exit; fly then
 * loops forever on the calling thread, moving the frame one step per tick.
 */
package com.meldavan.platform.util.tooltip;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;

public class Util {
	/** 水平方向 */
	enum HorizontalDirection {
		LEFT, RIGHT
	}

	/** 垂直方向 */
	enum VerticalDirection {
		UP, DOWN
	}

	private Toolkit toolkit;

	/** 显示内容区域的长度 */
	private int width;
	/** 显示内容区域的高度 */
	private int height;
	/** 窗口初始化时的横坐标 */
	private int startX;
	/** 窗口初始化时的纵坐标 */
	private int startY;
	/** 屏幕的宽度 */
	private int screenWidth;
	/** 屏幕的高度 */
	private int screenHeight;
	/** 主窗口。要显示的内容添加到该窗口即可 */
	private static JFrame frame;

	/**
	 * 构造函数。
	 * 
	 * @param win
	 *            主窗口。要显示的内容添加到该窗口即可
	 * @param width
	 *            显示内容区域的长度
	 * @param height
	 *            显示内容区域的高度
	 */
	public Util(JFrame win, int width, int height) {
		// 主窗口初始化
		frame = win;
		// 显示内容区域的长度
		this.width = width;
		// 显示内容区域的高度
		this.height = height;
		// 工具类初始化。
		toolkit = win.getToolkit();
		// 屏幕宽度
		screenWidth = toolkit.getScreenSize().width;
		// 屏幕高度
		screenHeight = toolkit.getScreenSize().height;
		// 主窗口可见
		frame.setVisible(true);

		// 停止移动，设置键盘监听事件
		frame.addKeyListener(new KeyAdapter() {
			// Escape ends the whole JVM, and the listener fires only while the frame has keyboard
			// focus.
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) // 客户按退出键结束程序。
					System.exit(0);
			}
		});

	}

	/**
	 * 窗口移动
	 * 
	 * @param speed
	 *            窗口移动速度(毫秒)。越小移动越快
	 */
	public void fly(int speed) {
		int offset = 2; // 窗口每次移动的像素数
		// startX and startY are not assigned anywhere in this class, so the window starts from
		// their default of 0.
		int x = startX;
		// Largest x that keeps the window on screen, e.g. a 1920-wide screen and 300-wide window
		// give 1620; these locals shadow the size fields.
		int width = screenWidth - this.width;
		int y = startY;
		int height = screenHeight - this.height;
		HorizontalDirection directX = HorizontalDirection.LEFT; // 设置水平移动方向
		VerticalDirection directY = VerticalDirection.UP; // 设置垂直方向移动方向
		while (true) {
			// Direction flips only after a coordinate has passed an edge, so it overshoots by up
			// to one step: from x 0 moving left it reaches -2, then turns right.
			if (x < 0) {
				directX = HorizontalDirection.RIGHT;
			} else if (x >= width) {
				directX = HorizontalDirection.LEFT;
			}
			if (y < 0) {
				directY = VerticalDirection.DOWN;
			} else if (y >= height) {
				directY = VerticalDirection.UP;
			}
			if (directX == HorizontalDirection.RIGHT) {
				x += offset;
			} else {
				x -= offset;
			}
			if (directY == VerticalDirection.DOWN) {
				y += offset;
			} else {
				y -= offset;
			}
			// Each tick moves 2 pixels per axis; with speed 10 ms that is about 200 pixels per
			// second.
			frame.setBounds(x, y, this.width, this.height);
			try {
				// Interrupts are ignored, so the loop ends only through Escape.
				Thread.sleep(speed);
			} catch (InterruptedException e) {
			}
		}
	}

	public static void main(String[] args) {
		Util dragonFly = new Util(new JFrame(), 300, 200);
		dragonFly.fly(10);
	}
}
