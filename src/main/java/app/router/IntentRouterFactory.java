/*
 * Registers with SingletonConfig a factory whose newInstance builds an IntentRouter with no
 * interceptor or web-view factory set.
 */
package app.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class IntentRouterFactory extends PluginFactory<IntentRouter> {
  @Override
  public IntentRouter newInstance() {
    return new IntentRouter();
  }

  static public final void register() {
    SingletonConfig.register(IntentRouter.class, new IntentRouterFactory());
  }
}
