/*
 * Registers SearchFlutterRouter with the singleton registry. newInstance() provides a new router
 * when the registry creates it.
 */
package com.kuaishou.flutter.router;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class SearchFlutterRouterFactory extends SingletonFactory<SearchFlutterRouter> {
    
    public static final void register() {
        SingletonConfig.register(SearchFlutterRouter.class, new SearchFlutterRouterFactory());
    }
    
    @Override
    public SearchFlutterRouter newInstance() {
        return new SearchFlutterRouter();
    }
}
