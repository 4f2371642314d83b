/*
 * Lets the singleton registry create FlutterRedDotManager. register() binds this factory, and
 * newInstance() returns a new manager when the registry requests one.
 */
package com.kuaishou.flutter.reddot;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class FlutterRedDotManagerFactory extends SingletonFactory<FlutterRedDotManager> {

  public static final void register() {
    SingletonConfig.register(FlutterRedDotManager.class, new FlutterRedDotManagerFactory());
  }

  @Override
  public FlutterRedDotManager newInstance() {
    return new FlutterRedDotManager();
  }
}
