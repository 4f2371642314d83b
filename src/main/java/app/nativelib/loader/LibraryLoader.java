package app.nativelib.loader;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

/** Loads a native library of the app by name for the given context, through ReLinker. */
public final class LibraryLoader {
  private LibraryLoader() {
  }

  public static void load(Context context, String libName) {
    ReLinker.loadLibrary(context, libName);
  }
}
