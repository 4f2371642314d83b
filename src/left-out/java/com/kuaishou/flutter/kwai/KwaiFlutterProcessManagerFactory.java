/*
 * Lets SingletonConfig build KwaiFlutterProcessManager through this factory once register() is
 * called; each newInstance returns a fresh manager that has no bindings yet.
 */
package com.kuaishou.flutter.kwai;

import com.velbeno.utility.singleton.SingletonConfig;

import app.singleton.factory.core.base.SingletonFactory;

public final class KwaiFlutterProcessManagerFactory extends SingletonFactory<KwaiFlutterProcessManager> {
  public static final void register() {
      SingletonConfig.register(KwaiFlutterProcessManager.class, new KwaiFlutterProcessManagerFactory());
  }

  @Override
  public KwaiFlutterProcessManager newInstance() {
      return new KwaiFlutterProcessManager();
  }
}
