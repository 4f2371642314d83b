package com.velbeno.page.router;

import androidx.annotation.NonNull;

import g.n.b.a.u_2;

public class RouterAdapter {

    public interface ServiceLocator {
        <T> T get(Class<T> serviceClazz);
    }

    public interface RouterFactory {
        PageRouter build(LaunchParam param);
    }

    @NonNull
    public static RouterFactory sFactory;

    @NonNull
    public static ServiceLocator sServiceLocator;

    /**
     * Null until setRouterFactory has been called.
     */
    @NonNull
    public static RouterFactory getRouterFactory() {
        return sFactory;
    }

    public static <T> T getService(Class<T> serviceClazz) {
        // setServiceLocator must have run before any lookup.
        u_2.b(sServiceLocator != null, "需要先初始化 ServiceLocator");
        return sServiceLocator.get(serviceClazz);
    }

    /**
     * Static and replaced on each call, so it affects every later launch.
     */
    public static void setRouterFactory(@NonNull RouterFactory factory) {
        u_2.a(factory);
        sFactory = factory;
    }

    public static void setServiceLocator(@NonNull ServiceLocator locator) {
        u_2.a(locator);
        sServiceLocator = locator;
    }
}
