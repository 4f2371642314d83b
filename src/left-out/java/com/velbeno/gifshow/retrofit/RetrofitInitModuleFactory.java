/*
 * Factory that makes RetrofitInitModule instances. register() files it with SingletonConfig under
 * that class, so the registry can build the module through newInstance.
 */
package com.velbeno.gifshow.retrofit;

import com.velbeno.utility.singleton.SingletonConfig;

import app.resources.strings.plugin.factory.PluginFactory;

public final class RetrofitInitModuleFactory extends PluginFactory<RetrofitInitModule> {

    public static final void register() {
        SingletonConfig.register(RetrofitInitModule.class, new RetrofitInitModuleFactory());
    }

    @Override
    public RetrofitInitModule newInstance() {
        return new RetrofitInitModule();
    }
}
