/*
 * Swaps the invocation handler inside three manager classes by reflection, after registering value
 * suppliers for five types. hook() runs both steps in order: registerPluginDefaultValue() first,
 * then hookClass() for PluginManager, Singleton and ImplManager. For each class, hookClass() reads
 * its static sManager and writes a new AnonymousInvocationHandler into that manager's
 * mInvocationHandler field.
 */
package com.velbeno.gifshow;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;
import com.velbeno.utility.core.InstanceManager;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.reflect.JavaCalls;
import com.velbeno.utility.singleton.Singleton;

import shared.download.notify.DownloadNotifierArg;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public final class ModuleHook {
    public static void registerPluginDefaultValue() {
        // Each call pairs a type with a supplier. The List entry hands out the shared immutable
        // empty list, not a new list.
        AnonymousInvocationHandler.registerDefaultProvider(JSONArray.class, JSONArray::new);
        AnonymousInvocationHandler.registerDefaultProvider(DownloadNotifierArg.class, DownloadNotifierArg::new);
        AnonymousInvocationHandler.registerDefaultProvider(AutoParseJsonConsumer.class, () -> new DefaultAutoParseJsonConsumer());
        AnonymousInvocationHandler.registerDefaultProvider(PresenterV2.class, PresenterV2::new);
        AnonymousInvocationHandler.registerDefaultProvider(List.class, Collections::emptyList);
    }

    /**
     * Reads a declared field even if it is private. For a static field the argument to get is
     * ignored, and the result is cast unchecked to whatever type the caller assigns.
     */
    public static <T> T getStaticFiled(Class clazz, String name) throws IllegalAccessException, NoSuchFieldException {
        Field field = clazz.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(clazz);
    }

    public static void hookClass(Class managerClass) {
        AnonymousInvocationHandler invocationHandler = new AnonymousInvocationHandler();
        // Any failure is printed and swallowed, so hook() still goes on to the remaining classes.
        // Failures include a missing field or an sManager that is not an InstanceManager.
        try {
            InstanceManager manager = getStaticFiled(managerClass, "sManager");
            JavaCalls.setField(manager, "mInvocationHandler", invocationHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Its superclass is given a supplier that always yields null, and doAccept ignores every
     * value.
     */
    public static class DefaultAutoParseJsonConsumer extends AutoParseJsonConsumer<Object> {

        public DefaultAutoParseJsonConsumer() {
            super(() -> null);
        }

        @Override
        public void doAccept(Object o) {
        }
    }

    public static void hook() {
        registerPluginDefaultValue();
        hookClass(PluginManager.class);
        hookClass(Singleton.class);
        hookClass(ImplManager.class);
    }
}
