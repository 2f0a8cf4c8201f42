/*
 * Builds one row of a navigation tree as a panel of three labels: a left label that acts as an
 * indent spacer, a main label for text and icon, and a right label for a second icon. The
 * constructor's level argument (0, 1 or 2) sets the row height, the indent, the main label width
 * and the font size. The main width shrinks as the indent grows, so rows at every level keep the
 * same total preferred width. After construction, callers fill the row through setText,
 * setMainIcon and setRightIcon, which store the value and push it into the matching label.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LabelPanel
    extends JPanel {
  JLabel leftLabel = new JLabel();
  JLabel mainLabel = new JLabel();
  JLabel rightLabel = new JLabel();
  JLabel alignLabel = new JLabel();
  Icon mainIcon = null;
  Icon rightIcon = null;
  String text = null;
  /**
   * Base preferred width of the main label before the per-level indent is taken off.
   */
  int mainLength = 200;
  int level;
  /**
   * Pixels of indent added per level. The same amount is taken off the main label width, so the
   * two changes cancel out.
   */
  int gap = 20;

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

  /**
   * Worked widths: at level 0 the labels are 10 + 200 + 25 = 235; at level 1 they are 30 + 180 +
   * 25 = 235; at level 2 they are 50 + 185 = 235. Heights are 35, 30 and 25.
   */
  public LabelPanel(int level) {
    this.level = level;
    int height = 0;
    // Any level other than 0, 1 or 2 leaves the height at 0, so all three labels get zero
    // preferred height.
    if (level == 0) {
      height = 35;
    }
    else if (level == 1) {
      height = 30;
    }
    else if (level == 2) {
      height = 25;
    }
    this.setOpaque(true);
    BoxLayout boxLayout = new BoxLayout(this, BoxLayout.X_AXIS);
    this.setLayout(boxLayout);
    this.setLayout(new BorderLayout());
    leftLabel.setPreferredSize(new Dimension(10 + gap * level, height));

    leftLabel.setVerticalAlignment(SwingConstants.CENTER);
    this.add(leftLabel, BorderLayout.WEST);

    // Level 2 has no right label, so the main label takes back that label's 25 pixels: 200 + 25 -
    // 40 = 185.
    if (level == 2) {
      mainLabel.setPreferredSize(new Dimension(mainLength + 25 -
          (gap * level), height));
    }
    else {
      mainLabel.setPreferredSize(new Dimension(mainLength - (gap * level),
                                               height));
    }
    mainLabel.setVerticalAlignment(SwingConstants.CENTER);
    this.add(mainLabel, BorderLayout.CENTER);
    rightLabel.setPreferredSize(new Dimension(25, height));

    rightLabel.setVerticalAlignment(SwingConstants.CENTER);
    // The right label is still sized for every level, but at level 2 it is never added, so
    // setRightIcon has no visible effect there.
    if (level != 2) {
      this.add(rightLabel, BorderLayout.EAST);
    }

    // Style 0 is a plain font. Every level uses the same face, with sizes 16, 15 and 14 for levels
    // 0, 1 and 2. Other levels keep the default font.
    if (level == 0) {
      mainLabel.setFont(new java.awt.Font("微软雅黑", 0, 16));
      leftLabel.setFont(new java.awt.Font("微软雅黑", 0, 16));
      rightLabel.setFont(new java.awt.Font("微软雅黑", 0, 16));
    }
    else if (level == 1) {
      mainLabel.setFont(new java.awt.Font("微软雅黑", 0, 15));
      leftLabel.setFont(new java.awt.Font("微软雅黑", 0, 15));
      rightLabel.setFont(new java.awt.Font("微软雅黑", 0, 15));
    }
    else if (level == 2) {
      mainLabel.setFont(new java.awt.Font("微软雅黑", 0, 14));
      mainLabel.setFont(new java.awt.Font("微软雅黑", 0, 14));
      leftLabel.setFont(new java.awt.Font("微软雅黑", 0, 14));
    }

  }

  public Icon getMainIcon() {
    return mainIcon;
  }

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

  /**
   * Stores the text with two leading spaces, and getText returns that padded value rather than the
   * raw argument. A null argument becomes the two spaces followed by "null".
   */
  public void setText(String text) {
    this.text = (level == 2 ? "  " : "  ") + text;
    mainLabel.setText(this.text);
  }

  /**
   * Demo entry point that shows a single empty level-1 row in a packed frame.
   */
  public static void main(String[] args) {

    JFrame frame = new JFrame();
    java.awt.Container contentPane = frame.getContentPane();
    LabelPanel panel = new LabelPanel(1);
    contentPane.add(panel);

    frame.pack();
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
