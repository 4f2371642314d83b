package com.velbeno.utility;

import com.getkeepsafe.relinker.ReLinker;

import common.utility.app.context.AppContextHolder;

/** Loads a native library of the app by name, through ReLinker as the editor's loader does. */
public final class SafelyLibraryLoader {
  private SafelyLibraryLoader() {
  }

  public static void loadLibrary(String libName) {
    ReLinker.loadLibrary(AppContextHolder.get().getAppContext(), libName);
  }
}
