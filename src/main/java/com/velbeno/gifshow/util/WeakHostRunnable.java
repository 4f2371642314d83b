/*
 * A Runnable that holds its host only through a weak reference. getHost returns null once the host
 * is collected, and run prints and swallows any Throwable from doRun.
 */
package com.velbeno.gifshow.util;

import java.lang.ref.WeakReference;

public abstract class WeakHostRunnable<T> implements Runnable {
  public WeakReference<T> mHost;

  public WeakHostRunnable(T host) {
    this.mHost =  new WeakReference<>(host);
  }

  public T getHost() {
    return isHostAvailbale() ? mHost.get() : null;
  }

  public abstract void doRun();

  public boolean isHostAvailbale() {
    return mHost != null && mHost.get() != null;
  }

  @Override
  public final void run() {
    try {
      doRun();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }
}
