/*
 * Binds the KeyConfigHolder type to this factory in SingletonConfig, so newInstance() is the one
 * place that picks the concrete class.
 */
package app.core.base.network.api.keyconfig;

import com.velbeno.utility.singleton.SingletonConfig;

import app.network.keyconfig.KeyConfigHolder;
import app.network.keyconfig.KeyConfigManager;

import app.resources.strings.plugin.factory.PluginFactory;

/** register() makes SingletonConfig build the app's KeyConfigHolder as a KeyConfigManager. */
public final class KeyConfigFactory extends PluginFactory<KeyConfigHolder> {
  public static void register() {
    SingletonConfig.register(KeyConfigHolder.class, new KeyConfigFactory());
  }

  @Override
  public KeyConfigHolder newInstance() {
    // Each call builds a new KeyConfigManager; any reuse of it is up to SingletonConfig.
    return new KeyConfigManager();
  }
}
