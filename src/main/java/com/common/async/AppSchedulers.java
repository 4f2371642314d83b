package com.common.async;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The app's schedulers: blocking work (disk, network) and the main thread. */
public final class AppSchedulers {

  public static final Scheduler IO = Schedulers.io();
  public static final Scheduler MAIN = AndroidSchedulers.mainThread();

  private AppSchedulers() {
  }
}
