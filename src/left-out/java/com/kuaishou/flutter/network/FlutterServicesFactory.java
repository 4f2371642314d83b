/*
 * Connects FlutterServices to the singleton registry. register() binds this factory to the class,
 * and newInstance() builds a new FlutterServices each time the registry asks for one.
 */
package com.kuaishou.flutter.network;

import com.velbeno.utility.singleton.SingletonConfig;

import app.framework.singleton.factory.base.SingletonFactory;

public final class FlutterServicesFactory extends SingletonFactory<FlutterServices> {
    
    public static final void register() {
        SingletonConfig.register(FlutterServices.class, new FlutterServicesFactory());
    }
    
    @Override
    public FlutterServices newInstance() {
        return new FlutterServices();
    }
}
