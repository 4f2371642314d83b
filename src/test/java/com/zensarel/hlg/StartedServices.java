package com.zensarel.hlg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

/**
 * The next service of one class that the app started. The push SDK starts its own service about
 * five seconds after the application starts (PushSdkTask), so on a slow machine that one may have
 * been started before the one a test waits for.
 */
public final class StartedServices {
  private StartedServices() {}

  public static Intent next(Application app, Class<? extends Service> service) {
    Intent started;
    while ((started = shadowOf(app).getNextStartedService()) != null) {
      if (service.getName().equals(started.getComponent().getClassName())) {
        return started;
      }
    }
    return null;
  }
}
