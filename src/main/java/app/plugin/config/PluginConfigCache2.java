/*
 * Reads a list of plugin configurations stored as JSON in a shared-preferences file and turns it
 * into PluginConfig objects with Gson. One lazily created instance is kept in an atomic reference.
 * Its constructor opens the preferences through the app context holder, so the application context
 * must be available before the first getInstance call.
 */
package app.plugin.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.middleware.artorias.util.KwaiSharedPreferences;

import app.json2.GsonHolder;
import common.utility.app.context.AppContextHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class PluginConfigCache2 {

  public static final AtomicReference<PluginConfigCache2> instance = new AtomicReference<>();

  public static PluginConfigCache2 getInstance() {
    if (instance.get() == null) {
      // compareAndSet installs the new object only if no other thread set one first, and the
      // re-read below returns whichever instance won.
      instance.compareAndSet(null, new PluginConfigCache2());
    }
    return instance.get();
  }

  public final SharedPreferences preferences;
  public final Gson gson;

  public PluginConfigCache2() {
    this.preferences = KwaiSharedPreferences.obtain(AppContextHolder.get().getAppContext(), "dva_test", 0);
    this.gson = GsonHolder.getGson();
  }

  // Returns an empty list when nothing is stored or the stored JSON cannot be parsed.
  public List<PluginConfig> getAdditionPluginConfigs() {
    String raw = this.preferences.getString("addition_plugin_configs", null);
    if (TextUtils.isEmpty(raw)) {
      return new ArrayList<>();
    }
    try {
      List<PluginConfig> configs = parsePluginConfigs(raw);
      return configs != null ? configs : new ArrayList<>();
    } catch (Exception ex) {
      ex.printStackTrace();
      return new ArrayList<>();
    }
  }

  /**
   * The token subclass carries the full List<PluginConfig> type so Gson builds PluginConfig
   * elements; JSON that is a bare null yields null here.
   */
  public List<PluginConfig> parsePluginConfigs(String raw) {
    TypeToken<List<PluginConfig>> token = new PluginConfigListToken(this);
    return this.gson.fromJson(raw, token.getType());
  }
}
