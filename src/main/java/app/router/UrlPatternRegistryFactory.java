/*
 * Registers with SingletonConfig a factory whose newInstance builds a new, empty
 * UrlPatternRegistry on each call.
 */
package app.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class UrlPatternRegistryFactory extends PluginFactory<UrlPatternRegistry> {
  @Override
  public UrlPatternRegistry newInstance() {
    return new UrlPatternRegistry();
  }

  static public final void register() {
    SingletonConfig.register(UrlPatternRegistry.class, new UrlPatternRegistryFactory());
  }
}
