package com.velbeno.page.router;

import d.b.a_2;

import g.n.b.a.u_2;

public class RouterAdapter {

    public interface ServiceLocator {
        <T> T get(Class<T> serviceClazz);
    }

    public interface RouterFactory {
        PageRouter build(LaunchParam param);
    }

    @a_2
    public static RouterFactory sFactory;

    @a_2
    public static ServiceLocator sServiceLocator;

    /**
     * Null until setRouterFactory has been called.
     */
    @a_2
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
    public static void setRouterFactory(@a_2 RouterFactory factory) {
        u_2.a(factory);
        sFactory = factory;
    }

    public static void setServiceLocator(@a_2 ServiceLocator locator) {
        u_2.a(locator);
        sServiceLocator = locator;
    }
}
