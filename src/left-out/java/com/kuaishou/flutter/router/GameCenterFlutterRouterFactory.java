/*
 * Registers GameCenterFlutterRouter with the singleton registry. newInstance() supplies a new
 * router whenever the registry needs to create one.
 */
package com.kuaishou.flutter.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class GameCenterFlutterRouterFactory extends SingletonFactory<GameCenterFlutterRouter> {
    
    public static final void register() {
        SingletonConfig.register(GameCenterFlutterRouter.class, new GameCenterFlutterRouterFactory());
    }
    
    @Override
    public GameCenterFlutterRouter newInstance() {
        return new GameCenterFlutterRouter();
    }
}
