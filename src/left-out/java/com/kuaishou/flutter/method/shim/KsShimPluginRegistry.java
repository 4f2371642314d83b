/*
 * Extends Flutter's ShimPluginRegistry so that each registrar it hands out is wrapped with the
 * engine. It also offers static helpers to recover that engine from a registrar and to look up an
 * engine's plugin by class.
 */
package com.kuaishou.flutter.method.shim;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.PluginRegistry;

public class KsShimPluginRegistry extends ShimPluginRegistry {
  public FlutterEngine flutterEngine;

  public KsShimPluginRegistry(FlutterEngine flutterEngine) {
    super(flutterEngine);
    this.flutterEngine = flutterEngine;
  }

  /**
   * Returns null unless the registrar is a DelegateShimRegistrar, such as one built by
   * registrarFor below.
   */
  public static FlutterEngine getFlutterEngineFromRegistry(PluginRegistry.Registrar registrar) {
    if (registrar instanceof DelegateShimRegistrar) {
      return ((DelegateShimRegistrar) registrar).getFlutterEngine();
    }
    return null;
  }

  /**
   * The cast is unchecked, and the lookup is keyed by the exact class passed in.
   */
  public static <T extends FlutterPlugin> T getPlugin(FlutterEngine flutterEngine, Class<T> pluginClass) {
    return (T) flutterEngine.getPlugins().get(pluginClass);
  }

  @Override
  public PluginRegistry.Registrar registrarFor(String pluginKey) {
    PluginRegistry.Registrar delegate = super.registrarFor(pluginKey);
    // Wrap the registrar so plugins can reach the owning engine.
    return new DelegateShimRegistrar(flutterEngine, delegate);
  }
}
