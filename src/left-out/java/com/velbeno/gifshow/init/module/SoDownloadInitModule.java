/*
 * On create, runs the base InitModule hook and then starts the SoDownloadManager singleton with
 * the application.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.gifshow.init.InitModule;

import g.t.r.e.SoDownloadManager;

public class SoDownloadInitModule extends InitModule {
  public static final String TAG = "SoDownloadInitModule";

  @Override
  public void onApplicationCreate(Application application) {
    // The base hook runs before the manager is initialized.
    super.onApplicationCreate(application);
    SoDownloadManager.getInstance().init(application);
  }

  @Override
  public int getFT() {
    return 6;
  }
}
