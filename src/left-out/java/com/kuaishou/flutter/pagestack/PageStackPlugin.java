/*
 * Implements FlutterPlugin with empty registerWith, attach and detach bodies, so adding it to an
 * engine registers nothing.
 */
package com.kuaishou.flutter.pagestack;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.PluginRegistry;

@SuppressWarnings("deprecation")
public class PageStackPlugin implements FlutterPlugin {

  public static void registerWith(PluginRegistry.Registrar registrar) {

  }

  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {

  }

  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {

  }
}
