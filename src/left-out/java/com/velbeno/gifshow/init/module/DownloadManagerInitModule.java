/*
 * Initializes DownloadManager with the download directory from DiskCacheDirProvider and with a
 * notification performer. The performer forwards pending and cancel events to DownloadNotifier and
 * passes itself as the first argument.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.download.DownloadManager;
import com.velbeno.download.DownloadNotificationPerformer;
import com.velbeno.download.DownloadTask;
import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.utility.singleton.Singleton;

import g.Q.a.DownloadNotifier;
import g.t.i.d.DiskCacheDirProvider;

import java.io.File;

public class DownloadManagerInitModule extends InitModule {
  @Override
  public void onApplicationCreate(Application application) {
    // The directory comes from the shared DiskCacheDirProvider singleton, so that provider must be
    // available before this onApplicationCreate runs.
    File dir = Singleton.get(DiskCacheDirProvider.class).getDownloadDir();
    DownloadManager.init(KwaiApp.getAppContext(), dir, new DownloadNotificationPerformer() {

      @Override
      public void cancelNotify(int id) {
        // Here "this" is the anonymous performer, not the init module.
        DownloadNotifier.cancel(this, id);
      }

      @Override
      public void notifyDownloadPending(DownloadTask task) {
        DownloadNotifier.notifyPending(this, task);
      }

      @Override
      public void notifyDownloadProgress(DownloadTask task, boolean isForeground) {
      }

      @Override
      public void notifyDownloadCompleted(DownloadTask task) {

      }
    });
  }

  @Override
  public int getFT() {
    return 6;
  }
}
