/*
 * Static entry points for leaving the client: exiting, closing the main frame, and logging out
 * with or without confirmation. closeMainUI shuts down in a fixed order (temp directory,
 * registered SystemFinalizers, main task, caches, frame disposal, server logout), and exitClient
 * runs it before ending the JVM. Finalizers live in one class-wide list guarded by the class lock.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * MainUIActionManager
 * Operations for MainUI
 */
public class MainUIActionManager {
    /**
     * Run in registration order by runSystemFinalizers.
     */
    private static Vector<SystemFinalizer> systemFinalizers = new Vector<SystemFinalizer>();

    public static void showMessageCenter() {
    }


    public static void exitClient() {
        closeMainUI();
        System.exit(0);
    }

    /**
     * Returns without doing anything when no main UI exists.
     */
    public static void closeMainUI() {
        if (AbstractMainUI.getInstance() == null) {
            return;
        }
        AbstractMainUI instance = AbstractMainUI.getInstance();
        ClientUtil.clearTemDir();

        runSystemFinalizers();
        stopMainTask();
        //普通工具性的缓存
        CacheManager.clear();
        instance.dispose();

        // Logout errors are only printed, so exitClient still reaches System.exit.
        try {
            FacadeWrapper.getInstance().logout();
        } catch (Exception ex) {
            ex.printStackTrace(); 
        }
    }

    public static void logoutWithConfirm() {
        ActionListener action = createLogoutActionListener(AbstractMainUI.getInstance());
        action.actionPerformed(null);
    }

    /**
     * Sends the same closing event as the title-bar close button, so the frame's registered window
     * listeners decide what happens.
     */
    public static void exitWithConfirm() {
        Frame frame = AbstractMainUI.getInstance();
        if (frame instanceof JFrame) {
            JFrame jframe = (JFrame) frame;
            WindowEvent event = new WindowEvent(jframe, WindowEvent.WINDOW_CLOSING);
            jframe.dispatchEvent(event);
        }
    }

    public static void logout() {
        LoginUI ui = LoginUI.getInstance();
        ui.setTitle("ExampleSuite");
        // Raised with the login window as source but dispatched to the main frame, before the
        // login window is shown again.
        WindowEvent closeEvent = new WindowEvent(ui, WindowEvent.WINDOW_CLOSED);
        AbstractMainUI.getInstance().dispatchEvent(closeEvent);
        ui.setVisible(true);
    }

    public static ActionListener createLogoutActionListener(final Component parent) {
        ActionListener listener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Only an answer of 0 logs out; any other choice leaves the session open.
                int answer = CommonUI.showWarningConfirm(parent, BB2Translator.getString("MainUIToolBar.2BizBoxLogout"), 2);
                if (answer == 0) {
                    logout();
                }
            }
        };
        return listener;
    }

    private static synchronized void stopMainTask() {
        MainTaskManager.getInstance().stop();
    }

    private static synchronized void runSystemFinalizers() {
        for (Iterator it = systemFinalizers.iterator(); it.hasNext();) {
            SystemFinalizer finalizer = (SystemFinalizer) it.next();
            finalizer.cleanup();
        }
    }

    /**
     * Synchronized like runSystemFinalizers, so registration cannot interleave with a running
     * cleanup pass.
     */
    public static synchronized void addSysteFinalizer(SystemFinalizer finalizer) {
        systemFinalizers.addElement(finalizer);
    }
}
