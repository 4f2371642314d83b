/*
 * At attach-base-context time, builds a single PageRouter and makes RouterAdapter return it for
 * every launch. Its service locator resolves Plugin subtypes through PluginManager and all other
 * classes through Singleton.
 */
package com.velbeno.gifshow.init.module;

import android.content.Context;

import app.init.InitModule;
import com.velbeno.page.router.LaunchParam;
import com.velbeno.page.router.PageRouter;
import com.velbeno.page.router.RouterAdapter;
import com.velbeno.utility.plugin.Plugin;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

public class PageRouterInitModule extends InitModule {

  public PageRouter mRouter;

  @Override
  public void onApplicationAttachBaseContext(Context base) {
    mRouter = new PageRouter.Builder().build();
    // The factory ignores the launch parameter, so every launch shares mRouter.
    RouterAdapter.setRouterFactory((LaunchParam param) -> mRouter);
    RouterAdapter.setServiceLocator(new RouterAdapter.ServiceLocator() {
      @Override
      public <T> T get(Class<T> clazz) {
        // isAssignableFrom also matches Plugin itself. The raw cast lets the generic class reach
        // PluginManager.get, and the unchecked cast back to T is not verified at runtime.
        if (Plugin.class.isAssignableFrom(clazz)) {
          return (T) PluginManager.get((Class) clazz);
        }

        return Singleton.get(clazz);
      }
    });
  }

  @Override
  public int getFT() {
    return 6;
  }
}
