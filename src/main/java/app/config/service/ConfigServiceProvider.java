/*
 * register binds this factory to the ConfigService key; each newInstance call builds a new
 * ConfigServiceImpl and its EventBus.
 */
package app.config.service;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

/**
 * 配置服务提供者：注册配置服务实现
 */
public final class ConfigServiceProvider extends PluginFactory<ConfigServiceImpl> {

  public static final void register() {
    SingletonConfig.register(ConfigService.class, new ConfigServiceProvider());
  }

  @Override
  public ConfigServiceImpl newInstance() {
    return new ConfigServiceImpl();
  }
}
