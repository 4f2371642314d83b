// Stands in for the dynamic plugin framework: every plugin is built into the app, so there is
// nothing to install; init keeps the context.
package com.kwai.plugin.dva;

import android.content.Context;

import com.kwai.plugin.dva.install.PluginInstallManager;

public class Dva {

  private static Dva sInstance;

  private final Context mContext;
  private boolean mCreated;
  private final PluginInstallManager mPluginInstallManager = new PluginInstallManager();

  private Dva(Context context) {
    mContext = context;
  }

  public static synchronized void init(Context context) {
    if (sInstance == null) {
      sInstance = new Dva(context.getApplicationContext());
    }
  }

  public static synchronized Dva instance() {
    if (sInstance == null) {
      throw new IllegalStateException("Dva is not initialized");
    }
    return sInstance;
  }

  public void onApplicationCreated() {
    mCreated = true;
  }

  public PluginInstallManager getPluginInstallManager() {
    return mPluginInstallManager;
  }

  public Context getContext() {
    return mContext;
  }

  /** Every plugin library is built into the app, so each one counts as loaded. */
  public boolean isLoaded(String pluginName) {
    return true;
  }
}
