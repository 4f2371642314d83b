/*
 * Registers GameZoneFlutterRouter with the singleton registry. The registry later calls
 * newInstance() to build a new router.
 */
package com.kuaishou.flutter.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class GameZoneFlutterRouterFactory extends SingletonFactory<GameZoneFlutterRouter> {

  public static final void register() {
    SingletonConfig.register(GameZoneFlutterRouter.class, new GameZoneFlutterRouterFactory());
  }

  @Override
  public GameZoneFlutterRouter newInstance() {
    return new GameZoneFlutterRouter();
  }
}
