package com.liulishuo.filedownloader;

import android.app.Application;
import android.content.ComponentName;

import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Test helper. No download runs in the tests: the download service is left unbound, so a started
 * task waits for it in FileDownloader's lost-connection handler, and the test hands the task's
 * listener the events that FileDownloader would deliver (those methods are visible only inside
 * this package).
 */
public final class DownloadEvents {
  /**
   * Only static helpers; never instantiated.
   */
  private DownloadEvents() {
  }

  /** Robolectric would otherwise connect the download service with a null binder. */
  public static void leaveServiceUnbound(Application app) {
    // Both service classes are marked, so neither one can bind.
    for (Class<?> service : new Class<?>[] {FileDownloadService.SharedMainProcessService.class,
        FileDownloadService.SeparateProcessService.class}) {
      Shadows.shadowOf(app).declareComponentUnbindable(new ComponentName(app, service));
    }
  }

  /** The started task for url and path, once FileDownloader's launcher thread has parked it. */
  public static BaseDownloadTask waitingTask(String url, String path) throws Exception {
    // mWaitingList is private, so it is reached by reflection.
    Field field = LostServiceConnectedHandler.class.getDeclaredField("mWaitingList");
    field.setAccessible(true);
    Object handler = FileDownloader.getImpl().getLostConnectedHandler();
    // Up to 100 tries 20 ms apart, about 2 s, because the task is parked from another thread.
    for (int tries = 0; tries < 100; tries++) {
      // Holds the list's own lock while reading it, because the launcher thread adds to it.
      synchronized (field.get(handler)) {
        for (BaseDownloadTask.IRunningTask task : (List<BaseDownloadTask.IRunningTask>) field.get(handler)) {
          BaseDownloadTask origin = task.getOrigin();
          // Matches url and path together, so a task for the same url saved elsewhere is not
          // taken.
          if (origin.getUrl().equals(url) && origin.getPath().equals(path)) {
            return origin;
          }
        }
      }
      Thread.sleep(20);
    }
    // null after about 2 s with no match. SleepMusicTest relies on this to show that no download
    // was started.
    return null;
  }

  public static void progress(BaseDownloadTask task, int soFar, int total) {
    // Delivered on the test thread, not on the thread FileDownloader would use.
    task.getListener().progress(task, soFar, total);
  }

  public static void completed(BaseDownloadTask task) {
    task.getListener().completed(task);
  }

  public static void error(BaseDownloadTask task, Throwable e) {
    task.getListener().error(task, e);
  }
}
