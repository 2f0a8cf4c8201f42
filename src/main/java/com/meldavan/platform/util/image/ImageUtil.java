package com.meldavan.platform.util.image;

import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.ImageIcon;

/**
 * 图片读取
 */
public class ImageUtil {

	/** 按文件路径读取图片（图片数据完全载入后返回） */
	public ImageIcon getFWImageIcon(String path) {
		Image image = Toolkit.getDefaultToolkit().createImage(path);
		return new ImageIcon(image);
	}
}
