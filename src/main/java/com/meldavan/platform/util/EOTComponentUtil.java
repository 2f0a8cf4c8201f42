/*
 * Clamps a requested component size so that size plus margin fits the current screen, reading the
 * screen size from the AWT toolkit on every call.
 */
package com.meldavan.platform.util;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * 控件的相关实用计算工具类,获取到的尺寸受本机屏幕大小限制
 * 
 *
 */
public class EOTComponentUtil {

	public static Dimension getSizeByScreenSize(int width,int height,int wgaps,int hgaps){
		Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenWidth = screensize.width;
		int screenHeight = screensize.height;
		// Each axis is clamped on its own: on a 1366x768 screen, 1400x600 with gaps 100 gives
		// 1266x600.
		if(width+wgaps>screenWidth){
			width = screenWidth-wgaps;
		}
		if(height+hgaps> screenHeight){
			height = screenHeight-hgaps;
		}
		return new Dimension(width,height);
	}
	
	public static Dimension getSizeByScreenSize(int width,int height){
		// Uses a 100-pixel margin on each axis.
		return getSizeByScreenSize(width, height, 100, 100);
	}
	
	public static Dimension getSizeByScreenSize(Dimension size,int wgaps,int hgaps){
		return getSizeByScreenSize(size.width, size.height, wgaps, hgaps);
	}
	
	/**
	 * Only adds the gaps, with no screen check.
	 */
	public static Dimension addGapsToSize(Dimension size,int wgaps,int hgaps){
		return new Dimension(size.width+wgaps,size.height+hgaps);
	}
}
