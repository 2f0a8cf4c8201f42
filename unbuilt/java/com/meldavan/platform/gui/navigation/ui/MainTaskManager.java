/*
 * Runs four periodic background tasks for the main window on one shared java.util.Timer, started
 * as soon as the lazily created singleton is first requested. Callers attach display components to
 * the ping, notice and memory tasks through the setters. stop() cancels the timer and clears the
 * singleton, so the next getInstance() builds a new manager with a new timer and new task objects.
 */
package com.meldavan.platform.gui.navigation.ui;

import java.util.Timer;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class MainTaskManager
{
  private static MainTaskManager instance = null;
  private Timer   timer   = null;
  private NoticeCheckTask noticeTask;
  private MemoryTask memoryTask;
  private PingTask pingTask;
  private LicenseCheckTask licenseTask;
  // 是否被停止过控制标识
  private boolean stopped = false;
  private MainTaskManager()
  {
    noticeTask = new NoticeCheckTask();
    memoryTask = new MemoryTask();
    pingTask = new PingTask();
    licenseTask = new LicenseCheckTask();
    // The gap is in minutes: 1 gives a notice period of 1000 * 60 * 1 = 60000 ms.
    int noticeReceiveGap = 1;
    // Main thread task timer initialize
    timer = new Timer();
    // Every task starts with no delay; the periods are ping 10 s, memory 5 s, notice 60 s and
    // license 60 s.
    timer.schedule(pingTask, 0, 1000 * 10);
    timer.schedule(memoryTask, 0, 1000 * 5);
    timer.schedule(noticeTask, 0, 1000 * 60 * noticeReceiveGap);
    timer.schedule(licenseTask, 0, 1000 * 60);
  }
  public static synchronized MainTaskManager getInstance()
  {
    if (instance == null)
    {
      instance = new MainTaskManager();
    }
    return instance;
  }
  public void setPingTaskDisplay(JLabel display)
  {
    pingTask.setDisplay(display);
  }
  public void setNoticeCheckTaskDisplay(JLabel display)
  {
    noticeTask.setDisplay(display);
  }
  public void setMemoryTaskDisplay(JComponent display)
  {
    memoryTask.setDisplay(display);
  }

  public NoticeCheckTask getNoticeCheckTask()
  {
    return noticeTask;
  }
  /**
   * Cancelling discards all scheduled tasks, and the instance's tasks are not rescheduled. stopped
   * stays true only on this old instance, and a manager built later reports false.
   */
  public synchronized void stop()
  {
    if (timer != null)
    {
      timer.cancel();
    }
    timer = null;
    instance = null;
    stopped = true;
  }
  public synchronized boolean isStop()
  {
    return stopped;
  }
}
