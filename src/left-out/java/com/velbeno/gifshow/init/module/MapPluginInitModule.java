/*
 * Connects the map plugin to app services through a MapAdapter set on MapConfig, covering HTTP
 * GET, plugin preferences, the app context and event logging. It then starts location in
 * MapManager on the worker handler's looper. This module's getFT returns 1, while every other
 * module here returns 6.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.init.InitModule;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.map.MapAdapter;
import com.velbeno.gifshow.plugin.impl.map.MapConfig;
import com.velbeno.gifshow.util.http.HttpUtil;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.utility.WorkerHandler;

import g.v.k.j.PluginPreferences;

import java.io.IOException;

public class MapPluginInitModule extends InitModule {

  private void init() {
    MapConfig.setMapAdapter(new MapAdapter() {
      @Override
      public String doHttpGet(String url) throws IOException {
        // Any IOException from HttpUtil.get reaches the map caller unchanged, which is why the
        // method declares it.
        return HttpUtil.get(url);
      }

      @Override
      public SharedPreferences getAppSharedPreferences() {
        // Preferences come from PluginPreferences, not from a store obtained with the app context.
        return PluginPreferences.getPreferences();
      }

      @Override
      public Context getAppContext() {
        return KwaiApp.getAppContext();
      }

      @Override
      public void reportCustomEvent(String event, String msg) {
        Logger.logCustomEvent(event, msg);
      }

      @Override
      public void reportCustomEventRatio(String event, String msg) {
        Logger.logCustomEventRatio(event, msg);
      }

      @Override
      public void reportError(String s, Throwable throwable) {

      }
    });

    try {
      // Failures are printed and swallowed so that onApplicationCreate still completes; the
      // adapter set above stays in place.
      MapManager.initLocationInMainThread(WorkerHandler.getHandler().getLooper());
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  @Override
  public void onApplicationCreate(Application application) {
    // All setup runs synchronously on the thread that calls onApplicationCreate.
    init();
  }

  @Override
  public int getFT() {
    return 1;
  }
}
