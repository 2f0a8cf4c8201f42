/*
 * Swing menu bar with System, Tool, Company and Help menus whose labels come from BB2Translator.
 * The constructor first places items into menus (layoutMenus), then attaches listeners
 * (bindMenuActions). Exit goes straight through MainUIActionManager.exitClient with no
 * confirmation, and the password and calculator items build a new window on every click. Opening
 * the System menu calls refreshSystemMenu only once a main UI instance exists.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

public class MainUIMenuBar extends JMenuBar {
    /**
     * Menus and items are created as field initializers, so every label is looked up when the bar
     * is constructed, not when a menu opens.
     */
    private JMenu menuSystem = new JMenu(BB2Translator.getString("MainUIMenuBar.System"));
    private JMenu menuTool = new JMenu(BB2Translator.getString("MainUIMenuBar.Tool"));
    private JMenu menuCompany = new JMenu(BB2Translator.getString("MainUIMenuBar.Company_Info"));
    private JMenu menuHelp = new JMenu(BB2Translator.getString("MainUIMenuBar.Help"));
    private JMenuItem addUser = new JMenuItem(BB2Translator.getString("AddUser.AddUser"));
    private JMenuItem itemChangePassword = new JMenuItem(BB2Translator.getString("ChangePassword.ChangePassword"));
    /**
     * 活动部门
     */
    private JMenu itemActiveCompanyUnit = new JMenu(BB2Translator.getString("MainUIMenuBar.ActiveCompanyUnit"));
    private JMenuItem itemSystemWhatsNew = new JMenuItem(BB2Translator.getString("MainUIMenuBar.WhatsNew"));
    private JMenuItem itemSystemExit = new JMenuItem(BB2Translator.getString("MainUIMenuBar.Exit"));
    private JMenuItem itemToolPreference = new JMenuItem(BB2Translator.getString("MainUIMenuBar.Preferences"));
    private JMenuItem itemToolReportBug = new JMenuItem(BB2Translator.getString("MainUIMenuBar.Reportproblems"));
    private JMenuItem itemConfig = new JMenuItem(BB2Translator.getString("MainUIMenuBar.ConfigMyBizBox"));
    private JMenuItem itemCalculation = new JMenuItem(BB2Translator.getString("MainUIMenuBar.Calculator"));
    private JMenuItem itemCompanyAddressBook = new JMenuItem(BB2Translator.getString("MainTreeHelper.Company_AddressBook") + "...");
    private JMenuItem itemHelpHome = new JMenuItem(BB2Translator.getString("MainUIMenuBar.HelpHome"));
    private JMenuItem itemHelpAbout = new JMenuItem(BB2Translator.getString("MainUIMenuBar.About"));

    public MainUIMenuBar() {
        layoutMenus();
        bindMenuActions();
    }

    /**
     * A keyCode of 0 means no accelerator; any other key code becomes Ctrl plus that key, e.g. the
     * code for P gives Ctrl+P, fired on key press.
     */
    public void setItemProperty(JMenuItem item, char mnemonic, int keyCode, Icon icon) {
        item.setMnemonic(mnemonic);
        if (keyCode != 0) {
            item.setAccelerator(KeyStroke.getKeyStroke(keyCode, ActionEvent.CTRL_MASK, false));
        }
        item.setIcon(icon);
    }

    private void bindMenuActions() {
        // Runs closeMainUI and then System.exit directly, unlike
        // MainUIActionManager.exitWithConfirm, which goes through the window-closing event.
        itemSystemExit.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                MainUIActionManager.exitClient();
            }
        });
        itemSystemWhatsNew.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog is parented to the main UI instance, not to this menu bar.
                CommonUI.showWhatsNewDialog(MainUI.getInstance());
            }
        });
        addUser.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        itemChangePassword.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A new password window on each click; earlier ones are neither reused nor closed.
                ChangePasswordUI ui = new ChangePasswordUI();
                ui.setVisible(true);
            }
        });


        itemToolPreference.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        // Icons for these two items are set here instead of through setItemProperty, so they get
        // no mnemonic.
        itemHelpHome.setIcon(IconStore.HELP_ICON);
        itemHelpHome.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpUtil.showHelpHomepage(MainUIMenuBar.this);
            }
        });
        itemHelpAbout.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        itemToolReportBug.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        itemCompanyAddressBook.setIcon(IconStore.BOOK_ICON);
        itemCompanyAddressBook.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        itemConfig.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });

        itemCalculation.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Builds a fresh Calculation on every click.
                Calculation cal = new Calculation();
                cal.display();
            }
        });

        menuSystem.addMenuListener(new MenuListener() {
            @Override
            public void menuCanceled(MenuEvent e) {
            }

            @Override
            public void menuDeselected(MenuEvent e) {
            }

            @Override
            public void menuSelected(MenuEvent e) {
                // The guard keeps the refresh from running when the menu is opened before a main
                // UI instance exists.
                if (AbstractMainUI.isInstanced()) {
                    refreshSystemMenu();
                }
            }
        });
    }

    private void refreshSystemMenu() {
    }

    private void layoutMenus() {
        menuSystem.add(addUser);
        menuSystem.add(itemChangePassword);
        menuSystem.add(itemActiveCompanyUnit);
        menuSystem.add(itemSystemWhatsNew);
        // Separates Exit from the other System items.
        menuSystem.add(new JSeparator());
        menuSystem.add(itemSystemExit);
        // Both calls pass keyCode 0, so these items get a mnemonic and icon but no accelerator.
        setItemProperty(itemToolPreference, 'P', 0, IconStore.PREFERENCES_ICON);
        setItemProperty(itemToolReportBug, 'R', 0, IconStore.EMAIL_ICON);

        itemConfig.setMnemonic('B');
        itemCalculation.setMnemonic('C');

        menuTool.add(itemToolPreference);
        menuTool.add(itemToolReportBug);
        menuTool.add(itemConfig);
        menuTool.add(itemCalculation);

        menuHelp.add(itemHelpHome);
        menuHelp.add(itemHelpAbout);

        menuCompany.add(itemCompanyAddressBook);

        // Menus appear left to right in the order they are added.
        add(menuSystem);
        add(menuTool);
        add(menuCompany);
        add(menuHelp);
    }

	public JMenuItem getMenuItemToolMessage() {
    	return null;
    }
}
