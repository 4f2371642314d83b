package com.kuaishou.viewbinder;

import androidx.annotation.Nullable;

import app.view.binder.ViewBinderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The view-binder factories by binder type and scenario (a product's key such as "hlg", or
 * "Default"), as PluginConfig holds the plugin factories: each factory's register() puts itself in.
 */
public final class ViewBinderFactoryConfig {

  private static final Map<Class<?>, Map<String, ViewBinderFactory<?>>> sFactories = new HashMap<>();
  private static boolean sRegistered;

  private ViewBinderFactoryConfig() {
  }

  public static synchronized void register(Class<?> binderClass, String scenario, ViewBinderFactory<?> factory) {
    Map<String, ViewBinderFactory<?>> byScenario = sFactories.get(binderClass);
    if (byScenario == null) {
      byScenario = new HashMap<>();
      sFactories.put(binderClass, byScenario);
    }
    byScenario.put(scenario, factory);
  }

  /** The factory registered for the binder type under the scenario; null when none is. */
  @Nullable
  public static synchronized ViewBinderFactory<?> get(Class<?> binderClass, String scenario) {
    if (!sRegistered) {
      sRegistered = true;
      doRegister();
    }
    Map<String, ViewBinderFactory<?>> byScenario = sFactories.get(binderClass);
    return byScenario == null ? null : byScenario.get(scenario);
  }

  /**
   * The factories whose binders are in the build, registered on the first look-up. The first
   * commit's music factories (MusicFragmentFactory, SearchMusicItemFactory, CategoryMusicItemFactory
   * and the Default ones) wait with their binders outside the build.
   */
  private static void doRegister() {
    app.hlg.camera.viewbinder.CameraActivityFactory.register();
  }
}
