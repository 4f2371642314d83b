package com.velbeno.gifshow.util;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Fragment classes (progress dialogs, editors) that a toast never takes as its top fragment host. */
public final class ToastTopFragmentExcludedList {

  private static final Set<Class<?>> sExcludedClasses = new CopyOnWriteArraySet<>();

  private ToastTopFragmentExcludedList() {
  }

  public static void registerExcludedClass(Class<?> fragmentClass) {
    sExcludedClasses.add(fragmentClass);
  }
}
