/*
 * Binds the StoreService key in SingletonConfig to this factory; each newInstance call returns a
 * new, empty StoreServiceImpl.
 */
package app.config.service;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class StoreServiceProvider extends PluginFactory<StoreServiceImpl> {

  public static final void register() {
    SingletonConfig.register(StoreService.class, new StoreServiceProvider());
  }

  @Override
  public StoreServiceImpl newInstance() {
    return new StoreServiceImpl();
  }
}
