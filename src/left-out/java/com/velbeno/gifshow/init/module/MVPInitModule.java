/*
 * Disables MvpConfig and MvpDebugConfig and registers an ObjectProviderImpl with
 * ObjectProviderRegistry when the application is created.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;

import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.util.mvp.ObjectProviderImpl;

import g.F.b.a.a.MvpConfig;
import g.F.b.a.a.ObjectProviderRegistry;
import g.F.b.a.d.b.MvpDebugConfig;

public class MVPInitModule extends InitModule {
  @Override
  public void onApplicationCreate(Application application) {
    MvpConfig.setEnabled(false);
    MvpDebugConfig.setEnabled(false);
    // The provider is registered regardless of the disabled flags set just above.
    ObjectProviderRegistry.setObjectProvider(new ObjectProviderImpl());
  }

  @Override
  public int getFT() {
    return 6;
  }
}
