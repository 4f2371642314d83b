/*
 * Subclassing TypeToken fixes List<PluginConfig> as the generic type Gson reads at runtime.
 */
package app.plugin.config;

import com.kwai.plugin.dva.repository.model.PluginConfig;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PluginConfigListToken extends TypeToken<List<PluginConfig>> {
  public final PluginConfigCache2 cache;

  public PluginConfigListToken(PluginConfigCache2 cache) {
    super();
    this.cache = cache;
  }
}
