package com.zensarel.hlg;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the crash task's looper guard runs a nested Looper.loop() on the main thread. Under
 * Robolectric the main looper is paused and driven by the test's own thread, so that loop would never
 * hand back; here the guard returns at once and the test drives the looper.
 */
@Implements(className = "app.init.tasks.CrashLooperRunnable", isInAndroidSdk = false)
public class ShadowCrashLooperGuard {
  @Implementation
  protected void run() {}
}
