/*
 * Menu bar entry with a fixed font, colours and padding. While selected, it paints a tiled
 * background image under its normal content. It also carries a free-form module string, and it
 * swaps the BeautyEye menu UI for the basic Swing menu UI.
 */
package com.meldavan.platform.gui.baseui;

import com.meldavan.platform.gui.navigation.ui.FreeUtil;
import com.meldavan.platform.util.EOTSourceHelper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.TexturePaint;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.border.Border;
import javax.swing.plaf.ButtonUI;
import javax.swing.plaf.MenuItemUI;
import javax.swing.plaf.basic.BasicMenuUI;

import org.jb2011.lnf.beautyeye.ch9_menu.BEMenuUI;

/**
 * 带背景图的菜单。
 * 
 */
public class EOTMenu extends JMenu
{

	private Color backgroundColor = FreeUtil.MENU_BACKGROUND;
	private Color foregroundColor = FreeUtil.DEFAULT_TEXT_COLOR;
	private String selectedBackgroundImageURL = "menubar_background_selected.png";// 菜单被选中时的背景

	/** 当菜单被选中时，绘制的相应图像背景 */
	private TexturePaint paint = FreeUtil.createTexturePaint(selectedBackgroundImageURL);
	/**
	 * Both constructors load this image as the menu's icon.
	 */
	private String backgroundImageURL = "menubar_background.png";

	/** 必要的边框空隙，使之稍大 */
	private Border border = BorderFactory.createEmptyBorder(0, 5, 0, 4);

	/**
	 * 构造函数。
	 */
	public EOTMenu()
	{
		super();
		applyDefaults();
		
		// Field initialisers such as border and paint have already run at this point, so
		// applyDefaults can use them.
		this.setIcon(EOTSourceHelper.getIcon(backgroundImageURL));// 添加背景icon
	}

	/**
	 * 构造函数。
	 */
	public EOTMenu(String text)
	{
		super(text);
		this.setIcon(EOTSourceHelper.getIcon(backgroundImageURL));// 添加背景icon
		applyDefaults();
	}

	/** 应用默认的效果 */
	private void applyDefaults()
	{
        this.setFont(FreeUtil.getFont14Plain());
		this.setBorder(border);
		this.setForeground(foregroundColor);
		this.setOpaque(true);// 不透明
		this.setBackground(this.backgroundColor);// 使用默认的菜单背景色
		this.setBorder(border);// 边框为空
	}

	/** 选中时先绘制背景图 */
	@Override
	protected void paintComponent(Graphics g)
	{
		// When selected, the texture fills the full bounds first, and super then draws the text
		// and icon on top of it.
		if (this.isSelected())// 如果被选中
		{
			Graphics2D g2d = (Graphics2D) g;
			g2d.setPaint(paint);// 图像paint
			g2d.fillRect(0, 0, getWidth(), getHeight());// 按照模块的高宽填充，以背景图模式
			super.paintComponent(g);// 绘制自身
		}
		else
		{
			super.paintComponent(g);
		}
	}

	/**
	 * 模块项功能的支持
	 */
	private String module = "";

	public String getModule()
	{
		return this.module;
	}

	public void setModule(String module)
	{
		this.module = module;
	}

	@Override
	public void setBackground(Color color)
	{
		super.setBackground(color);
	}

	@Override
	public void setIcon(Icon icon)
	{
		super.setIcon(icon);
	}

	@Override
	public void setOpaque(boolean b)
	{
		super.setOpaque(b);
	}

	@Override
	public void setUI(MenuItemUI ui)
	{
		// JMenu construction installs its UI through this method. A BEMenuUI from the look and
		// feel is therefore replaced by a plain BasicMenuUI, and any other UI is installed
		// unchanged.
		if (ui instanceof BEMenuUI)
		{
			ui = new BasicMenuUI();
		}
		super.setUI(ui);
	}

	@Override
	public void setUI(ButtonUI ui)
	{
		super.setUI(ui);
	}

	@Override
	public ButtonUI getUI()
	{
		return super.getUI();
	}

	@Override
	public void setText(String text)
	{
		super.setText(text);
	}

}
