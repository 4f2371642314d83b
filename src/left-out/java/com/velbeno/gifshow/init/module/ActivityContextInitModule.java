/*
 * Hooks one lifecycle observer, taken from the ActivityLifecycleProvider singleton, into both the
 * process-wide lifecycle and the per-activity callbacks when the application is created.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velbeno.gifshow.init.InitModule;
import com.velbeno.utility.singleton.Singleton;

import g.t.i.b.ActivityLifecycleProvider;

public class ActivityContextInitModule extends InitModule {

  @Override
  public void onApplicationCreate(Application application) {
    ActivityLifecycleProvider lifecycleProvider = Singleton.get(ActivityLifecycleProvider.class);
    LifecycleObserver lifecycleObserver = lifecycleProvider.getActivityLifecyclerOberserver();
    ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    // The cast requires the observer to also implement Application.ActivityLifecycleCallbacks; if
    // it does not, a ClassCastException is thrown here, after the process-level registration has
    // already happened.
    application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) lifecycleObserver);
  }

  @Override
  public int getFT() {
    return 6;
  }
}
