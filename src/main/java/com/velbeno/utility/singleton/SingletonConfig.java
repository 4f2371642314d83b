package com.velbeno.utility.singleton;

import androidx.annotation.Keep;

import com.velbeno.utility.core.ImplMapping;
import com.velbeno.utility.core.InstanceConfig;

import app.resources.strings.plugin.factory.PluginFactory;

import java.util.Collection;
import java.util.Map;

/**
 * The singletons' factories, as PluginConfig holds the plugins' ones: each registrar puts its
 * factory into sConfig, and Singleton reads the mappings once.
 */
@Keep
public class SingletonConfig {

  public static final InstanceConfig sConfig = new InstanceConfig();

  public static Map<Class, Collection<ImplMapping>> getConfig() {
    doRegister();
    return sConfig.mMappings.asMap();
  }

  public static <T> void register(Class<T> clazz, PluginFactory<? extends T> f) {
    sConfig.register(clazz, f, 1);
  }

  /**
   * The registrars whose singletons are in the build. The first commit's other registrars wait
   * with their classes outside the build (AliasStoreSingleton, the session cache singletons,
   * PreferenceInitModuleFactory, StoreServiceProvider, ConfigServiceProvider, AppDirManagerFactory,
   * ApiServiceRegistrar, ServiceRegistrar).
   */
  public static void doRegister() {
    com.velbeno.gifshow.music.network.MusicService.init();
  }
}
