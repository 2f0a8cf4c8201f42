/*
 * Builds one indented row panel for a level 0, 1 or 2 navigation item, with a spacer label on the
 * left, a text label in the centre and, except at level 2, an icon label on the right. The
 * constructor fixes the row height, widths and fonts from the level. The setters then push text
 * and icons into those labels.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LabelPanel extends JPanel {
	JLabel leftLabel=new JLabel();
	JLabel mainLabel=new JLabel();
	JLabel rightLabel=new JLabel();
	JLabel alignLabel=new JLabel();
	Icon mainIcon=null;
	Icon rightIcon=null;
	String text=null;
	int mainLength=200;
	int level;
	int gap=20;
	
	
	public JLabel getMainLabel() {
		return mainLabel;
	}
	
    public void setMainLabel(JLabel mainLabel) {
		this.mainLabel = mainLabel;
	}
    
	public JLabel getRightLable() {
		return rightLabel;
	}

	public void setRightLable(JLabel rightLable) {
		this.rightLabel = rightLable;
	}

	public LabelPanel(int _level) {
		this.level=_level;
		int height=0;
		// Row height shrinks with depth. Any level other than 0, 1 or 2 gets height 0.
		if(_level==0)
			height=35 ;
		else if (_level==1)
			height=30 ;
		else if (_level==2)
			height=25 ;
		
		this.setOpaque(true);
		BoxLayout  boxLayout= new BoxLayout(this, BoxLayout.X_AXIS);
		this.setLayout(boxLayout);
		// The row's children end up placed by BorderLayout region: spacer west, text centre, icon
		// east.
		this.setLayout(new BorderLayout());
		
		
		
		//左排对齐
		
		leftLabel.setPreferredSize(new Dimension(10+gap*_level,height));
		leftLabel.setVerticalAlignment(JLabel.CENTER);
		add(leftLabel,BorderLayout.WEST);
		//中间缩进
		if(_level==2)
			mainLabel.setPreferredSize(new Dimension(mainLength+25-gap*_level,height));
		else
		    mainLabel.setPreferredSize(new Dimension(mainLength-gap*_level,height));
		
		mainLabel.setVerticalAlignment(JLabel.CENTER);
		add(mainLabel, BorderLayout.CENTER);
		//右排对齐
		
		rightLabel.setPreferredSize(new Dimension(25,height));
		rightLabel.setVerticalAlignment(JLabel.CENTER);
		// Level-2 rows show no right icon, even if setRightIcon is called.
		if(_level!=2)
		add(rightLabel, BorderLayout.EAST);
		
		if(_level==0)
		{
			mainLabel.setFont(new Font("微软雅黑",Font.PLAIN,16));
			leftLabel.setFont(new Font("微软雅黑",Font.PLAIN,16));
			rightLabel.setFont(new Font("微软雅黑",Font.PLAIN,16));
		}else if(_level==1)
		{
			mainLabel.setFont(new Font("微软雅黑",Font.PLAIN,15));
			leftLabel.setFont(new Font("微软雅黑",Font.PLAIN,15));
			rightLabel.setFont(new Font("微软雅黑",Font.PLAIN,15));
		}else if(_level==2)
		{
			mainLabel.setFont(new Font("微软雅黑",Font.PLAIN,14));
			mainLabel.setFont(new Font("微软雅黑",Font.PLAIN,14));
			leftLabel.setFont(new Font("微软雅黑",Font.PLAIN,14));
		}
		
		
		
	}
	public Icon getMainIcon() {
		return mainIcon;
	}


	/**
	 * Keeps the icon and shows it on the centre label at once.
	 */
	public void setMainIcon(Icon mainIcon) {
		this.mainIcon = mainIcon;
		
		
		mainLabel.setIcon(mainIcon);
	}


	public Icon getRightIcon() {
		return rightIcon;
	}


	public void setRightIcon(Icon rightIcon) {
		this.rightIcon = rightIcon;
		rightLabel.setIcon(rightIcon);
	}


	public String getText() {
		return text;
	}


	public void setText(String text) {
		// Two leading spaces pad the text off the icon. getText returns the padded form, and null
		// becomes "  null".
		this.text = "  "+text;
		mainLabel.setText(this.text);
	}


	/**
	 * Opens a window showing an empty level-1 row for a quick visual check.
	 */
	public static void main(String[] args) {
		JFrame frame=new JFrame();
		Container contentPane = frame.getContentPane();
		LabelPanel labelPanel=new LabelPanel(1);
		
		contentPane.add(labelPanel);
		frame.pack();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

}
