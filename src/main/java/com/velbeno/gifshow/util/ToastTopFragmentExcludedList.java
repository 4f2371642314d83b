package com.velbeno.gifshow.util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The fragment classes (progress dialogs, editors) that are never taken as the top fragment a
 * toast is shown over.
 */
public class ToastTopFragmentExcludedList {

    private static final Set<Class<?>> EXCLUDED = new CopyOnWriteArraySet<>();

    public static void registerExcludedClass(Class<?> fragmentClass) {
        EXCLUDED.add(fragmentClass);
    }
}
