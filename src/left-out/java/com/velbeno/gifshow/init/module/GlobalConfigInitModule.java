/*
 * Configures the static GlobalConfig during attach-base-context: the debug flag, the context, the
 * root directory, the app version, and a SharedPreferences supplier that delegates to
 * SharedPreferencesFactory.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.persistent.SharedPreferencesObtainListener;
import com.velbeno.utility.singleton.Singleton;

import g.F.b.a.c.SharedPreferencesFactory;
import g.t.i.d.DiskCacheDirProvider;

public class GlobalConfigInitModule extends InitModule {
  @Override
  public void onApplicationAttachBaseContext(Context base) {
    GlobalConfig.setDebug(BuildConfig.DEBUG);
    GlobalConfig.setApplicationContext(base);
    GlobalConfig.setRootDir(Singleton.get(DiskCacheDirProvider.class).getRootDir());
    // Passes whatever AppEnv.VERSION and VERSION_CODE hold at this moment, so it depends on those
    // fields being filled earlier.
    GlobalConfig.setApplicationVersion(AppEnv.VERSION, AppEnv.VERSION_CODE);
    GlobalConfig.setSpObtainListener(new SharedPreferencesObtainListener() {
      @Override
      public SharedPreferences obtain(Context context, String name, int mode) {
        // The context argument is ignored; only name and mode reach the factory, and the result is
        // cast to SharedPreferences.
        return (SharedPreferences) SharedPreferencesFactory.get(name, mode);
      }
    });
  }

  @Override
  public int getFT() {
    return 6;
  }
}
