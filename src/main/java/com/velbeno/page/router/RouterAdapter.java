/*
 * Holds two process-wide static hooks: a RouterFactory that builds a PageRouter for each
 * LaunchParam, and a ServiceLocator that returns services by class. Both must be set through their
 * setters before use, and the setters reject null.
 */
package com.velbeno.page.router;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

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

    @NonNull
    public static RouterFactory getRouterFactory() {
        return sFactory;
    }

    public static <T> T getService(Class<T> serviceClazz) {
        // If setServiceLocator has not run, this fails with IllegalArgumentException instead of a
        // NullPointerException.
        Preconditions.checkArgument(sServiceLocator != null, "需要先初始化 ServiceLocator");
        return sServiceLocator.get(serviceClazz);
    }

    public static void setRouterFactory(@NonNull RouterFactory factory) {
        Preconditions.checkNotNull(factory);
        sFactory = factory;
    }

    public static void setServiceLocator(@NonNull ServiceLocator locator) {
        Preconditions.checkNotNull(locator);
        sServiceLocator = locator;
    }
}
