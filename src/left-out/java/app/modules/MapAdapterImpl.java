/*
 * Implements MapAdapter by forwarding to app services: the context from AppContextHolder,
 * preferences from SharedPreferencesHolder, custom events to Logger, and GET requests to HttpUtil.
 * MapInitModule creates this adapter and sets it as the map adapter before starting any map SDK.
 */
package app.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.map.MapAdapter;
import com.velbeno.gifshow.util.http.HttpUtil;

import common.utility.app.context.AppContextHolder;
import app.ui.strings2.SharedPreferencesHolder;

import java.io.IOException;

public class MapAdapterImpl implements MapAdapter {
  /**
   * The module whose initMaps created this adapter.
   */
  public final MapInitModule module;

  public MapAdapterImpl(MapInitModule module) {
    this.module = module;
  }

  @Override
  public Context getAppContext() {
    return AppContextHolder.get().getAppContext();
  }

  @Override
  public SharedPreferences getAppSharedPreferences() {
    return SharedPreferencesHolder.getPreferences();
  }

  @Override
  public void reportError(String description, Throwable throwable) {
  }

  @Override
  public void reportCustomEvent(String action, String text) {
    Logger.logCustomEvent(action, text);
  }

  @Override
  public void reportCustomEventRatio(String action, String text) {
    Logger.logCustomEventRatio(action, text);
  }

  @Override
  public String doHttpGet(String url) throws IOException {
    return HttpUtil.get(url);
  }
}
