package com.velbeno.gifshow;

import com.velbeno.utility.singleton.SingletonConfig;

import g.F.b.a.b.a_2;

public final class AppEnvImplFactory extends a_2<AppEnvImpl> {
    public static final void register() {
        // Binds AppEnvironment to this factory. newInstance builds each AppEnvImpl it is asked
        // for.
        SingletonConfig.register(AppEnvironment.class, new AppEnvImplFactory());
    }

    @Override
    public AppEnvImpl newInstance() {
        return new AppEnvImpl();
    }
}
