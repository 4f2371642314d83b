/*
 * Pairs a Flutter PluginRegistry.Registrar with the FlutterEngine it came from. Every Registrar
 * method forwards unchanged to the wrapped delegate, so plugins behave as with the plain
 * registrar. The only addition is getFlutterEngine, which
 * KsShimPluginRegistry.getFlutterEngineFromRegistry reaches after checking that a registrar is
 * this type.
 */
package com.kuaishou.flutter.method.shim;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;
import io.flutter.view.TextureRegistry;

public class DelegateShimRegistrar implements PluginRegistry.Registrar {

  /**
   * Receives every Registrar call; it is public and non-final, so reassigning it redirects all
   * later calls.
   */
  public PluginRegistry.Registrar delegate;
  /**
   * No forwarding method uses it; it is only handed back by getFlutterEngine.
   */
  public FlutterEngine flutterEngine;

  public DelegateShimRegistrar(@NonNull FlutterEngine flutterEngine, @NonNull PluginRegistry.Registrar delegate) {
    this.flutterEngine = flutterEngine;
    this.delegate = delegate;
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }
  @Override
  public Activity activity() {
    return delegate.activity();
  }

  @Override
  public Context context() {
    return delegate.context();
  }

  @Override
  public Context activeContext() {
    return delegate.activeContext();
  }

  @Override
  public BinaryMessenger messenger() {
    return delegate.messenger();
  }

  /**
   * The delegate's return value is passed back as is, here and in the add listener methods, so
   * calls chained on it reach that object rather than this wrapper.
   */
  @Override
  public PluginRegistry.Registrar publish(Object value) {
    return delegate.publish(value);
  }

  @Override
  public PluginRegistry.Registrar addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener) {
    return delegate.addRequestPermissionsResultListener(listener);
  }

  @Override
  public PluginRegistry.Registrar addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
    return delegate.addActivityResultListener(listener);
  }

  @Override
  public PluginRegistry.Registrar addNewIntentListener(PluginRegistry.NewIntentListener listener) {
    return delegate.addNewIntentListener(listener);
  }

  @Override
  public PluginRegistry.Registrar addUserLeaveHintListener(PluginRegistry.UserLeaveHintListener listener) {
    return delegate.addUserLeaveHintListener(listener);
  }

  @Override
  public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
    return delegate.addViewDestroyListener(listener);
  }

  @Override
  public String lookupKeyForAsset(String asset) {
    return delegate.lookupKeyForAsset(asset);
  }

  @Override
  public String lookupKeyForAsset(String asset, String packageName) {
    return delegate.lookupKeyForAsset(asset, packageName);
  }

  @Override
  public PlatformViewRegistry platformViewRegistry() {
    return delegate.platformViewRegistry();
  }

  @Override
  public FlutterView view() {
    return delegate.view();
  }

  @Override
  public TextureRegistry textures() {
    return delegate.textures();
  }
}
